/*
 * Shows the password recovery code screen by inflating a data-bound layout, giving it the view
 * model, and turning the view model's event stream into navigation and toast messages. The binding
 * is created in onCreateView and must exist before onViewCreated assigns the view model and starts
 * collecting. Collection runs in the view lifecycle scope.
 */
package ru.torvinor.ui.code.password_recovery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import ru.torvinor.R
import ru.torvinor.databinding.PasswordRecoveryCodeBinding
import ru.torvinor.extensions.showCustomToast

@AndroidEntryPoint
class PasswordRecoveryCodeFragment : Hilt_PasswordRecoveryCodeFragment() {
  private val viewModel by viewModels<PasswordRecoveryCodeViewModel>()
  private lateinit var binding: PasswordRecoveryCodeBinding

  /**
   * True only while the navigation controller's current destination is this screen. Navigation
   * events are ignored otherwise, so an event arriving after the screen has been left cannot
   * navigate from the wrong destination.
   */
  private fun isValidDestination() = findNavController().currentDestination?.id == R.id.passwordRecoveryCodeFragment

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    binding = DataBindingUtil.inflate(
      inflater, R.layout.fragment_password_recovery_code, container, false
    )
    // Using the view's lifecycle rather than the fragment's lets observable values in the layout
    // stop updating once the view is destroyed.
    binding.lifecycleOwner = viewLifecycleOwner
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.viewModel = viewModel
    subscribeToViewModel(viewModel)
  }

  private fun subscribeToViewModel(viewModel: PasswordRecoveryCodeViewModel) {
    // Collection is suspended while the view is below the started state and ends with the view
    // lifecycle, so events are not handled while the screen is hidden.
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {

      viewModel.event.collect {
        when (it) {

          is PasswordRecoveryCode.Event.OnNavigateToWeb -> if (isValidDestination()) {
            findNavController().navigate(
              PasswordRecoveryCodeFragmentDirections.actionPasswordRecoveryCodeFragmentToWebFragment(
                loginUrl = it.url
              )
            )
          }
          is PasswordRecoveryCode.Event.OnMessage       -> showCustomToast(it.message)
          PasswordRecoveryCode.Event.Back               -> if (isValidDestination()) {
            findNavController().popBackStack()
          }
          // This event deliberately triggers no action.
          PasswordRecoveryCode.Event.Dummy              -> Unit
        }
      }
    }
  }
}
