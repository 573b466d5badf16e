/*
 * String and TextView helpers for checking input, normalising it and styling it. The phone checks
 * strip plus signs, parentheses and hyphens before testing. Normalisation transliterates Cyrillic
 * to Latin, then Latin to ASCII, and keeps only lowercase letters and digits.
 */
package ru.torvinor.extensions

import android.graphics.Paint
import android.icu.text.Transliterator
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.widget.TextView

val String.isValidEmail: Boolean
    get() = Patterns.EMAIL_ADDRESS.matcher(this.trim()).matches()

val String.isNotValidEmail: Boolean
    get() = !this.isValidEmail

val String.isValidPhone: Boolean
    get() = replace("[+()-]".toRegex(), "")
        .let {//only digits, 11 or 12 of them
            // Spaces survive the stripping, so "+7 (999) 123-45-67" fails, while
            // "+7(999)123-45-67" leaves 11 digits and passes.
            TextUtils.isDigitsOnly(it) && it.length in 11..12
        }

val String.isNotValidPhone: Boolean
    get() = !this.isValidPhone

fun String.digitsOnlyPhoneNumber(): String =
        replace("[+()-]".toRegex(), "")

fun String.digitsOnly(): String =
        replace("[^0-9]".toRegex(), "")

fun String.transliterateAndNormalize(): String =
    Transliterator.getInstance("Cyrillic-Latin").transliterate(this).let { fio ->
        Transliterator.getInstance("Latin-ASCII").transliterate(fio).let { transliterateFio ->
            transliterateFio.replace("[^a-zA-Z0-9]".toRegex(), "").lowercase()
        }
    }

fun String.addMarkedDomain(color: Int, domain: String): SpannableStringBuilder =
     SpannableStringBuilder(this).apply {
         val s = ".${domain}"
         // The span covers only the appended dot and domain: for "site" and "ru" it runs from 4 to
         // 7.
         val start = if(this.length > 0) this.length else 0
         val end = if(this.length > 0) this.length + s.length else s.length
         append(".${domain}")
         setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
     }

 var TextView.underline: Boolean
     get() = paintFlags and Paint.UNDERLINE_TEXT_FLAG == Paint.UNDERLINE_TEXT_FLAG
     set(value) {
         // The inverted flag acts as a mask, so clearing underline keeps every other paint flag.
         val mask = Paint.UNDERLINE_TEXT_FLAG.inv()
         paintFlags = if(value) paintFlags or Paint.UNDERLINE_TEXT_FLAG
         else paintFlags and mask
     }
