package ru.torvinor.ui.web

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WebFragment : Hilt_WebFragment() {
    @Inject
    lateinit var jsHandler: JsHandler
}
