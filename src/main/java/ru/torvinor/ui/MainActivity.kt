/*
 * Hosts the app's navigation graph and responds to view-model events, network status, Play in-app
 * update state, and launch or new intents. Coroutines tied to the started lifecycle collect the
 * event and network flows and turn each item into navigation, visibility changes or a toast. Each
 * time the network becomes available, an update check runs, and the update's priority decides
 * whether a flexible flow, an immediate flow or no flow starts. A shared updateInProgress flag
 * stops a second flow until the install listener or onActivityResult clears it. Intents are read
 * on every resume, so each handled extra or URI is removed afterwards so it is not acted on twice.
 */
package ru.torvinor.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult.RESULT_IN_APP_UPDATE_FAILED
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.torvinor.R
import ru.torvinor.config.APP_FMS_QUERY_PARAMS
import ru.torvinor.config.APP_UPDATE_FLEX
import ru.torvinor.config.APP_UPDATE_IMMEDIATE
import ru.torvinor.config.APP_UPDATE_NONE
import ru.torvinor.config.DeepLinkConfig
import ru.torvinor.config.isGoogleUpdateShouldCheck
import ru.torvinor.databinding.MainActivityBinding
import ru.torvinor.extensions.showCustomToast
import ru.torvinor.utils.connection.ConnectionStatus
import ru.torvinor.utils.connection.NetworkConnectivityObserver

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    lateinit var binding: MainActivityBinding
    lateinit var navController: NavController

    @Inject
    lateinit var networkObserver: NetworkConnectivityObserver
    /**
     * Set by a hosted screen through setWebView and used only by onBackPressed; it is cleared when
     * navigation reaches sign-in.
     */
    private var webView: WebView? = null

    private val LOG_TAG by lazy { MainActivity::class.simpleName }

    private val viewModel: MainActivityViewModel by viewModels()

    /**
     * Created on first use, which is the registerListener call in checkAppUpdate.
     */
    private val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces light mode whatever the system theme is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        val inflater = navHostFragment.navController.navInflater
        // The graph is inflated and set here, so its start destination decides the first screen.
        val graph = inflater.inflate(R.navigation.nav_graph)
        navController.graph = graph
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.splashFragment -> {
                }
                R.id.signUpFragment -> {
                }
                R.id.signInFragment -> {
                    // Dropping the reference makes back presses on sign-in use normal navigation
                    // instead of a WebView that is no longer shown.
                    webView = null
                }
                else -> {
                }
            }
        }

        subscribeToViewModel(viewModel)

        observeNetwork()
    }

    private fun observeNetwork() {
        // Collection pauses while the activity is below STARTED and resumes afterwards, so no
        // navigation is attempted while the activity is stopped.
        lifecycleScope.launchWhenStarted {
            networkObserver.observe()
                .collect { status ->
                    when (status) {
                        ConnectionStatus.Available -> {
                            // Runs on every reconnect, so several checks can happen in one
                            // session; the updateInProgress flag in onUpdateInfoReceive stops a
                            // second flow from starting.
                            checkAppUpdate()
                        }
                        ConnectionStatus.Lost -> {
                            // Statuses other than Available and Lost are ignored.
                            navController.navigate(R.id.action_global_networkConnectivityFragment)
                        }
                        else -> Unit
                    }
                }
        }
    }

    private fun subscribeToViewModel(viewModel: MainActivityViewModel) {
        lifecycleScope.launchWhenStarted {
            // Events are handled one at a time; the animation branches launch separate coroutines,
            // so their delays do not hold up later events.
            viewModel.event.collect { event ->
                when (event) {
                    is MainActivityState.Event.OnInfiniteAnimationStart -> {
                        binding.infiniteAnimationLayout.visibility = View.VISIBLE
                        // The view model is told the animation started only after the layout is
                        // visible.
                        viewModel.onAnimationStarted()
                    }
                    is MainActivityState.Event.OnAnimationStop -> {
                        lifecycleScope.launch {
                            binding.logoAnimation.visibility = View.INVISIBLE
                            binding.infiniteAnimationLayout.visibility = View.GONE
                            viewModel.onAnimationEnd()
                        }
                    }
                    is MainActivityState.Event.OnAnimationStart -> {
                        lifecycleScope.launch {
                            binding.logoAnimation.visibility = View.VISIBLE
                            // Keeps the logo visible for 3000 ms (3 seconds) before reporting the
                            // end. The logo is hidden only when an OnAnimationStop event arrives.
                            delay(3000)
                            viewModel.onAnimationEnd()
                        }
                    }
                    is MainActivityState.Event.OnAnimationTimeout -> {
                        // TODO: Implement event
                    }
                    is MainActivityState.Event.OnAnimationEnd -> {
                        // TODO: Implement event
                    }
                    is MainActivityState.Event.OnNavigateToWebFragment -> {
                        val bundle = Bundle()
                        // The same bundle goes to both destinations, so sign-up also receives
                        // loginUrl.
                        bundle.putString("loginUrl", event.url)
                        // The sign-up screen is pushed first, so back from the web screen lands
                        // on it; the web screen gets loginUrl.
                        navController.navigate(R.id.action_global_SignUpFragment, bundle)
                        navController.navigate(R.id.action_global_webFragment, bundle)
                    }
                    is MainActivityState.Event.OnMessage -> this@MainActivity.showCustomToast(
                        event.message
                    )
                }
            }
        }
    }

    /**
     * Called by the hosting screen so back presses can walk its page history first.
     */
    fun setWebView(webView: WebView) {
        this.webView = webView
    }

    // TODO: Рефакторить
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Goes back one page while the WebView has history; otherwise the activity's normal back
        // handling pops the navigation stack.
        if (webView != null && webView?.canGoBack() == true) {
            webView?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Handles install progress for both update types. FAILED and CANCELED or INSTALLED clear
     * updateInProgress. DOWNLOADING is only logged. DOWNLOADED shows a snackbar that stays until
     * the user acts.
     */
    private val appUpdateListener = InstallStateUpdatedListener { installState ->
        if (installState.installStatus() == InstallStatus.FAILED) {
            updateInProgress = false
            // The error code goes in the exception message, so it shows in Crashlytics.
            Firebase.crashlytics.recordException(
                IllegalStateException(
                    " InstallStatus.FAILED, " +
                            "installErrorCode: ${installState.installErrorCode()}"
                )
            )
            return@InstallStateUpdatedListener
        }
        // FLEXIBLE: Показать диалоговое окно, когда обновление будет загружено
        if (installState.installStatus() == InstallStatus.DOWNLOADING) {
            Log.d(
                LOG_TAG,
                "InstallStatus.DOWNLOADING,  bytesDownloaded(): ${installState.bytesDownloaded()}, " +
                        "totalBytesToDownload(): ${installState.totalBytesToDownload()}"
            )
            return@InstallStateUpdatedListener
        }

        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            val snackbar =
                Snackbar.make(binding.root, R.string.app_update_downloaded, Snackbar.LENGTH_INDEFINITE)
            // completeUpdate installs the downloaded update and restarts the app; until the user
            // taps, the snackbar stays on screen.
            snackbar.setAction(R.string.restart) { appUpdateManager.completeUpdate() }
            snackbar.setActionTextColor(resources.getColor(R.color.red))
            snackbar.show()
        }
        // Checked after DOWNLOADED without an else, but one status cannot match both branches, so
        // at most one runs.
        if (installState.installStatus() == InstallStatus.CANCELED
            || installState.installStatus() == InstallStatus.INSTALLED
        ) {
            updateInProgress = false
            return@InstallStateUpdatedListener
        }
    }

    fun checkAppUpdate() {
        // When the config check returns true, nothing is registered and no update info is
        // requested.
        if (applicationContext.isGoogleUpdateShouldCheck()) return

        // The listener is registered before the info request, so install states from a flow
        // started in onUpdateInfoReceive reach it.
        appUpdateManager.registerListener(appUpdateListener)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask
            .addOnSuccessListener { appUpdateInfo ->
                onUpdateInfoReceive(
                    appUpdateInfo
                )
            }
            .addOnFailureListener { Firebase.crashlytics.recordException(it) }
    }

    private fun onUpdateInfoReceive(appUpdateInfo: AppUpdateInfo) {
        // Also stops here when a flow was started by another instance of this activity, because
        // the flag lives in the companion object.
        if (updateInProgress) return
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {

            // The priority is looked up in three configured sets: NONE ends the check, and FLEX or
            // IMMEDIATE picks the flow type.
            val updatePriority = appUpdateInfo.updatePriority() //how this updates can affect a user's experience.
            // Флаг обновления приложения. Варианты: 0 (низкая важность), 1, 2, 3, 4, 5 (высокая важность)
            // в зависимости от updatePriority, определим типы обновления, которые можно использовать
            if (APP_UPDATE_NONE.contains(updatePriority)) return

            // FLEX takes precedence over IMMEDIATE. For example, a priority in APP_UPDATE_FLEX
            // where only IMMEDIATE is allowed starts no flow at all.
            if (APP_UPDATE_FLEX.contains(updatePriority)) {
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    // Request a flexible update
                    updateInProgress = true
                    // The result returns to onActivityResult under APP_UPDATE_CODE.
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.FLEXIBLE,
                        this,
                        APP_UPDATE_CODE
                    )
                }
            } else if (APP_UPDATE_IMMEDIATE.contains(updatePriority)
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                //Request an immediate update (Немедленное обновление приложения)
                updateInProgress = true
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    this,
                    APP_UPDATE_CODE
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == APP_UPDATE_CODE) {
            // Any result, including a cancel, clears the flag so that the next reconnect can offer
            // the update again. Result codes other than the two below only clear the flag.
            updateInProgress = false
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val snackbar =
                        Snackbar.make(binding.root, R.string.app_update_success, Snackbar.LENGTH_INDEFINITE)
                    snackbar.setAction(android.R.string.ok) {
                        snackbar.dismiss()
                    }
                    snackbar.setActionTextColor(
                        resources.getColor(R.color.green)
                    )
                    snackbar.show()
                }
                // Reports to Crashlytics and tells the user. The snackbar stays until it is
                // dismissed with OK.
                RESULT_IN_APP_UPDATE_FAILED -> {
                    Firebase.crashlytics.recordException(
                        IllegalStateException("Failed to install app: resultCode: $resultCode")
                    )
                    val snackBar =
                        Snackbar.make(binding.root, R.string.app_update_fail, Snackbar.LENGTH_INDEFINITE)
                    snackBar.setAction(android.R.string.ok) { snackBar.dismiss() }
                    snackBar.setActionTextColor(resources.getColor(R.color.red))

                    snackBar.show()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // getIntent returns the launch intent, or the last one set, so the same intent is read
        // again on every resume. The handlers below strip what they use so it is not acted on
        // again.
        val deeplinkIntent = intent
        if (deeplinkIntent != null) {
            processIntent(deeplinkIntent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        processIntent(intent)
    }

    /**
     * A push extra takes priority; the URI is examined only when that extra is absent.
     */
    private fun processIntent(intent: Intent) {
        if (intent.hasExtra(APP_FMS_QUERY_PARAMS)) {
            navigateToWebFragment(intent)
        } else {
            processUri(intent.data)
        }
    }

    private fun navigateToWebFragment(intent: Intent) {
        // A missing extra becomes an empty string, and that string is still passed to the view
        // model.
        val deepLink = intent.extras?.getString(APP_FMS_QUERY_PARAMS) ?: ""
        viewModel.navigateByPushNotification(deepLink)
        // Removed after handing it off, so a later processIntent call on the same intent falls
        // through to processUri.
        intent.removeExtra(APP_FMS_QUERY_PARAMS)
    }

    private fun processUri(uri: Uri?) {
        // Does nothing when the intent has no data.
        uri ?: return

        val refType = uri.getQueryParameter("refType")
        val phone = uri.getQueryParameter("phone")

        // A registration link needs refType to match and a non-empty phone. Otherwise, any URI
        // whose text contains "/el/" is treated as a hashed link.
        if (refType == DeepLinkConfig.CompleteRegistrationPartner.refType && !phone.isNullOrEmpty()) {
            navigateToSignUpFragment(phone)
        } else if (uri.toString().contains("/el/")) {
            processDeepLink(uri)
        }
    }

    private fun navigateToSignUpFragment(phone: String) {
        // Cleared as for a hashed link, so onResume does not open sign-up again.
        intent.data = null
        val bundle = Bundle()
        bundle.putString("phone", phone)
        navController.navigate(R.id.action_global_SignUpFragment, bundle)
    }

    private fun processDeepLink(uri: Uri) {
        // Clears the activity's current intent data before resolving the hash, so the next
        // onResume does not resolve it again.
        intent.data = null
        // Takes the last path segment only. For a path ending in /el/abc, the hash is abc. A null
        // segment is skipped.
        val hash = uri.lastPathSegment
        hash?.let { viewModel.getDeepLinkByHash(it) }
    }

    companion object {
        /**
         * Request code that links startUpdateFlowForResult to the matching branch in
         * onActivityResult.
         */
        private const val APP_UPDATE_CODE = 1005
        /**
         * Static, so it is shared by every instance and survives activity recreation within the
         * same process.
         */
        private var updateInProgress = false
    }
}
