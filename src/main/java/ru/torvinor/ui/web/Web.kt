/*
 * Groups the state and the events of the web screen under one namespace.
 */
package ru.torvinor.ui.web

import ru.torvinor.ui.web.deligate.WebViewHandlerActions

object Web {

  /**
   * The defaults describe a screen that is still loading, with no login URL or channel and with
   * debug info hidden.
   */
  data class State(
    val inProgress: Boolean = true,
    val endpointInfo: String = "",
    val apiInfo:String = "",
    val webLogInfo: String = "",
    val showDebugInfo: Boolean = false,
    val loginUrl: String? = null,
    val channel: String? = null
  )

  sealed class Event {
    object Dummy : Event()
    object OnNavigateToLogin : Event()
    data class OnLoginUrl(val url:String): Event()
    object OnInternetConnected : Event()
    data class OnAction(
      val action: WebViewHandlerActions,
      val payload: Any?
    ) : Event()
    object OnAvatarChanged : Event()
  }
}
