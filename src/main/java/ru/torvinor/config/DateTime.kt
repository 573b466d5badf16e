/*
 * Lazily built shared date formats, one for full timestamps and one for plain days.
 */
package ru.torvinor.config

import java.text.SimpleDateFormat

val DATE_FORMAT_DEFAULT: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss") }
val DATE_FORMAT_DAY: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd") }
