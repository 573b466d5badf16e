/*
 * Shows profile creation progress through a data-bound layout and reacts to the view model's
 * events. onCreateView builds the binding, and onViewCreated then gives it the view model and
 * starts collecting events, so the binding must exist before that second step. A message event
 * shows a custom toast. A navigation event opens the web screen with the given login URL, but only
 * while this fragment is still the current navigation destination.
 */
package ru.torvinor.ui.profile.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import ru.torvinor.R
import ru.torvinor.databinding.ProfileCreationProgressBinding
import ru.torvinor.extensions.showCustomToast

@AndroidEntryPoint
class ProfileCreationProgressFragment: Hilt_ProfileCreationProgressFragment()
{
    private lateinit var binding: ProfileCreationProgressBinding
    /**
     * Scoped to this fragment, so it outlives configuration changes but not the fragment's
     * removal.
     */
    private val viewModel: ProfileCreationViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_profile_creation_progress, container, false)

        // Разрешаем использование lifecycleOwner'а для liveData
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // Set after inflation so the layout's expressions can read the view model's data.
        binding.viewModel = viewModel

        subscribeToViewModel(viewModel)
    }
    // === Реализация ========

    private fun subscribeToViewModel(viewModel: ProfileCreationViewModel)
    {
        // The coroutine is tied to the view, not the fragment, so collection ends when the view is
        // destroyed, and its work pauses while the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.event.collect { event ->
                when (event) {
                    is ProfileCreation.Event.Dummy -> { }
                    is ProfileCreation.Event.OnMessage ->
                    {
                        showCustomToast(event.message)
                    }
                    is ProfileCreation.Event.ToWebFragment ->
                    {
                        // Guards against a repeated or late event. Navigating an action from a
                        // destination that does not own it throws. For example, if a first event
                        // already moved to the web screen, a second one would fail without this
                        // check.
                        if (isValidDestination())
                        {
                            findNavController().navigate(
                                ProfileCreationProgressFragmentDirections
                                    .actionProfileCreationProgressFragmentToWebFragment(event.loginUrl)
                            )
                        }
                    }
                }
            }
        }
    }

    /** Проверяет, что текущий пункт навигации — этот фрагмент. */
    private fun isValidDestination(): Boolean
    {
        // A null current destination never equals the id, so it counts as not valid.
        return findNavController().currentDestination?.id ==
               R.id.profileCreationProgressFragment
    }
}
