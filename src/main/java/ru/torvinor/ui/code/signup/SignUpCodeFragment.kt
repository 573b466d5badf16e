/*
 * Runs the sign-up code screen and keeps its address field in step with SignUpCodeViewModel. Each
 * edit to the field goes to the view model, along with the index where the change began. The view
 * model replies through its event flow. Those events show a toast, go back, open sign-in or
 * profile creation progress, or replace the field's text and cursor. The binding is created in
 * onCreateView and used from onViewCreated onward, so that order is required.
 */
package ru.torvinor.ui.code.signup

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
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
import ru.torvinor.databinding.SignUpCodeBinding
import ru.torvinor.extensions.showCustomToast

@AndroidEntryPoint
class SignUpCodeFragment : Hilt_SignUpCodeFragment() {

    private val TAG by lazy { SignUpCodeFragment::class.simpleName }

    private lateinit var binding: SignUpCodeBinding
    private val viewModel: SignUpCodeViewModel by viewModels()

    /**
     * The navigation actions used below start from signUpCodeFragment, so events that arrive after
     * another destination has taken over are dropped instead of leaving the controller unable to
     * resolve the action.
     */
    private fun isValidDestination() =
        findNavController().currentDestination?.id == R.id.signUpCodeFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_signup_code,
            container,
            false
        )
        // Lets binding expressions that observe the view model refresh only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        binding.startAddress.setText(viewModel.state.value.urlSpannable)
        // Places the cursor after as many characters as the plain url string holds.
        binding.startAddress.setSelection(viewModel.state.value.url.length)

        binding.startAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The start offset of the changed characters goes along with the text, so the view
                // model knows where the edit happened.
                s?.let { viewModel.onAddressChanged(it, start) }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        subscribeToViewModel(viewModel)
    }

    private fun subscribeToViewModel(viewModel: SignUpCodeViewModel) {
        // Collection pauses while the view lifecycle is below STARTED and stops once that
        // lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.event.collect { event ->
                when (event) {
                    is SignUpCode.Event.ShowMessage -> {
                        showCustomToast(event.message)
                    }

                    SignUpCode.Event.Back -> {
                        if (isValidDestination()) findNavController().popBackStack()
                    }

                    SignUpCode.Event.ToSignIn -> {
                        if (isValidDestination())
                            findNavController()
                                .navigate(
                                    SignUpCodeFragmentDirections.actionSignUpCodeFragmentToSignIngFragment()
                                )
                    }

                    is SignUpCode.Event.ToProfileCreationCheckStatus -> {
                        if (isValidDestination()) findNavController().navigate(
                            SignUpCodeFragmentDirections
                                .actionSignUpCodeFragmentToProfileCreationProgressFragment(event.partnerId)
                        )
                    }

                    is SignUpCode.Event.OnChangeAddress -> {
                        // Setting the text here fires the watcher above again, so onAddressChanged
                        // also receives this replacement.
                        binding.startAddress.setText(event.span)
                        binding.startAddress.setSelection(event.cursorIndex)
                    }
                }
            }
        }
    }
}
