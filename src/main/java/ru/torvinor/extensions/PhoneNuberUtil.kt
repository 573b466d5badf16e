package ru.torvinor.extensions

import android.telephony.PhoneNumberUtils
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/**
 * Digit count of the region's example number: E.164 length without the plus sign. Null when there
 * is no example number or it formats to an empty string.
 */
fun PhoneNumberUtil.getNumberLengthByCountryIsoName(countryNameCode: String): Int? {
    return this.getExampleNumber(countryNameCode)
        ?.let { phoneNumber -> this.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164)
            //E164 format starts with a plus(+) symbol followed by digits
            ?.takeIf { it.isNotEmpty() }
            ?.length?.minus(1) //minus plus(+) symbol
        }
}

fun PhoneNumberUtil.getPhoneNumberHintByCountryIsoName(countryNameCode: String, maskReplacement: String): String? {
    // A region without an example number, such as Antarctica in the picker, has no hint.
    val number = this.getExampleNumberForType(countryNameCode, PhoneNumberUtil.PhoneNumberType.MOBILE)
        ?: return null
    val prefix = "+${number.countryCode}"
    val nationalNumber = number.nationalNumber.toString()
    // Masks the last 7 digits; a national number of 7 digits or fewer is fully masked. E.g.
    // "9123456789" with "X" gives "912XXXXXXX".
    val maskedNumber = nationalNumber.takeLast(7).replace("\\d".toRegex(), maskReplacement)
    val hint = nationalNumber.take(nationalNumber.length - maskedNumber.length) + maskedNumber
    // The country code is prepended so formatting follows its rules, then cut off by length. A
    // number that cannot be formatted or a blank result becomes null.
    return PhoneNumberUtils.formatNumber(prefix + hint, countryNameCode)
        ?.substring(prefix.length)
        ?.trim { it <= ' ' }?.ifEmpty { null }
}
