package ru.torvinor.repository.timer

import kotlinx.coroutines.flow.Flow

/**
 * Репозиторий для работы с таймером.
 */
interface TimerRepository {

    /**
     * Запускает обратный отсчет времени с заданной продолжительностью и номером телефона.
     */
    fun startCountdown(duration: Int, phone: String)

    /**
     * Возвращает поток данных [Flow], содержащий оставшееся время в секундах.
     */
    fun getRemainingTime(): Flow<Int>

    /**
     * Проверяет, был ли запущен обратный отсчет для переданного номера телефона.
     */
    suspend fun isCountdownStarted(phone: String): Boolean
}
