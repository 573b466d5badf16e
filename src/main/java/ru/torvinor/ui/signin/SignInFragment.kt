/*
 * Runs the sign-in screen, binding a phone field and a country picker (loadFullNumber) to
 * SignInViewModel. The fragment also reacts to the view model's event flow by navigating, showing
 * toasts, or filling the account and partner spinners. onViewCreated asks the view model to
 * restore the phone, starts the flow collectors, wires the picker and a text watcher, and finally
 * restores the saved country. The watcher drops a trailing non-digit, cuts pasted numbers with a 7
 * or 375 prefix down to the local part, and otherwise reports the picker's full number digits.
 * Navigation happens only while this fragment is the current destination.
 */
package ru.torvinor.ui.signin

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.torvinor.R
import ru.torvinor.config.COMA
import ru.torvinor.databinding.SigninBinding
import ru.torvinor.extensions.digitsOnly
import ru.torvinor.extensions.getNumberLengthByCountryIsoName
import ru.torvinor.extensions.showCustomToast
import ru.torvinor.ui.adapter.PartnerSpinnerAdapter
import ru.torvinor.ui.signin.multiple_account.AccountSpinnerAdapter

@AndroidEntryPoint
class SignInFragment : Hilt_SignInFragment() {

    /**
     * Tag for the debug log written when partial phone text is restored.
     */
    private val TAG by lazy {
        SignInFragment::class.simpleName
    }

    private val viewModel: SignInViewModel by viewModels()
    private lateinit var binding: SigninBinding

    @Inject
    lateinit var phoneNumberUtil: PhoneNumberUtil

    /**
     * Assigns phoneNumberUtil from the context before onViewCreated reads it for number lengths.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        phoneNumberUtil = PhoneNumberUtil.createInstance(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<SigninBinding>(
            inflater,
            R.layout.fragment_signin,
            container,
            false
        ).apply {
            // Ties data binding observers to the view's lifecycle rather than the fragment's, so
            // they stop when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            // The restore request is issued first, but the collectors launched by
            // subscribeToViewModel run only once the view reaches STARTED, after the rest of
            // onViewCreated has wired the picker and the watcher.
            onRestorePhoneOnStart()
            subscribeToViewModel(this)
        }


        binding.viewModel = viewModel


        // Links the phone field to the picker, whose fullNumber is read in the watcher below.
        binding.loadFullNumber.registerCarrierNumberEditText(binding.phone)
        binding.loadFullNumber.setPhoneNumberValidityChangeListener { isValid ->
            viewModel.onPhoneValid(isValid)
        }
        // On each country change, the code is saved and the max length updated; a null length
        // leaves the previous limit in place.
        binding.loadFullNumber.setOnCountryChangeListener {
            viewModel.saveSelectedCountryCode(binding.loadFullNumber.selectedCountryNameCode)

            val selectedCountryNameCode = binding.loadFullNumber.selectedCountryNameCode
            phoneNumberUtil.getNumberLengthByCountryIsoName(selectedCountryNameCode)?.let {
                viewModel.setMaxLengthOfNumber(it)
            }
        }
        // The listener covers later changes; this sets the limit for the country selected now.
        phoneNumberUtil.getNumberLengthByCountryIsoName(binding.loadFullNumber.selectedCountryNameCode)
            ?.let {
                viewModel.setMaxLengthOfNumber(it)
            }

        binding.phone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {

                val text = binding.phone.text
                // Saves the raw text before any trimming, so the saved value can still end with a
                // non-digit.
                viewModel.saveEnteredPhone(text.toString())

                // For example, typing "912a" sets the field to "912" through
                // removeLastCharOfPhone. That setText re-enters this watcher, and this call then
                // continues with the already trimmed text read below.
                if (text != null && text.isNotEmpty() && !text.last().isDigit()) {
                    removeLastCharOfPhone()
                }
                val digitPhone = binding.phone.text.toString().digitsOnly()
                with(digitPhone) {
                    // Pasting "+7 912 345 67 89" gives the digits "79123456789" (11 digits,
                    // leading 7), so the field becomes "9123456789". The setText re-enters the
                    // watcher, and the 10 digits then reach the final branch.
                    if (digitPhone.isNotEmpty() && digitPhone.length == 11 && digitPhone.startsWith(
                            "7"
                        )
                    ) {  //set user phone without country code
                        binding.phone.setText(digitPhone.takeLast(10))
                        // setText leaves the cursor at the start, so it is moved to the end.
                        binding.phone.setSelection(binding.phone.length())

                    } else if (digitPhone.isNotEmpty() && digitPhone.length == 12 && digitPhone.startsWith(
                            "375"
                        )
                    ) {
                        // For example, "375291234567" (12 digits, leading 375) becomes
                        // "291234567".
                        binding.phone.setText(digitPhone.takeLast(9))
                        binding.phone.setSelection(binding.phone.length())
                    } else {
                        //handle phone input
                        binding.loadFullNumber.fullNumber
                            .also {
                                // Reports the picker's full number, country code plus typed
                                // digits, with non-digits stripped.
                                viewModel.onPhoneChanged(it.digitsOnly())
                            }


                    }
                }
            }
        })

        // Reapplies the saved country only if it differs from the current one. A saved code
        // missing from the uppercased phone_countries list falls back to "RU".
        val code = viewModel.getSavedSelectedCountryCode()
        if (binding.loadFullNumber.selectedCountryNameCode != code) {
            val listOfCountry = getString(R.string.phone_countries).split(COMA)
                .map { it.uppercase(Locale.ROOT) }
            binding.loadFullNumber.setCountryForNameCode(if (listOfCountry.contains(code)) code else "RU")
        }
    }


    /**
     * Navigating with an action that belongs to another destination throws, so the navigation
     * events below are dropped unless signInFragment is current.
     */
    private fun isValidDestination(): Boolean {
        val currentDestination = findNavController().currentDestination
        return null != currentDestination && currentDestination.id == R.id.signInFragment
    }


