package ru.torvinor.ui.web.deligate

import android.webkit.WebResourceRequest

/**
 * Файл хранится на сервисе download
 * */
class FileLoadingHandler : WebViewHandler {

    private val sign = "https://download"

    override fun canHandle(
        request: WebResourceRequest?,
        url: String?,
        directions: WebViewDirections
    ): Boolean {

        val isUrlEquals = url?.startsWith(sign) == true
        val isRequestEquals = request?.url?.toString()?.startsWith(sign) ?: false

        return isUrlEquals || isRequestEquals
    }

    override fun handle(): WebViewHandlerActions {
        return WebViewHandlerActions.FILE_LOADING
    }
}
