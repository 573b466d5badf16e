/*
 * Shared constants for image picking, phone checks during sign-up, push notification data keys,
 * document links and separators. It also holds one Gson instance for JSON work.
 */
package ru.torvinor.config

import com.google.gson.Gson
import java.util.concurrent.TimeUnit

/*----------Camera----------*/

const val SELECT_IMAGE_REQUEST = 1000

/*----------Проверка номера телефона при регистрации----------*/
const val PHONE_MASK_REPLACEMENT_SYMBOL = "9"

const val RESEND_CODE_DEFAULT_TIMEOUT = 120

/**
 * Equals 1000, one second in milliseconds; it is computed at runtime, so it is a val and not a
 * const.
 */
val CHECK_CREATE_PROFILE_STATUS_TIMEOUT = TimeUnit.SECONDS.toMillis(1)

const val DOMAIN = "app.example"

/*----------FMS----------*/
const val APP_DEFAULT_CHANNEL_ID = "WorkHere business default notifications"
const val APP_FMS_TITLE = "title"
const val APP_FMS_TEXT = "message"
const val APP_FMS_CHANNEL = "channel"
const val APP_FMS_QUERY_PARAMS = "deepLink"
const val APP_FMS_ID = "id"
const val APP_FMS_IDS = "ids"
const val APP_FMS_SECOND_ID = "secondId"

/*----------Документа----------*/
const val PersonalDataPoliticsUrl = "https://api.app.example/files/employer/privacy-policy.pdf"
const val PublicOfferUrl = "https://api.app.example/files/employer/public-offer.pdf"
const val UserAgreementPersonalDataUrl =
    "https://api.app.example/files/employer/personal-data-processing.pdf"
const val UserAgreementForSiteUrl = "https://api.app.example/files/employer/user-agreement.pdf"
const val UserLicenceUrl = "https://api.app.example/files/employer/license-agreement.pdf"

const val COMA = ","
const val SPACE = " "

/**
 * A single Gson instance shared across the app, created when this file's top-level properties
 * initialize.
 */
val gson = Gson()
