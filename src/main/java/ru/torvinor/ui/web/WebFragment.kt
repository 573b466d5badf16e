/*
 * Shows the backend's pages in a WebView and turns what the page does into app actions.
 * Navigations and resource requests go to WebViewModel.findHandler. The view model's events come
 * back through subscribeToViewModel to load the login URL, reload, start outside apps or return to
 * sign-in. Each page request for files, gallery access, the microphone or notifications goes
 * through its own PermissionHandler. A refusal records a manual permission type in the view model.
 * The dialog result, or the return from settings in onResume, then ends or retries the pending
 * request by that type.
 */
package ru.torvinor.ui.web

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.torvinor.R
import ru.torvinor.activity_contract.ImageActivityContract
import ru.torvinor.databinding.WebBinding
import ru.torvinor.extensions.getDialIntent
import ru.torvinor.extensions.getLinkIntent
import ru.torvinor.extensions.getMailToIntent
import ru.torvinor.extensions.safeStartActivityWChooser
import ru.torvinor.extensions.setResultListener
import ru.torvinor.ui.MainActivity
import ru.torvinor.ui.dialog.DisabledPermissionsDialog
import ru.torvinor.ui.web.deligate.WebViewDirections
import ru.torvinor.ui.web.deligate.WebViewHandlerActions
import ru.torvinor.utils.PermissionHandler
import ru.torvinor.utils.ResultLauncher

/**
 * The backend's web pages: loads the login URL, passes every navigation to the URL handlers of
 * [WebViewModel], and serves the page's calls to window.androidJsHandler.
 */
@AndroidEntryPoint
class WebFragment : Hilt_WebFragment(), JsHandlerCallback {

    /**
     * Filled by inject() during onAttach, so it is set before onViewCreated uses it.
     */
    @Inject
    lateinit var jsHandler: JsHandler

    private lateinit var binding: WebBinding
    private val viewModel: WebViewModel by viewModels()

    // Registered at construction, before the fragment starts, as registerForActivityResult needs.
    private val imageLauncher = ResultLauncher(this, object : ResultLauncher.ResultCallbacks {
        // A null result, meaning nothing was picked, changes nothing. Otherwise the last path
        // segment names the file: for example, .../images/42 is sent as "42", and a URI with no
        // segment is sent as "avatar".
        override fun <T> onLauncherResult(result: T) {
            (result as Uri?)?.let { viewModel.changeAvatar(it, it.lastPathSegment ?: "avatar") }
        }
    })

    /**
     * Serves the page's avatar request. A grant opens the image launcher, and a refusal is
     * recorded as FILE_CHOOSER, the same type the file input uses.
     */
    private val galleryPermission = PermissionHandler(
        this, object : PermissionHandler.PermissionCallbacks {
            override fun onPermissionGranted() = imageLauncher.startImageLauncher()

            override fun onPermissionRejected() =
                viewModel.setManualPermissionType(WebViewModel.ManualPermissionType.FILE_CHOOSER)
        }, PermissionHandler.GALLERY_PERMISSION, R.string.gallery_resource
    )

    // The page's file input waits on this callback until an image, or nothing, is handed back.
    private var fileCallback: ValueCallback<Array<Uri>>? = null

    // The page's request to capture audio, answered once RECORD_AUDIO is.
    private var audioRequest: PermissionRequest? = null

    // Set when the permissions dialog opened the settings screen: the return asks again.
    private var backFromSettings = false

    /**
     * Whatever Uri the contract hands back, or null, goes straight to chooseFile, so the page's
     * file input is always answered.
     */
    private val fileChooser = registerForActivityResult(ImageActivityContract()) { chooseFile(it) }

    private val fileChooserPermission = PermissionHandler(
        this, object : PermissionHandler.PermissionCallbacks {
            override fun onPermissionGranted() = fileChooser.launch(0)

            override fun onPermissionRejected() =
                viewModel.setManualPermissionType(WebViewModel.ManualPermissionType.FILE_CHOOSER)
        }, PermissionHandler.GALLERY_PERMISSION, R.string.gallery_resource
    )

