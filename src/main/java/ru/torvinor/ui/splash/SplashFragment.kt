/*
 * Inflates the splash layout through data binding, hands it the view model, and then reacts to two
 * streams from that model. A flow of one-off events is collected only while the view is at least
 * started; these events show toasts or open the web screen with a login URL. A LiveData of wrapped
 * navigation commands moves the user to sign-in or sign-up, but only while the splash fragment is
 * still the current destination.
 */
package ru.torvinor.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ru.torvinor.R
import ru.torvinor.databinding.SplashBinding
import ru.torvinor.extensions.showCustomToast

/**
 * View class for the Splash screen; routes to login, registration or the web screen
 */
@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment() {

    private val TAG by lazy { SplashFragment::class.simpleName }

    private lateinit var binding: SplashBinding
    private val viewModel by viewModels<SplashViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_splash,
            container,
            false
        )

        // Tying the binding to the view lifecycle rather than the fragment's stops LiveData-driven
        // layout updates once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigned after inflation so that layout expressions have the model to read.
        binding.viewModel = viewModel

        subscribeToViewModel(viewModel)
    }

    private fun subscribeToViewModel(viewModel: SplashViewModel) {

        lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it
            // returns, so events are not handled while the screen is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.event.collect { value ->
                    when (value) {
                        // The placeholder event is deliberately ignored.
                        Splash.Event.Dummy -> Unit
                        is Splash.Event.OnMessage -> showCustomToast(value.message)
                        is Splash.Event.OnSuccessLogin -> {
                            findNavController().navigate(
                                SplashFragmentDirections
                                    .actionSplashFragmentToWebFragment(value.loginUrl)
                            )
                        }
                    }
                }
            }
        }

        // A null from contentIfNotHandled ends the handler without navigating.
        viewModel.navigation.observe(viewLifecycleOwner, { navigation ->
            val navigationEvent = navigation.contentIfNotHandled ?: return@observe

            when (navigationEvent) {
                Navigation.LOGIN -> {
                    // Navigating with a splash action from any other destination would throw, so a
                    // late or repeated command is dropped instead.
                    if (isValidDestination())
                        findNavController().navigate(SplashFragmentDirections.actionSplashFragmentToSigningFragment())
                }
                Navigation.REGISTRATION -> {
                    if (isValidDestination())
                        // The sign-up screen takes one argument, and it is passed as null from
                        // here.
                        findNavController().navigate(SplashFragmentDirections.actionSplashFragmentToSignUpFragment(null))
                }
                else -> Unit
            }

        })
    }

    /**
     * Simple check to prevent jumping to unexpected [Fragment]
     */
    private fun isValidDestination(): Boolean =
        findNavController().currentDestination?.id == R.id.splashFragment
}
