/*
 * Receives the page events that JsHandler forwards, one method for each forwarded call.
 */
package ru.torvinor.ui.web

interface JsHandlerCallback {
  fun onAvatarChange()

  fun onOpenNotificationsSettings()

  fun onResumeDownload(url: String, title: String)

  fun onInternetDisconnectedWebEvent()

  fun onWebViewInitialized()
}
