/*
 * Recognises "mailto:" links and maps them to the EMAIL action. The directions argument is not
 * used.
 */
package ru.torvinor.ui.web.deligate

import android.webkit.WebResourceRequest

class EmailHandler : WebViewHandler {

    override fun canHandle(
        request: WebResourceRequest?,
        url: String?,
        directions: WebViewDirections
    ): Boolean {
        // Null request and null url both fall through to false.
        return request?.url?.toString()?.startsWith("mailto:") == true || url?.startsWith("mailto:") == true
    }

    override fun handle(): WebViewHandlerActions {
        return WebViewHandlerActions.EMAIL
    }
}
