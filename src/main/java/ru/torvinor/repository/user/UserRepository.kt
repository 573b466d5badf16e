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
    suspend fun getStoredPartyEnteredPhone(): String

    /**
     * Сохраняет номер телефона, частично введенный номер телефона и адрес электронной почты пользователя
     */
    suspend fun storePhoneAndEmail(phone: String, partlyEnteredPhone: String, email: String)

    /**
     * Проверяет, зарегистрирован ли пользователь.
     */
    fun isRegistered(): Boolean

    /**
     * Устанавливает статус регистрации пользователя.
     */
    fun setRegistered(registered: Boolean)

    /**
     * Получает выбранный код страны.
     */
    fun getSelectedCountryCodeName(): String?

    /**
     * Устанавливает выбранный код страны.
     */
    fun setSelectedCountryCodeName(code: String?)

    /**
     * Получает адрес электронной почты пользователя.
     */
    suspend fun getStoredEmail(): String

    /**
     * Получает наименование организации.
     */
    fun getStoredOrganization(): String?

    /**
     * Устанавливает наименование организации.
     */
    fun setStoredOrganization(organization: String?)

    /**
     * Удаляет данные авторизации пользователя.
     */
    suspend fun clearAuth()
}