    /**
     * A grant answers the page's audio request; a refusal is recorded as MIC so the dialog result
     * can deny it later.
     */
    private val microphonePermission = PermissionHandler(
        this, object : PermissionHandler.PermissionCallbacks {
            override fun onPermissionGranted() = answerAudioRequest(true)

            override fun onPermissionRejected() =
                viewModel.setManualPermissionType(WebViewModel.ManualPermissionType.MIC)
        }, PermissionHandler.MICROPHONE_PERMISSION, R.string.microphone_resource
    )

    /**
     * A grant opens the notification settings; a refusal does nothing more.
     */
    private val notificationPermission = PermissionHandler(
        this, object : PermissionHandler.PermissionCallbacks {
            override fun onPermissionGranted() = openNotificationSettings()

            override fun onPermissionRejected() = Unit
        }, PermissionHandler.NOTIFICATION_PERMISSION, R.string.notifications_resource
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_web, container, false)
        // Ties data-binding observers to the view's lifecycle, not the fragment's, so they stop
        // when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel

        // Back walks the web history first.
        (requireActivity() as MainActivity).setWebView(binding.WebView)

        // Set before the bridge is exposed, so the page's first call already reaches this
        // fragment.
        jsHandler.setCallback(this)
        binding.WebView.settings.javaScriptEnabled = true
        binding.WebView.settings.domStorageEnabled = true
        binding.WebView.addJavascriptInterface(jsHandler, JsHandler.jsInterfaceName)
        binding.WebView.webViewClient = object : WebViewClient() {
            // A URL that a handler takes is not loaded in the web view.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) =
                viewModel.findHandler(request = request, direction = WebViewDirections.URL_LOADING)

            // The request is only reported to the view model; returning null lets the WebView load
            // it as usual. The WebView calls this off the main thread.
            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                viewModel.findHandler(request = request, direction = WebViewDirections.INTERCEPT)
                return null
            }

