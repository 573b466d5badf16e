package ru.torvinor.ui.web.deligate

/**
 * Enum to differ the Directions that WebViewHandlers faced with
 */
enum class WebViewDirections {

    /**
     * Passed unchanged into every canHandle call alongside request and url.
     */
    URL_LOADING,

    INTERCEPT
}
