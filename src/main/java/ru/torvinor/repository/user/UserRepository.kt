package ru.torvinor.repository.user

/**
 * Репозиторий для работы с данными пользователя.
 */
interface UserRepository {

    /**
     * Получает токен пользователя.
     */
    suspend fun getToken(): String?

    /**
     * Устанавливает токен пользователя.
     */
    suspend fun setToken(token: String?)

    /**
     * Получает сохраненный номер телефона пользователя.
     */
    suspend fun getStoredPhone(): String

    /**
     * Получает частично введенный пользователем номер телефона.
     */
    suspend fun getStoredPartlyEnteredPhone(): String

    /**
     * Сохраняет номер телефона, частично введенный номер телефона и адрес электронной почты пользователя
     */
    suspend fun storePhoneAndEmail(phone: String, partlyEnteredPhone: String, email: String)

    /**
     * Проверяет и устанавливает статус регистрации пользователя.
     */
    var isRegistered: Boolean

    /**
     * Получает и устанавливает выбранный код страны.
     */
    var selectedCountryCodeName: String?

    /**
     * Получает адрес электронной почты пользователя.
     */
    suspend fun getStoredEmail(): String

    /**
     * Получает и устанавливает наименование организации.
     */
    var storedOrganization: String?

    /**
     * Удаляет данные авторизации пользователя.
     */
    suspend fun clearAuth()
}
