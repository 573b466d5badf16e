/*
 * Recognises requests whose URL contains the logout API path and maps them to the LOGOUT action.
 * The directions argument is ignored.
 */
package ru.torvinor.ui.web.deligate

import android.webkit.WebResourceRequest

class LogoutHandler : WebViewHandler {

    private val TAG: String? by lazy {
        LogoutHandler::class.simpleName
    }

    private val sign = "api/auth/logout"

    override fun canHandle(
        request: WebResourceRequest?,
        url: String?,
        directions: WebViewDirections
    ): Boolean {

        val isUrlEquals = url?.contains(sign) == true
        val isRequestEquals = request?.url?.toString()?.contains(sign) ?: false

        return isUrlEquals || isRequestEquals
    }

    override fun handle(): WebViewHandlerActions {
        return WebViewHandlerActions.LOGOUT
    }
}
