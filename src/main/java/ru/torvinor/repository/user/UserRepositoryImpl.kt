/*
 * Keeps the user's auth token, registration flag, organization, phone, email, partly entered phone
 * and selected country code in SharedPreferences through the imported property delegates. The
 * suspend functions only read or assign these delegated properties, so each call goes straight to
 * the preferences. The phone, email and partly entered phone getters turn a missing value into an
 * empty string.
 */
package ru.torvinor.repository.user

import android.content.SharedPreferences
import ru.torvinor.extensions.boolean
import ru.torvinor.extensions.stringNullable

class UserRepositoryImpl(private val sharedPreferences: SharedPreferences) : UserRepository {

    private val TAG by lazy { UserRepositoryImpl::class.simpleName }



    private var storedToken: String? by sharedPreferences.stringNullable()

    override var isRegistered: Boolean by sharedPreferences.boolean()

    override var storedOrganization: String? by sharedPreferences.stringNullable()

    private var storedPhone: String? by sharedPreferences.stringNullable()

    private var storedEmail: String? by sharedPreferences.stringNullable()

    private var storedPartlyEnteredPhone: String? by sharedPreferences.stringNullable()

    override var selectedCountryCodeName: String? by sharedPreferences.stringNullable()


    /**
     * Only the token is cleared; the registration flag, organization, contact fields and country
     * code keep their values.
     */
    override suspend fun clearAuth() {
        storedToken = null
    }

    override suspend fun setToken(token: String?) {
        storedToken = token
    }

    override suspend fun getToken(): String? {
        return storedToken
    }

    override suspend fun getStoredPhone(): String {
        return storedPhone ?: ""
    }

    override suspend fun getStoredEmail(): String {
        return storedEmail ?: ""
    }

    /**
     * Each argument is stored only when non-empty, so an empty string keeps the earlier value; for
     * example storePhoneAndEmail("", "", "a@b") changes only the email.
     */
    override suspend fun storePhoneAndEmail(phone: String, partlyEnteredPhone: String, email: String) {
        if (phone.isNotEmpty()) {
            storedPhone = phone
        }

        if (email.isNotEmpty()) {
            storedEmail = email
        }

        if (partlyEnteredPhone.isNotEmpty()) {
            storedPartlyEnteredPhone = partlyEnteredPhone
        }
    }

    override suspend fun getStoredPartlyEnteredPhone(): String {
        return storedPartlyEnteredPhone ?: ""
    }

}
