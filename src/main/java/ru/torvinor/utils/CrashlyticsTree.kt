package ru.torvinor.utils

import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import timber.log.Timber

/**
 * Timber tree that sends warnings and errors to Crashlytics: the message as a log line, the
 * throwable as a non-fatal report.
 */
class CrashlyticsTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority < Log.WARN) return
        Firebase.crashlytics.log("${tag ?: ""}: $message")
        t?.let { Firebase.crashlytics.recordException(it) }
    }
}
