/*
 * Recognises links that start with the redirect prefix and maps them to the EXTERNAL_LINK action.
 * The directions argument is not consulted.
 */
package ru.torvinor.ui.web.deligate

import android.webkit.WebResourceRequest

class ExternalLinkHandler : WebViewHandler {

    private val TAG: String? by lazy {
        ExternalLinkHandler::class.simpleName
    }

    /**
     * Only the prefix is compared, so any target placed after "url=" is accepted unchanged.
     */
    private val externalLinkSign = "https://redirect.example/r/?url="

    override fun canHandle(
        request: WebResourceRequest?,
        url: String?,
        directions: WebViewDirections
    ): Boolean {

        val isUrlEquals = url?.startsWith(externalLinkSign) == true
        // A null request or a null URL counts as no match.
        val isRequestEquals = request?.url?.toString()?.startsWith(externalLinkSign) ?: false

        return isUrlEquals || isRequestEquals
    }

    override fun handle(): WebViewHandlerActions {
        return WebViewHandlerActions.EXTERNAL_LINK
    }
}
