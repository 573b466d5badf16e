/*
 * Maps links on the listed messenger web hosts to the WEB_LINK action. The url is tested first,
 * then the request's URL. The directions argument is unused.
 */
package ru.torvinor.ui.web.deligate

import android.webkit.WebResourceRequest

class WebLinkHandler : WebViewHandler {

    private companion object {
        val WEB_LINKS = listOf(
            "https://web.whatsapp.com/",
            "https://static.whatsapp.net",
            "https://scontent.whatsapp.net",
            "https://www.whatsapp.com",
            "https://web.telegram.org",
            "https://telegram.me",
            "https://t.me",
            "https://venus.web.telegram.org"
        )
    }

    override fun canHandle(
        request: WebResourceRequest?,
        url: String?,
        directions: WebViewDirections
    ): Boolean {
        // Null entries give false. The result is true as soon as either string starts with any
        // listed prefix.
        return listOf<String?>(url, request?.url?.toString()).any {s ->
            s?.let { WEB_LINKS.any { s.startsWith(it) } } ?: false
        }
    }

    override fun handle(): WebViewHandlerActions {
        return WebViewHandlerActions.WEB_LINK
    }
}
