package ru.torvinor.ui.web.deligate

import android.webkit.WebResourceRequest

/**
 * Handler to process whatsapp web links
 */
class WhatsAppHandler : WebViewHandler {

    override fun canHandle(
        request: WebResourceRequest?,
        url: String?,
        directions: WebViewDirections
    ): Boolean {
        // listOfNotNull drops the absent values, so two nulls give an empty list and false.
        return listOfNotNull(
            url,
            request?.url?.toString()
        ).any {s ->
            s.startsWith(WHATSAPP_SHORT_LINK) || s.startsWith(WHATSAPP_WEB_SHORT_LINK)
        }
    }

    override fun handle(): WebViewHandlerActions {
        return WebViewHandlerActions.WHATS_APP
    }

    private companion object {
        const val WHATSAPP_SHORT_LINK = "whatsapp:"
        const val WHATSAPP_WEB_SHORT_LINK = "https://wa.me"
    }
}
