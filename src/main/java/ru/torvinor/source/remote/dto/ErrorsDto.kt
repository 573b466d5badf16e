/*
 * Holds the list of field errors found under the "errors" key.
 */
package ru.torvinor.source.remote.dto

import com.google.gson.annotations.SerializedName

data class ErrorsDto(
    @SerializedName("errors") val errors: List<ErrorDto>,
)
