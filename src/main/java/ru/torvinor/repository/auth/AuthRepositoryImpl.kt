/*
 * Wraps the authentication REST calls of AuthApi (login, registration, phone verification, status
 * checks, code resends, password recovery and token checks) in cold flows of RepositoryResponse.
 * Nothing runs until a flow is collected, and each collection repeats the request. Each method
 * awaits one AuthApi call and maps a 2xx body to Success or Error, while other statuses go to
 * parseError or parseExceptionError. After a login or token check yields an auth token,
 * initFmsMessaging registers callbacks that send the push token through UserApi. Apart from the
 * two injected APIs and TAG, the class keeps no state.
 */
package ru.torvinor.repository.auth

import android.util.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import ru.torvinor.BuildConfig
import ru.torvinor.config.DeviceType
import ru.torvinor.config.FMS_INFO_ENABLED
import ru.torvinor.config.HMS_INFO_ENABLED
import ru.torvinor.config.Source
import ru.torvinor.config.Store
import ru.torvinor.repository.ErrorsHolder
import ru.torvinor.repository.RepositoryResponse
import ru.torvinor.repository.parseError
import ru.torvinor.repository.parseExceptionError
import ru.torvinor.source.remote.UserApi
import ru.torvinor.source.remote.dto.PushToken
import ru.torvinor.source.remote.login.AuthApi
import ru.torvinor.source.remote.login.dto.CheckStatus
import ru.torvinor.source.remote.login.dto.CheckStatusDto
import ru.torvinor.source.remote.login.dto.CheckToken
import ru.torvinor.source.remote.login.dto.CreateDto
import ru.torvinor.source.remote.login.dto.LoginDto
import ru.torvinor.source.remote.login.dto.LoginRequestDto
import ru.torvinor.source.remote.login.dto.PhonePasswordRecovery
import ru.torvinor.source.remote.login.dto.PhonePasswordRecoveryDto
import ru.torvinor.source.remote.login.dto.PhonePasswordRecoveryVerification
import ru.torvinor.source.remote.login.dto.PhonePasswordRecoveryVerificationDto
import ru.torvinor.source.remote.login.dto.PhoneVerification
import ru.torvinor.source.remote.login.dto.PhoneVerificationDto
import ru.torvinor.source.remote.login.dto.RegisterDto
import ru.torvinor.source.remote.login.dto.VerificationCode
import ru.torvinor.source.remote.login.dto.VerificationCodeDto
import ru.torvinor.source.remote.push_notifications.WHFirebaseMessagingService
import java.io.IOException

/**
 * Репозиторий запросов Авторизации
 */
