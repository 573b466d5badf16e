/*
 * Runs the password-recovery screen, where the user enters a phone number with a country picker
 * and a login, then picks a partner. The fragment forwards every edit and country change to
 * PasswordRecoveryViewModel. It then collects two flows from that view model. One restores a
 * previously entered phone. The other drives navigation, toasts, phone-length cropping and the
 * partner spinner. The phone watcher also trims pasted numbers that carry the 7 or 375 dialling
 * prefix down to the local part.
 */
package ru.torvinor.ui.password.recovery

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.torvinor.R
import ru.torvinor.databinding.PasswordRecoveryBinding
import ru.torvinor.extensions.digitsOnly
import ru.torvinor.extensions.getNumberLengthByCountryIsoName
import ru.torvinor.extensions.showCustomToast
import ru.torvinor.ui.adapter.PartnerSpinnerAdapter

@AndroidEntryPoint
class PasswordRecoveryFragment : Hilt_PasswordRecoveryFragment() {

    lateinit var binding: PasswordRecoveryBinding

    internal val viewModel by viewModels<PasswordRecoveryViewModel>()

    @Inject
    lateinit var phoneNumberUtil: PhoneNumberUtil

    /**
     * Builds a PhoneNumberUtil from the fragment's context. The country listener and the initial
     * length lookup in onViewCreated both use this instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        phoneNumberUtil = PhoneNumberUtil.createInstance(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_password_recovery,
            container,
            false
        )
        // Ties data-binding observation to the view's lifecycle rather than the fragment's, so
        // bound values stop updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        // Links the phone EditText to the country picker, so fullNumber reflects the selected
        // country plus the typed digits.
        binding.loadFullNumber.registerCarrierNumberEditText(binding.phone)

        binding.loadFullNumber.setPhoneNumberValidityChangeListener { isValid ->
            viewModel.onPhoneValid(isValid)
        }

        // On every country change, the ISO code is saved and the maximum number length is pushed
        // to the view model. No length is set when the lookup returns null.
        binding.loadFullNumber.setOnCountryChangeListener {
            viewModel.saveSelectedCountryCode(binding.loadFullNumber.selectedCountryNameCode)
            phoneNumberUtil.getNumberLengthByCountryIsoName(
                binding.loadFullNumber.selectedCountryNameCode
            )?.let {
                viewModel.setMaxLengthOfNumber(it)
            }
        }

        // Sets the length limit once for whichever country is selected when the view is created,
        // since the listener above only fires on later changes.
        phoneNumberUtil.getNumberLengthByCountryIsoName(
            binding.loadFullNumber.selectedCountryNameCode
        )?.let {
            viewModel.setMaxLengthOfNumber(it)
        }

        binding.phone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                with(binding.phone.text) {
                    // Saves the raw text before any trimming below, so the saved value can still
                    // hold a trailing non-digit or a pasted prefix.
                    viewModel.saveEnteredPhone(this.toString())

                    // Strips a trailing non-digit. Because setText re-enters this watcher, the
                    // stripping repeats until the text ends in a digit or is empty.
                    if (!this.isNullOrEmpty() && !last().isDigit()) {
                        removeLastCharOfPhone()
                    }

                    // Pasted numbers keep their country prefix. For example "+7 912 345-67-89"
                    // becomes the digits 79123456789, which has 11 digits starting with 7. The
                    // field is then rewritten to the last 10, "9123456789". The rewrite re-runs
                    // this watcher with 10 digits, which falls through to onPhoneChanged, so the
                    // trimming does not loop.
                    val cleaningPhone = binding.phone.text.toString().digitsOnly()
                    if (cleaningPhone.isNotEmpty() && cleaningPhone.length == 11 && cleaningPhone.startsWith(
                            "7"
                        )
                    ) {
                        binding.phone.setText(cleaningPhone.takeLast(10))
                        // установка курсора в конец
                        binding.phone.setSelection(binding.phone.length())
                    } else {
                        // The same trimming for 12-digit numbers starting with 375. For example
                        // 375291234567 is rewritten to its last 9 digits, 291234567.
                        if (cleaningPhone.isNotEmpty() && cleaningPhone.length == 12 && cleaningPhone.startsWith(
                                "375"
                            )
                        ) {
                            binding.phone.setText(cleaningPhone.takeLast(9))
                            binding.phone.setSelection(binding.phone.length())
                        } else {
                            // Only untrimmed text reaches here. The view model receives the
                            // picker's full number with every non-digit removed, including its
                            // country code.
                            viewModel.onPhoneChanged(binding.loadFullNumber.fullNumber.digitsOnly())
                        }
                    }
                }
            }
        })

        binding.login.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                viewModel.onUpdateLogin(binding.login.text.toString())
            }
        })

        // Fills the spinner with whatever partners the current state already holds, or an empty
        // list when the state or its value is null. An OnSelectPartner event replaces this adapter
        // later.
        binding.partners.adapter = PartnerSpinnerAdapter(
            requireContext(),
            R.layout.item_partner_spinner,
            binding.viewModel?.state?.value?.availablePartners ?: listOf()
        )
        // Reapplies the saved country only when it differs from the picker's current one.
        val countryCode = viewModel.getSavedSelectedCountryCode()
        if (binding.loadFullNumber.selectedCountryNameCode != countryCode)
            binding.loadFullNumber.setCountryForNameCode(countryCode)
        subscribeToViewModel(viewModel)
    }

    private fun subscribeToViewModel(viewModel: PasswordRecoveryViewModel) {
        // launchWhenStarted suspends collection while the view is below STARTED, so binding is not
        // touched when the view is not visible.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The three nullable parts are applied in order. Nothing is applied unless a formatted
            // number is present. The country is set only when non-null. The local digits are
            // applied only when non-empty.
            viewModel.restoredPhone.collect { (formattedNumber, clearNumber, codeCountry) ->
                if (formattedNumber != null) {
                    binding.loadFullNumber.fullNumber = formattedNumber
                    if (codeCountry != null) {
                        binding.loadFullNumber.setCountryForNameCode(codeCountry)
                    }
                    if (clearNumber != null && clearNumber.isNotEmpty()) {
                        // put the partly entered phone back after a short delay, on the main thread
                        CoroutineScope(Dispatchers.Unconfined).launch {
                            delay(200)
                            withContext(Dispatchers.Main) {
                                binding.phone.setText(clearNumber)
                            }
                        }
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.event.collect { event ->
                if (event != PasswordRecovery.Event.Dummy) {
                    when {
                        event == PasswordRecovery.Event.OnCropPhoneLength -> {
                            removeLastCharOfPhone()
                        }
                        event == PasswordRecovery.Event.OnBack -> {
                            // Navigation runs only while this fragment is still the current
                            // destination, so a repeated event after leaving the screen does not
                            // act on another destination.
                            if (isValidDestination())
                                findNavController().popBackStack()
                        }
                        event is PasswordRecovery.Event.OnMessage -> {
                            showCustomToast(event.message)
                        }
                        event is PasswordRecovery.Event.OnDropPasswordSuccess -> {
                            if (isValidDestination()) {
                                findNavController().navigate(
                                    PasswordRecoveryFragmentDirections.actionPasswordRecoveryFragmentToPasswordRecoveryCodeFragment(
                                        phone = event.phone,
                                        resend = event.resend ?: -1,
                                        partnerId = event.partnerId,
                                        login = event.login
                                    )
                                )
                            }
                        }
                        event is PasswordRecovery.Event.OnSelectPartner -> {
                            binding.partners.adapter =
                                PartnerSpinnerAdapter(
                                    requireContext(),
                                    R.layout.item_partner_spinner,
                                    event.partners
                                )
                            binding.partners.onItemSelectedListener =
                                object : AdapterView.OnItemSelectedListener {
                                    override fun onItemSelected(
                                        parent: AdapterView<*>?,
                                        view: View?,
                                        position: Int,
                                        id: Long
                                    ) {
                                        // The position indexes event.partners, the same list given
                                        // to the adapter above, so spinner rows and partners line
                                        // up.
                                        viewModel.onPartnerSelect(event.partners[position])
                                    }

                                    override fun onNothingSelected(parent: AdapterView<*>?) {
                                    }
                                }
                        }
                    }
                }
            }
        }
    }

    /**
     * True only when the NavController's current destination is passwordRecoveryFragment. It is
     * false when there is no current destination.
     */
    internal fun isValidDestination() =
        findNavController().currentDestination?.id == R.id.passwordRecoveryFragment

    /**
     * Drops the final character and moves the cursor to the end. An empty field stays empty
     * because the end index becomes 0. For example "12a" becomes "12". Because setText also
     * triggers the phone watcher, the shortened text is saved and checked again.
     */
    internal fun removeLastCharOfPhone() {
        binding.phone.setText(binding.phone.text.toString().substring(
            startIndex = 0,
            endIndex = if (binding.phone.text.toString().isNotEmpty()) binding.phone.text.toString().length - 1 else 0
        )
        )
        binding.phone.setSelection(
            binding.phone.length()
        )
    }
}
