package ru.torvinor.repository.user

import android.net.Uri

import kotlinx.coroutines.flow.Flow

import ru.torvinor.repository.RepositoryResponse

/**
Репозиторий для обновления данных пользователя
 */
interface UpdateUserRepository {

    /**
     * Обновляет аватар пользователя
     * param token - Токен пользователя
     * param avatar - Uri аватара
     * param filename - имя файла
     */
    suspend fun updateAvatar(
        token: String,
        avatar: Uri?,
        filename: String
    ): Flow<RepositoryResponse>
}
