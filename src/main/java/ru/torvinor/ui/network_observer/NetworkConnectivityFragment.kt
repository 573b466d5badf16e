/*
 * Shows the no-connection screen and leaves it for the splash screen once the view model reports a
 * connection. The view inflates a data-bound layout and hands it the view model. It then
 * subscribes to the view model's events, and each resume restarts connection watching.
 */
package ru.torvinor.ui.network_observer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import ru.torvinor.R
import ru.torvinor.databinding.NetworkConnectivityBinding

@AndroidEntryPoint
class NetworkConnectivityFragment : Hilt_NetworkConnectivityFragment() {

    private lateinit var binding: NetworkConnectivityBinding
    private val viewModel: NetworkConnectivityViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_network_connectivity, container, false
        )
        // Lets the layout's bindings follow the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout reads the view model through this variable, so it can only be set after
        // onCreateView has created binding.
        binding.viewModel = viewModel
        subscribeToViewModel(viewModel)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; each return to the foreground restarts the view model's collection.
        viewModel.observeConnection()
    }

    /** Подписки */
    private fun subscribeToViewModel(viewModel: NetworkConnectivityViewModel) {
        // Collection runs only while the fragment is at least started and stops when the fragment
        // is destroyed.
        lifecycleScope.launchWhenStarted {
            viewModel.event.collect {
                // NetworkAvailable is the only event type, so every event received navigates to
                // the splash screen through the global action.
                when (it) {
                    is NetworkConnectivityState.Event.NetworkAvailable -> findNavController().navigate(
                        R.id.action_global_SplashFragment
                    )
                }
            }
        }

    }

}
