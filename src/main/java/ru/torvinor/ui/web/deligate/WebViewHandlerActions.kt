/*
 * Action codes that the shown handlers return from handle(), one for each handler.
 */
package ru.torvinor.ui.web.deligate

enum class WebViewHandlerActions {
    EMAIL,
    LOGOUT,
    TELEGRAM,
    FILE_LOADING,
    DIAL,
    EXTERNAL_LINK,
    YOUTUBE,
    WHATS_APP,
    WEB_LINK
}
