/*
 * Recognises YouTube links by their exact prefixes and maps them to the YOUTUBE action. The
 * directions argument is ignored.
 */
package ru.torvinor.ui.web.deligate

import android.webkit.WebResourceRequest

class YoutubeHandler : WebViewHandler {
    override fun canHandle(
        request: WebResourceRequest?,
        url: String?,
        directions: WebViewDirections
    ): Boolean {
        return request?.url?.toString()?.startsWith("https://youtube.com") == true ||
                url?.startsWith("https://youtube.com") == true ||
                request?.url?.toString()?.startsWith("https://youtu.be") == true ||
                url?.startsWith("https://youtu.be") == true

    }

    override fun handle(): WebViewHandlerActions {
        return WebViewHandlerActions.YOUTUBE
    }
}
