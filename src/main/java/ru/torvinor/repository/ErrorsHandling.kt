/*
 * Turns the error body of a Retrofit response into a RepositoryResponse.Error that wraps an
 * ErrorsHolder. parseError reads the body as a DataDto envelope around ErrorsDto, and
 * parseExceptionError reads it as an envelope around ExceptionDto. Both fall back to a holder with
 * a single placeholder message when the body is absent, is not valid JSON, or yields nothing
 * usable. Call only one of them for a given response.
 */
package ru.torvinor.repository

import android.util.Log
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import retrofit2.Response
import ru.torvinor.config.gson
import ru.torvinor.source.remote.dto.DataDto
import ru.torvinor.source.remote.dto.ErrorDto
import ru.torvinor.source.remote.dto.ErrorsDto
import ru.torvinor.source.remote.dto.ExceptionDto
import okhttp3.ResponseBody
import java.lang.reflect.Type

private val TAG by lazy { "Error handling" }

fun Response<*>.parseError(): RepositoryResponse.Error {
    return errorBody()?.let { errorBody ->
        try {
            // A null envelope or null data makes the let block return null, so the elvis fallback
            // below yields the "Parse error data..." holder.
            val errorsDto = parseErrorData(errorBody) ?: return@let null
            // An empty errors list gives a generic message rather than an empty holder.
            if (errorsDto.errors.isNotEmpty()) {
                Log.d(TAG, "parseError: $errorsDto")
                // Keeps the raw ErrorDto list and also collects their messages; an entry with a
                // null message is dropped from messageList only.
                RepositoryResponse.Error(
                    ErrorsHolder(
                        errors = errorsDto.errors,
                        messageList = errorsDto.errors.mapNotNull { it.message }
                    )
                )
            } else {
                RepositoryResponse.Error(
                    ErrorsHolder(
                        messageList = listOf("Unknown error")
                    )
                )
            }
        } catch (exception: JsonParseException) {
            // Only JsonParseException, which includes Gson's syntax errors, is caught; any other
            // exception thrown while reading the body reaches the caller.
            exception.printStackTrace()
            RepositoryResponse.Error(
                ErrorsHolder(
                    messageList = listOf("JsonParseException...")
                )
            )
        }
    } ?: RepositoryResponse.Error(
        ErrorsHolder(
            messageList = listOf("Parse error data...")
        )
    )
}

fun Response<*>.parseExceptionError(): RepositoryResponse.Error {
    return errorBody()?.let { errorBody ->
        try {
            // Unlike parseError, a null result is not checked here, so an empty body or missing
            // data gives a holder whose fields are all null.
            val exceptionDto = parseExceptionData(errorBody)
            RepositoryResponse.Error(
                ErrorsHolder(
                    exception = exceptionDto
                )
            )
        } catch (exception: JsonParseException) {
            exception.printStackTrace()
            RepositoryResponse.Error(
                ErrorsHolder(
                    messageList = listOf("JsonParseException...")
                )
            )
        }
    } ?: RepositoryResponse.Error(
        ErrorsHolder(
            messageList = listOf("Parse error data...")
        )
    )
}

private fun parseErrorData(
    errorBody: ResponseBody
): ErrorsDto? {
    // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson can build
    // ErrorsDto inside DataDto.
    val type: Type = object : TypeToken<DataDto<ErrorsDto>>() {}.type
    // string() consumes the body, so only one of these parsers can read a given response. An empty
    // body parses to null.
    val dataDto = gson.fromJson<DataDto<ErrorsDto>>(
        errorBody.string(), type
    )
    return dataDto?.data
}

private fun parseExceptionData(
    errorBody: ResponseBody
): ExceptionDto? {
    val type: Type = object : TypeToken<DataDto<ExceptionDto>>() {}.type
    val dataDto = gson.fromJson<DataDto<ExceptionDto>>(
        errorBody.string(), type
    )
    return dataDto?.data
}