            override fun onPageFinished(view: WebView, url: String?) {
                // Records the loaded URL and ends the loading animation once per finished page.
                viewModel.setEndpointUrl(url)
                viewModel.stopAnimation()
            }

            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
                // Only a 401 on the page itself counts; a 401 on an image or script inside the
                // page is ignored.
                if (request.isForMainFrame && errorResponse.statusCode == 401) viewModel.onUnauthorizedError()
            }
        }
        binding.WebView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                viewModel.updateWebLogInfo(consoleMessage.message())
                // Returning true marks the message as handled here.
                return true
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // The callback is kept until chooseFile answers it. Returning true means this
                // fragment must answer it once, with null if nothing is chosen.
                fileCallback = filePathCallback
                fileChooserPermission.askForPermission()
                return true
            }

            override fun onPermissionRequest(request: PermissionRequest) {
                // Requests without audio capture get WebChromeClient's default handling.
                if (PermissionRequest.RESOURCE_AUDIO_CAPTURE !in request.resources)
                    return super.onPermissionRequest(request)
                audioRequest = request
                microphonePermission.askForPermission()
            }
        }

        // OK and close end the refused action; after the settings button, the return asks again.
        setResultListener<DisabledPermissionsDialog.Result> {
            // The settings screen was opened, so the pending request stays open for onResume to
            // ask again.
            if (it.isAccepted) backFromSettings = true
            else when (viewModel.getManualPermissionType()) {
                WebViewModel.ManualPermissionType.FILE_CHOOSER -> chooseFile(null)
                WebViewModel.ManualPermissionType.MIC -> answerAudioRequest(false)
                null -> Unit
            }
        }

        subscribeToViewModel(viewModel)
    }

    // On resume the event collector below is running, so the login URL it re-sends is not lost.
    // Once a page is loaded, a return from another screen keeps it.
    override fun onResume() {
        super.onResume()
        // A null URL means no page has loaded yet; once one has, returning from another screen
        // keeps it.
        if (binding.WebView.url == null) viewModel.onViewStart()
        if (backFromSettings) {
            backFromSettings = false
            when (viewModel.getManualPermissionType()) {
                WebViewModel.ManualPermissionType.FILE_CHOOSER ->
                    (if (fileCallback != null) fileChooserPermission else galleryPermission).askForPermission()
                WebViewModel.ManualPermissionType.MIC -> microphonePermission.askForPermission()
                null -> Unit
            }
        }
    }

    private fun chooseFile(image: Uri?) {
        // A null image passes null, which tells the page nothing was chosen. Clearing the field
        // keeps a later call from answering the same input twice.
        fileCallback?.onReceiveValue(image?.let { arrayOf(it) })
        fileCallback = null
    }

    private fun answerAudioRequest(granted: Boolean) {
        // Only audio capture is granted, the one resource onPermissionRequest lets through to
        // here.
        audioRequest?.run { if (granted) grant(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) else deny() }
        audioRequest = null
    }

    private fun subscribeToViewModel(viewModel: WebViewModel) {
        // Collection runs within the view's lifecycle: it pauses below STARTED and ends with the
        // view, so binding always refers to the current view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.event.collect { event ->
                when (event) {
                    Web.Event.Dummy -> Unit
                    is Web.Event.OnLoginUrl -> binding.WebView.loadUrl(event.url)
                    is Web.Event.OnAction -> onAction(event.action, event.payload as String?)
                    Web.Event.OnNavigateToLogin -> toSignIn()
                    // Both events redraw the current page rather than loading the login URL again.
                    Web.Event.OnInternetConnected, Web.Event.OnAvatarChanged -> binding.WebView.reload()
                }
            }
        }
    }

    private fun onAction(action: WebViewHandlerActions, url: String?) {
        when (action) {
            WebViewHandlerActions.EMAIL ->
                safeStartActivityWChooser(getMailToIntent(url.orEmpty(), "", ""), getString(R.string.send_to))
            WebViewHandlerActions.LOGOUT -> toSignIn()
            WebViewHandlerActions.DIAL ->
                safeStartActivityWChooser(getDialIntent(url.orEmpty().removePrefix("tel:")), getString(R.string.dial))
            WebViewHandlerActions.TELEGRAM -> openLink(url, R.string.open_telegram_bot)
            WebViewHandlerActions.WHATS_APP -> openLink(url, R.string.open_whatsapp)
            WebViewHandlerActions.YOUTUBE -> openLink(url, R.string.open_youtube_link)
            WebViewHandlerActions.EXTERNAL_LINK -> openLink(url, R.string.open_external_link)
            else -> Unit
        }
    }

    private fun openLink(url: String?, title: Int) {
        // A null URL starts nothing.
        url?.let { safeStartActivityWChooser(getLinkIntent(it), getString(title)) }
    }

    private fun toSignIn() {
        // Navigates only while this screen is the current destination. A second logout event, or
        // one arriving after the screen has changed, is ignored instead of reaching navigate()
        // from the wrong destination.
        if (findNavController().currentDestination?.id == R.id.webFragment)
            findNavController().navigate(WebFragmentDirections.actionWebFragmentToSignInFragment())
    }

    private fun openNotificationSettings() {
        startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
        )
    }

    // The page calls these on the bridge's thread, so each one moves to the main thread.
    override fun onAvatarChange() {
        lifecycleScope.launch { galleryPermission.askForPermission() }
    }

    override fun onOpenNotificationsSettings() {
        lifecycleScope.launch {
            // A null NOTIFICATION_PERMISSION means there is no runtime permission to ask for. In
            // that case, or if notifications are already enabled, settings open at once; otherwise
            // the grant opens them.
            if (PermissionHandler.NOTIFICATION_PERMISSION == null ||
                NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
            ) openNotificationSettings()
            else notificationPermission.askForPermission()
        }
    }

    override fun onResumeDownload(url: String, title: String) = viewModel.downloadResume(url, title)

    override fun onInternetDisconnectedWebEvent() = viewModel.onInternetDisconnectedWebEvent()

    /**
     * The page reports that it is ready, which ends the same animation that onPageFinished ends.
     */
    override fun onWebViewInitialized() = viewModel.stopAnimation()
}
