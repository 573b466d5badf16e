/*
 * Carries failure details: raw errors, display messages and an exception, any of which may be
 * null.
 */
package ru.torvinor.repository

import ru.torvinor.source.remote.dto.ErrorDto
import ru.torvinor.source.remote.dto.ExceptionDto

data class ErrorsHolder(
    val errors: List<ErrorDto>? = null,
    val messageList: List<String>? = null,
    val exception: ExceptionDto? = null
)