    private fun subscribeToViewModel(viewModel: SignInViewModel) {
        // Collection waits while the view is below STARTED and is cancelled when the view
        // lifecycle ends.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel
                .event
                .collect { event ->

                    when (event) {
                        SignIn.Event.Dummy -> {/* Dummy */
                        }
                        SignIn.Event.OnRegister -> {
                            if (isValidDestination()) {
                                with(findNavController()) {
                                    navigate(
                                        SignInFragmentDirections.actionSignIngFragmentToSignUpFragment(
                                            null
                                        )
                                    )
                                }
                            }
                        }
                        // Trims the last character; the resulting text change runs through the
                        // watcher again.
                        SignIn.Event.OnCropPhoneLength -> removeLastCharOfPhone()
                        is SignIn.Event.OnChooseAccount -> {
                            // Each OnChooseAccount replaces both the adapter and the listener. The
                            // listener captures the same event.users list the adapter shows, so
                            // position indexes the matching user.
                            binding.availableUsers.adapter =
                                AccountSpinnerAdapter(requireContext(), event.users)
                            binding.availableUsers.onItemSelectedListener =
                                object : AdapterView.OnItemSelectedListener {
                                    override fun onItemSelected(
                                        p0: AdapterView<*>?,
                                        p1: View?,
                                        position: Int,
                                        p3: Long
                                    ) {
                                        viewModel.onUserSelect(event.users[position])
                                    }

                                    override fun onNothingSelected(p0: AdapterView<*>?) {

                                    }
                                }
                        }
                        is SignIn.Event.OnMessage -> {
                            showCustomToast(event.message)
                        }
                        is SignIn.Event.OnSuccessLogin -> {
                            if (isValidDestination()) {
                                with(findNavController()) {
                                    navigate(
                                        SignInFragmentDirections.actionSignInFragmentToWebFragment(
                                            event.loginUrl
                                        )
                                    )
                                }
                            }
                        }

                        SignIn.Event.OnForgetPassword -> {
                            if (isValidDestination()) {
                                with(findNavController()) {
                                    navigate(
                                        SignInFragmentDirections.actionSignInFragmentToPasswordRecoveryFragment()
                                    )
                                }
                            }
                        }
                        is SignIn.Event.OnSelectPartner -> {
                            // Same pattern as the account spinner: the listener indexes the
                            // event.partners list that this adapter displays.
                            binding.partners.adapter = PartnerSpinnerAdapter(
                                requireContext(),
                                R.layout.item_partner_spinner,
                                event.partners
                            )
                            binding.partners.onItemSelectedListener =
                                object : AdapterView.OnItemSelectedListener {
                                    override fun onItemSelected(
                                        p0: AdapterView<*>?,
                                        p1: View?,
                                        position: Int,
                                        p3: Long
                                    ) {
                                        viewModel.onPartnerSelect(event.partners[position])
                                    }

                                    override fun onNothingSelected(p0: AdapterView<*>?) {

                                    }
                                }
                        }
                        // OnBack, like Dummy, needs no action here.
                        SignIn.Event.OnBack -> {

                        }
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel
                .restoredPhone
                .collect { triple ->
                    val enteredNumber = triple.first
                    // The triple holds the full number, then the partially typed field text, then
                    // the country code.
                    val enteredPartly = triple.second
                    val country = triple.third

                    // Nothing is restored when the full number is null, even if the other two
                    // parts are set.
                    if (enteredNumber != null) {
                        // The full number is applied first, then the country.
                        binding.loadFullNumber.setFullNumber(enteredNumber)
                        country?.also {
                            binding.loadFullNumber.setCountryForNameCode(it)
                        }
                        if (enteredPartly != null && enteredPartly.isNotEmpty()) {
                            Log.d(TAG, "subscribeToViewModel: restore partly: $enteredPartly")
                            // The partial text is written 200 ms later on the main thread, after
                            // the full number and country have been applied.
                            CoroutineScope(Dispatchers.Unconfined).launch {
                                delay(200L)

                                withContext(Dispatchers.Main) {
                                    binding.phone.setText(enteredPartly)
                                }
                            }
                        }

                    }
                }
        }
    }

    /**
     * Empty text drops nothing but is still set again, which triggers the watcher; the cursor is
     * then moved to the end.
     */
    private fun removeLastCharOfPhone() {
        val currentPhone = binding.phone.text.toString()
        currentPhone
            .dropLast(if (currentPhone.isNotEmpty()) 1 else 0)
            .also {
                binding.phone.setText(it)
                binding.phone.setSelection(binding.phone.length())
            }
    }
}
