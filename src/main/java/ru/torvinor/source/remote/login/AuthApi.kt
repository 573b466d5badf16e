/*
 * Declares the Retrofit endpoints for registration, phone-based password recovery and sign-in.
 * Each one POSTs a JSON body and gets back the payload wrapped in DataDto. Every call is a suspend
 * function that returns Response, so an HTTP error status comes back as a non-successful Response
 * for the caller to check rather than as an exception. A network failure still throws.
 * Registration calls use paths under register/, and recovery and sign-in calls use paths under
 * auth/.
 */
package ru.torvinor.source.remote.login

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import ru.torvinor.source.remote.dto.DataDto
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

interface AuthApi {

    @POST("register/create")
    suspend fun create(@Body body: CreateDto): Response<DataDto<RegisterDto>>

    @POST("register/send-verification-code")
    suspend fun resendVerificationCode(
        @Body body: VerificationCode,
    ): Response<DataDto<VerificationCodeDto>>

    @POST("register/verification")
    suspend fun verification(
        @Body body: PhoneVerification
    ): Response<DataDto<PhoneVerificationDto>>

    @POST("register/check-status")
    suspend fun checkStatus(
        @Body body: CheckStatus
    ): Response<DataDto<CheckStatusDto>>

    @POST("auth/phone-password-recovery")
    suspend fun phonePasswordRecovery(
        @Body body: PhonePasswordRecovery
    ): Response<DataDto<PhonePasswordRecoveryDto>>

    /**
     * Takes the same body and returns the same type as phonePasswordRecovery; only the path
     * differs.
     */
    @POST("auth/phone-password-recovery-resend")
    suspend fun phonePasswordRecoveryResend(
        @Body body: PhonePasswordRecovery
    ): Response<DataDto<PhonePasswordRecoveryDto>>

    @POST("auth/phone-password-recovery-verification")
    suspend fun phonePasswordRecoveryVerification(
        @Body body: PhonePasswordRecoveryVerification
    ): Response<DataDto<PhonePasswordRecoveryVerificationDto>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path
     * segment of the base URL, unlike the relative endpoints above.
     */
    @POST("/auth/sso")
    suspend fun login(
        @Body body: LoginRequestDto,
    ): Response<DataDto<LoginDto>>

    /**
     * Also root-relative, and returns the same LoginDto as login, so callers can handle both
     * results alike.
     */
    @POST("/auth/check-mobile-app-token")
    suspend fun checkToken(
        @Body body: CheckToken
    ): Response<DataDto<LoginDto>>
}
