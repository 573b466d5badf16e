/*
 * Uploads a picked image as the multipart avatar field and reports the outcome through a cold
 * flow: InProgress before the request, then Success or Error depending on the HTTP status.
 */
package ru.torvinor.repository.user

import android.content.Context
import android.net.Uri

import dagger.hilt.android.qualifiers.ApplicationContext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

import ru.torvinor.repository.RepositoryResponse
import ru.torvinor.source.remote.UserApi

/**
 * Репозиторий для работы с данными пользователя во время обновления информации
 */
class UpdateUserRepositoryImpl(
    @ApplicationContext
    private val context: Context,
    private val userApi: UserApi
) : UpdateUserRepository {

    override suspend fun updateAvatar(
        token: String,
        avatar: Uri?,
        filename: String
    ): Flow<RepositoryResponse> = flow {
        // получаем входящий поток, вызываем readBytes и передаем его в requestBody
        val fileInputStream = avatar?.let { context.contentResolver.openInputStream(it) } ?: return@flow
        emit(RepositoryResponse.InProgress)
        // use closes the stream once its bytes are read, even if reading throws.
        val part = MultipartBody.Part.createFormData(
            name = "avatar",
            filename = filename,
            body = fileInputStream.use { it.readBytes() }.toRequestBody()
        )
        val response = userApi.updateAvatar(token = token, avatar = part)

        if (response.isSuccessful)
            emit(RepositoryResponse.Success())
        else
            emit(RepositoryResponse.Error(""))
    }
}
