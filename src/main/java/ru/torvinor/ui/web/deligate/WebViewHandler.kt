package ru.torvinor.ui.web.deligate

import android.webkit.WebResourceRequest

/**
 * handle() takes no URL, so it can only return an action kind.
 */
interface WebViewHandler {

    /**
     * Return true means that current instance is relevant for the [url]
     */
    fun canHandle(
        request: WebResourceRequest?,
        url: String?,
        directions: WebViewDirections,
    ): Boolean

    /**
     * Handle actions if [canHandle] return is "true"
     */
    fun handle(): WebViewHandlerActions
}
