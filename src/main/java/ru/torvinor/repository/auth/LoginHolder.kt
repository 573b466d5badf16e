/*
 * Bundles optional login results (URL, partners, token, available users), each field defaulting to
 * null.
 */
package ru.torvinor.repository.auth

import ru.torvinor.source.remote.login.dto.AvailableUser
import ru.torvinor.source.remote.login.dto.PartnerDto

data class LoginHolder(
    val loginUrl: String? = null,
    val partners: List<PartnerDto>? = null,
    val token: String? = null,
    val availableUsers: List<AvailableUser>? = null,
)