class AuthRepositoryImpl(
    private val authApi: AuthApi,
    private val userApi: UserApi
) : AuthRepository {

    /**
     * Авторизация по номеру телефона
     */
    override suspend fun login(phone: String, password: String, partnerId: Int?, user: String?): Flow<RepositoryResponse> =
        flow {
            // InProgress comes first so the collector can show loading before the network call
            // suspends; every public method except checkStatus does the same.
            emit(RepositoryResponse.InProgress)

            val response = authApi.login(
                LoginRequestDto(
                    user = user,
                    phone = phone,
                    password = password,
                    partnerId = partnerId
                )
            )
            if (response.isSuccessful) {
                // A 2xx response with a null body ends the flow after InProgress with no result.
                response.body()?.let {
                    if (it.success) {
                        // If data is null, reading it below throws inside the flow and the
                        // collector gets the exception instead of an Error.
                        val data = it.data
                        val url = data.loginUrl
                        // A non-empty loginUrl takes priority over partners and availableUsers;
                        // the Success payload carries the token, which may be null.
                        if (url?.isNotEmpty() == true) {
                            emit(RepositoryResponse.Success(LoginHolder(loginUrl = url, token = data.loginData?.token)))
                            // Push registration starts only after the collector has taken the
                            // Success, because emit suspends until then; if collection is
                            // cancelled at that point, registration is skipped.
                            data.loginData?.token?.let {
                                initFmsMessaging(it)
                            }
                        } else {
                            // Partners are checked before availableUsers, so only one list is
                            // sent; if both are null or empty, the flow ends with only InProgress
                            // emitted.
                            if (data.partners?.isNotEmpty() == true) {
                                emit(RepositoryResponse.Success(LoginHolder(partners = data.partners)))
                            } else if (data.availableUsers?.isNotEmpty() == true) {
                                emit(RepositoryResponse.Success(LoginHolder(availableUsers = data.availableUsers)))
                            }

                        }
                    } else {
                        // A 200 response whose envelope has success false becomes this fixed
                        // message rather than a parsed error.
                        emit(RepositoryResponse.Error("200: success = false"))
                    }
                }
            } else {
                // Any non-2xx status is turned into a response by parseError, with no special
                // handling for 429 here.
                emit(response.parseError())
            }
        }

    /**
     * Регистрация нового пользователя
     */
    override suspend fun register(phone: String, title: String, email: String): Flow<RepositoryResponse> = flow {
        emit(RepositoryResponse.InProgress)
        val response = authApi.create(
            CreateDto(
                phone = phone,
                title = title,
                email = email
            )
        )
        if (response.isSuccessful) {
            response.body()?.let {
                // Declared nullable, so a null payload skips everything below.
                val data: RegisterDto? = it.data
                data?.let {
                    // Only the values of the errors map reach messageList and the keys are
                    // dropped; return@flow ends the flow so no Success follows an Error.
                    data.errors?.let { errors ->
                        if (errors.isNotEmpty()) {
                            emit(RepositoryResponse.Error(ErrorsHolder(messageList = errors.values.toList())))
                            return@flow
                        }
                    }
                    // Errors nested in the verification part are checked only after the top-level
                    // map is found empty or absent.
                    data.verificationDto?.let { verification ->
                        verification.errors?.let { errors ->
                            if (errors.isNotEmpty()) {
                                emit(RepositoryResponse.Error(ErrorsHolder(messageList = errors.values.toList())))
                                return@flow
                            }
                        }
                    }
                    // Success carries the whole RegisterDto; with no errors and a null
                    // verificationDto, nothing follows InProgress.
                    if(data.verificationDto != null) {
                        emit(RepositoryResponse.Success(data))
                        return@flow
                    }
                }
            }
        } else {
            emit(response.parseError())
        }
    }


    /**
     * Верификация по номеру телефона и коду
     */
    override suspend fun verification(phone: String, code: String, url: String): Flow<RepositoryResponse> = flow {
        emit(RepositoryResponse.InProgress)
        val response = authApi.verification(
            PhoneVerification(
                phone = phone,
                code = code,
                url = url
            )
        )
        if (response.isSuccessful) {
            response.body()?.let {
                val data: PhoneVerificationDto? = it.data
                data?.let {
                    data.errors?.let { errors ->
                        if (errors.isNotEmpty()) {
                            emit(RepositoryResponse.Error(ErrorsHolder(messageList = errors.values.toList())))
                            return@flow
                        }
                    }
                    // success is nullable, so only an explicit true counts; a true with a null
                    // partnerId, or a false or null success, ends the flow with no result.
                    if(data.success == true) {
                        val partnerId = data.partnerId
                        if(partnerId != null) {
                            emit(RepositoryResponse.Success(partnerId))
                            return@flow
                        }
                    }
                }
            }
        } else {
            emit(response.parseError())
        }
    }

    /**
     * Проверка статуса процесса регистрации нового пользователя
     */
    override suspend fun checkStatus(partnerId: Long): Flow<RepositoryResponse> = flow {
        // No InProgress is emitted here, so the first value a collector sees is the result or
        // nothing.
        val response = authApi.checkStatus(
            CheckStatus(
                partnerId = partnerId
            )
        )
        if (response.isSuccessful) {
            response.body()?.let {
                val data: CheckStatusDto? = it.data
                data?.let {
                    // The status payload is passed through unchecked; the caller must read its
                    // fields.
                    emit(RepositoryResponse.Success(data))
                }
            }
        } else {
            emit(response.parseError())
        }
    }

    /**
     * Повторная отправка проверочного кода по смс для верификации пользователя
     */
    override suspend fun codeResend(phone: String): Flow<RepositoryResponse> = flow {
        emit(RepositoryResponse.InProgress)
        val response = authApi.resendVerificationCode(
            VerificationCode(
                phone = phone
            )
        )
        if (response.isSuccessful) {
            response.body()?.let {
                val data: VerificationCodeDto? = it.data
                data?.let {
                    // Any non-null payload counts as Success, whatever it contains.
                    emit(RepositoryResponse.Success(data))
                }
            }
        } else {
            emit(response.parseError())
        }
    }

    /**
     * Запрос нового пароля пользователя.
     *
     * @param phone - номер телефона пользователя
     * @param partnerId - id партнера
     * @param login - логин партнера
     */
    override suspend fun phonePasswordRecovery(phone: String, partnerId: Int?, login: String?): Flow<RepositoryResponse> = flow {
        emit(RepositoryResponse.InProgress)
        val response = authApi.phonePasswordRecovery(
            PhonePasswordRecovery(
                phone = phone,
                partnerId = partnerId,
                login = login
            )
        )
        if (response.isSuccessful) {
            response.body()?.let {
                val data: PhonePasswordRecoveryDto? = it.data
                data?.let {
                    // Only an explicit false is an Error, and it has an empty ErrorsHolder; a null
                    // success counts as Success with the payload.
                    if(data.success == false) {
                        emit(RepositoryResponse.Error(ErrorsHolder()))
                    } else {
                        emit(RepositoryResponse.Success(data))
                    }
                }
            }
        } else if (response.code() == 429) {
            // Status 429 goes to parseExceptionError, and every other non-2xx status goes to
            // parseError.
            emit(response.parseExceptionError())
        } else {
            emit(response.parseError())
        }
    }

    /**
     * Sends the same request type as phonePasswordRecovery, but the success test is reversed: only
     * an explicit true gives Success, with no payload, while false or null gives an Error with an
     * empty message.
     */
    override suspend fun phonePasswordRecoveryResend(phone: String, partnerId: Int?, login: String?): Flow<RepositoryResponse> =
        flow {
            emit(RepositoryResponse.InProgress)
            val response = authApi.phonePasswordRecoveryResend(
                PhonePasswordRecovery(
                    phone = phone,
                    partnerId = partnerId,
                    login = login
                )
            )
            if (response.isSuccessful) {
                response.body()?.let {
                    val data: PhonePasswordRecoveryDto? = it.data
                    data?.let {
                        if(data.success == true) {
                            emit(RepositoryResponse.Success())
                        } else {
                            emit(RepositoryResponse.Error(""))
                        }
                    }
                }
            }  else if (response.code() == 429) {
                emit(response.parseExceptionError())
            } else {
                emit(response.parseError())
            }
        }

    /**
     * Верификация сброса пароля
     */
    override suspend fun phonePasswordRecoveryVerification(
        phone: String,
        code: String,
        partnerId: Int?,
        login: String?
    ): Flow<RepositoryResponse> = flow {
        emit(RepositoryResponse.InProgress)
        val response = authApi.phonePasswordRecoveryVerification(
            PhonePasswordRecoveryVerification(
                phone = phone,
                code = code,
                partnerId = partnerId,
                login = login
            )
        )
        if (response.isSuccessful) {
            response.body()?.let {
                val data: PhonePasswordRecoveryVerificationDto? = it.data
                data?.let {
                    // Either the payload flag or the envelope flag is enough, but loginUrl must
                    // also be non-empty; for example, data.success null, envelope success true and
                    // loginUrl "" falls through to the Error below.
                    if (data.success == true || response.body()?.success == true) {
                        if (data.loginUrl?.isNotEmpty() == true) {
                            emit(RepositoryResponse.Success(data.loginUrl))
                            return@flow
                        }
                    }
                    emit(RepositoryResponse.Error(ErrorsHolder()))
                }
            }
        } else {
            // Like the other recovery calls, 429 is parsed as an exception error and every other
            // failing status through parseError.
            if (response.code() == 429) {
                emit(response.parseExceptionError())
            } else {
                emit(response.parseError())

            }
        }
    }

    /**
     * Проверка токена на корректность
     */
    override suspend fun checkToken(
        token: String,
        deepLink: String?
    ): Flow<RepositoryResponse> = flow {
        emit(RepositoryResponse.InProgress)
        val response = authApi.checkToken(
            CheckToken(
                token = token,
                deepLink = deepLink
            )
        )
        if (response.isSuccessful) {
            response.body()?.let {
                val data: LoginDto? = it.data
                data?.let {
                    val url = it.loginUrl
                    // Unlike login, loginUrl is passed on even when it is null or empty.
                    emit(RepositoryResponse.Success(LoginHolder(loginUrl = url, token = data.loginData?.token)))
                    // Push registration uses the token given to this method, not the token in
                    // loginData.
                    initFmsMessaging(token)
                }
            }
        } else {
            // Every non-2xx status goes to parseExceptionError, with no 429 case.
            emit(response.parseExceptionError())
        }
    }

    /**
     * Evaluated on first use as the class's simple name, "AuthRepositoryImpl", and used as the log
     * tag.
     */
    private val TAG by lazy { AuthRepositoryImpl::class.simpleName }

    /**
     * Does something only when BuildConfig.STORE differs from Store.HUAWEI's storeName and equals
     * Store.GOOGLE's. Both callbacks passed to initFMS send the received token with source
     * FIREBASE and the captured authToken. Each send runs in a new CoroutineScope on
     * Dispatchers.IO that is not tied to the flow or its collector, so it is not awaited and is
     * not cancelled when collection stops.
     */
    private suspend fun initFmsMessaging(authToken: String) {
        if(Store.HUAWEI.storeName != BuildConfig.STORE){
            if(Store.GOOGLE.storeName == BuildConfig.STORE){
                WHFirebaseMessagingService.initFMS(
                    { token ->
                        // Отправляет push токен на сервер Push-уведомлений
                        // и обрабатывает ответ от сервера
                        CoroutineScope(Dispatchers.IO).launch {
                            sendMessageServiceToken(
                                messageServiceToken = token,
                                deviceType = DeviceType.ANDROID,
                                source = Source.FIREBASE,
                                token = authToken
                            )
                        }
                    },
                    { token ->
                        // Отправляет push токен на сервер Push-уведомлений
                        // и обрабатывает ответ от сервера
                        CoroutineScope(Dispatchers.IO).launch {
                            sendMessageServiceToken(
                                messageServiceToken = token,
                                deviceType = DeviceType.ANDROID,
                                source = Source.FIREBASE,
                                token = authToken
                            )
                        }
                    }
                )
            }
        }
    }

    private suspend fun sendMessageServiceToken(messageServiceToken: String, deviceType: DeviceType, source: Source, token: String) {
        // The auth token goes to the API separately, and the push token, device name and source
        // name are sent in PushToken.
        // A failed send, a network failure included, is only logged and never retried or reported
        // to the caller.
        val response = try {
            userApi.setMessageServiceToken(token, PushToken(messageServiceToken, deviceType.deviceName, source.sourceName))
        } catch (exception: IOException) {
            exception.printStackTrace()
            return
        }
        // A non-2xx reply is logged only when one of the two info flags is on; otherwise it is
        // dropped without a trace.
        if (!response.isSuccessful) {
            if (FMS_INFO_ENABLED || HMS_INFO_ENABLED) {
                Log.e(TAG, "sendMessageServiceToken: FAILED")
            }
            return
        }
        // On success, the push token itself is written to the debug log when either info flag is
        // enabled.
        if (FMS_INFO_ENABLED || HMS_INFO_ENABLED) {
            Log.d(TAG, "sendMessageServiceToken: deviceType: ${deviceType.deviceName} token: $messageServiceToken")
        }
    }
}
