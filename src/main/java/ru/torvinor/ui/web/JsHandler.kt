/*
 * Exposes methods to page JavaScript through the JavascriptInterface annotation, under the name
 * held in jsInterfaceName. Share and clipboard calls act directly through the application context.
 * Metric calls go to MetricRepository on a background coroutine. The remaining calls are forwarded
 * to the callback given to setCallback, and they do nothing until that callback is set, because of
 * the safe call on the null field.
 */
package ru.torvinor.ui.web

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.util.Log
import android.webkit.JavascriptInterface
import android.widget.Toast
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.torvinor.R
import ru.torvinor.repository.metric.MetricRepository

class JsHandler @Inject constructor(
  @ApplicationContext private val context: Context,
  private val metricRepository: MetricRepository,
) {

  private val TAG by lazy {
    JsHandler::class.simpleName
  }

  /**
   * Holds only one receiver, so a later setCallback replaces the earlier one.
   */
  private var jsHandlerCallback: JsHandlerCallback? = null

  fun setCallback(callback: JsHandlerCallback) {
    this.jsHandlerCallback = callback
  }

  @JavascriptInterface
  fun share(text: String) {
    val sendIntent: Intent = Intent().apply {
      action = Intent.ACTION_SEND
      putExtra(Intent.EXTRA_TEXT, text)
      type = TEXT_PLAIN
    }
    val shareIntent = Intent.createChooser(sendIntent, context.getString(R.string.share_link_title))
    // The context is the application context, not an Activity, so starting an activity from it
    // requires FLAG_ACTIVITY_NEW_TASK.
    shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    context.startActivity(shareIntent)
  }

  @JavascriptInterface
  fun copyToClipboard(text: String) {
    Log.d(TAG, "copyToClipboard: $text")
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("label", text)
    clipboard.setPrimaryClip(clip)
    val toastMessage = "Скопировано в буфер обмена"
    Toast.makeText(context, toastMessage, Toast.LENGTH_LONG).show()
  }

  @JavascriptInterface
  fun sendMetric(type: String) {
    Log.d(TAG, "sendMetric: $type")
    // Returns to the page at once while the repository call runs on the IO dispatcher; an empty
    // type sends nothing.
    CoroutineScope(Dispatchers.IO).launch {
      if (type.isNotEmpty())
        metricRepository.onCommonEvent(type)
    }
  }

  @JavascriptInterface
  fun avatarChange() {
    jsHandlerCallback?.onAvatarChange()
  }

  @JavascriptInterface
  fun callNotificationsSettings() {
    jsHandlerCallback?.onOpenNotificationsSettings()
  }

  @JavascriptInterface
  fun downloadResume(url: String, title: String) {
    jsHandlerCallback?.onResumeDownload(url = url, title = title)
  }

  @JavascriptInterface
  fun getInitializedData() {
    jsHandlerCallback?.onWebViewInitialized()
  }

  @JavascriptInterface
  fun disconnectInternet() {
    jsHandlerCallback?.onInternetDisconnectedWebEvent()
  }

  companion object {
    private const val TEXT_PLAIN = "text/plain"
    const val jsInterfaceName = "androidJsHandler"
  }
}
