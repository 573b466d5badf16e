/*
 * Recognises "tel:" links and maps them to the DIAL action. The directions argument is ignored.
 */
package ru.torvinor.ui.web.deligate

import android.webkit.WebResourceRequest

/**
 * Handler to launch call screen.
 */
class DialHandler : WebViewHandler {

    override fun canHandle(
        request: WebResourceRequest?,
        url: String?,
        directions: WebViewDirections
    ): Boolean {
        // Either source may match on its own. When both are null, the result is false.
        return request?.url?.toString()?.startsWith("tel:") == true || url?.startsWith("tel:") == true
    }

    override fun handle(): WebViewHandlerActions {
        return WebViewHandlerActions.DIAL
    }
}
