package ru.torvinor.ui.web.deligate

import android.webkit.WebResourceRequest

class TelegramHandler : WebViewHandler {

    override fun canHandle(
        request: WebResourceRequest?,
        url: String?,
        directions: WebViewDirections
    ): Boolean {
        return request?.url?.toString()?.startsWith("tg:") == true ||
                url?.startsWith("tg:") == true ||
                request?.url?.toString()?.startsWith("https://t.me") == true ||
                url?.startsWith("https://t.me") == true
    }

    override fun handle(): WebViewHandlerActions {
        return WebViewHandlerActions.TELEGRAM
    }
}
