/*
 * Runs the sign-up screen's phone form: a country picker joined to a phone field, forwarding the
 * typed number, the country and its maximum length to SignUpViewModel. A text watcher trims pasted
 * numbers that start with a Russian (7) or Belarusian (375) country code. Two coroutines tied to
 * the view lifecycle collect the view model's one-off events (toasts, navigation, trimming the
 * phone) and its restored phone state. The agreements line is built as styled text whose link
 * ranges are computed from string lengths, so the order the pieces are appended in must match the
 * offsets.
 */
package ru.torvinor.ui.signup.signup

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import ru.torvinor.config.COMA
import ru.torvinor.config.PersonalDataPoliticsUrl
import ru.torvinor.config.PublicOfferUrl
import ru.torvinor.config.UserAgreementForSiteUrl
import ru.torvinor.config.UserAgreementPersonalDataUrl
import ru.torvinor.config.UserLicenceUrl
import ru.torvinor.databinding.SignUpBinding
import ru.torvinor.extensions.digitsOnly
import ru.torvinor.extensions.getColor
import ru.torvinor.extensions.getLinkIntent
import ru.torvinor.extensions.getNumberLengthByCountryIsoName
import ru.torvinor.extensions.safeStartActivityWChooser
import ru.torvinor.extensions.showCustomToast

@AndroidEntryPoint
class SignUpFragment : Hilt_SignUpFragment() {

    private val TAG by lazy { SignUpFragment::class.simpleName }

    /**
     * Scoped to this fragment, so the saved country code and entered phone live as long as the
     * fragment does, across view recreation.
     */
    internal val viewModel: SignUpViewModel by viewModels()

    /**
     * Assigned in onCreateView; any use before that throws because the property is lateinit.
     */
    internal lateinit var binding: SignUpBinding

    /**
     * Filled in by Hilt before onViewCreated runs; it supplies the per-country number length used
     * by updatePhoneNumberLength.
     */
    @Inject
    lateinit var phoneNumberUtil: PhoneNumberUtil

    /**
     * Navigating with an action the current destination does not own throws in the Navigation
     * library, so every navigate below first checks that this screen is still current, e.g. when a
     * second event arrives after the first navigation.
     */
    private fun isValidDestination(): Boolean {
        return findNavController().currentDestination != null && findNavController().currentDestination!!.id == R.id.signUpFragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Binding to viewLifecycleOwner keeps data-bound observers tied to the view, not to the
        // longer-lived fragment.
        binding = DataBindingUtil.inflate<SignUpBinding>(layoutInflater, R.layout.fragment_signup, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel

        // Linking the field to the picker is what makes fullNumber combine the selected country's
        // calling code with the typed digits, as read in the watcher below.
        binding.loadFullNumber.registerCarrierNumberEditText(binding.phone)
        binding.loadFullNumber.setPhoneNumberValidityChangeListener {
            viewModel.onPhoneValid(it)
        }
        // On each country change the code is saved for later restore and the maximum length is
        // recalculated for the new country.
        binding.loadFullNumber.setOnCountryChangeListener {
            val code = binding.loadFullNumber.selectedCountryNameCode
            viewModel.saveSelectedCountryCode(code)
            updatePhoneNumberLength()
        }

        // Run once for the picker's initial country, before any change event has fired.
        updatePhoneNumberLength()

        // ClickableSpan only reacts to taps when the TextView has LinkMovementMethod; the
        // transparent highlight hides the tap background.
        binding.agreementsCheckedTitle.movementMethod = LinkMovementMethod.getInstance()
        binding.agreementsCheckedTitle.highlightColor = getColor(R.color.transparent)
        binding.agreementsCheckedTitle.text = getAgreementsAndUserRules()
        binding.phone.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(phone: Editable?) {
                // The raw text is saved before any trimming below, so the view model sees each
                // intermediate value.
                viewModel.saveEnteredPhone(binding.phone.text.toString())
                phone?.let {
                    if (it.isNotEmpty()) {
                        // Only the last character is checked, so one non-digit typed at the end is
                        // dropped; removeLastCharOfPhone calls setText, which runs this watcher
                        // again on the shorter text before the code below continues.
                        if (!it.last().isDigit()) {
                            removeLastCharOfPhone()
                        }
                    }
                }

                /* Телефон может быть начат цифрами кода страны, например. 7XXXXXXXXXX или 375XXXXXXXXX.
            * Для РФ и РБ мы оставляем только последние 10 или 9 цифр соответственно.
            * */
                val digitsPhone = binding.phone.text.toString().digitsOnly()
                // Example: pasting "+7 916 123-45-67" gives digits "79161234567", eleven long and
                // starting with 7, so the field becomes "9161234567"; setText reruns the watcher,
                // and with ten digits it reaches the else branch.
                if (digitsPhone.isNotEmpty() && digitsPhone.length == 11 && digitsPhone.startsWith("7")) {
                    binding.phone.setText(digitsPhone.takeLast(10))
                    binding.phone.setSelection(binding.phone.length())
                } else if (digitsPhone.isNotEmpty() && digitsPhone.length == 12 && digitsPhone.startsWith("375")) {
                    // Example: "375291234567" has twelve digits starting with 375 and is cut to
                    // "291234567"; other lengths or prefixes are left as typed.
                    binding.phone.setText(digitsPhone.takeLast(9))
                    binding.phone.setSelection(binding.phone.length())
                } else {
                    // Only the combined number from the picker, country code included, reaches the
                    // view model, stripped to digits.
                    viewModel.onPhoneChanged(binding.loadFullNumber.fullNumber.digitsOnly())
                }


            }
        })

        /* Восстанавливает сохранённый код страны, если он отличается от выбранного */
        val code = viewModel.getSavedSelectedCountryCode()
        // Done after the listeners and the watcher are registered, and only when the saved code
        // differs from the picker's current one.
        if (binding.loadFullNumber.selectedCountryNameCode != code) binding.loadFullNumber.setCountryForNameCode(code)
        subscribeToViewModel(viewModel)

    }

    internal fun removeLastCharOfPhone() {
        val number = binding.phone.text.toString()
        // On empty text this takes zero characters, so it never goes below an empty string.
        val clearedNumber = number.take(if (number.isNotEmpty()) number.length - 1 else 0)
        binding.phone.setText(clearedNumber)
        binding.phone.setSelection(binding.phone.length())
    }

    private fun subscribeToViewModel(viewModel: SignUpViewModel) {
        // launchWhenStarted pauses collection while the view is below STARTED, so events are not
        // handled while the screen is stopped.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.event.collect { event ->
                when (event) {
                    is SignUp.Event.ShowMessage -> {
                        showCustomToast(event.message)
                    }
                    is SignUp.Event.ToSignUpCode -> {
                        if (isValidDestination()) {
                            findNavController().navigate(
                                SignUpFragmentDirections.actionSignUpFragmentToSignUpCodeFragment(
                                    event.phone,
                                    event.email,
                                    event.organisation,
                                    event.type,
                                    event.resend,
                                    event.url
                                )
                            )
                        }
                    }
                    // Both events lead to the same sign-in action.
                    SignUp.Event.ToAuthArea,
                    SignUp.Event.OnSignIn,
                    -> {
                        if (isValidDestination()) findNavController().navigate(SignUpFragmentDirections.actionSignUpFragmentToSignIngFragment())
                    }
                    // Each event removes exactly one trailing character.
                    SignUp.Event.OnCropPhoneLength -> {
                        removeLastCharOfPhone()
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Nothing is restored unless a full phone was saved; the country is applied after the
            // full number so a saved selection wins over the one fullNumber chose.
            viewModel.restoredPhone.collect { (phone, enteredPhone, selectedCode) ->
                if (phone != null) {
                    binding.loadFullNumber.fullNumber = phone
                    selectedCode?.let {
                        binding.loadFullNumber.setCountryForNameCode(it)
                    }
                    // phone_countries is split on COMA and uppercased before comparing with the
                    // picker's ISO code, so lowercase entries in the resource still match; any
                    // unlisted country falls back to RU.
                    val supportedPhone = getString(R.string.phone_countries).split(COMA).map { it.uppercase() }.contains(binding.loadFullNumber.selectedCountryNameCode)
                    if (!supportedPhone) {
                        binding.loadFullNumber.setCountryForNameCode("RU")
                    }
                    if (!enteredPhone.isNullOrEmpty()) {
                        // The typed part is written about 200 ms later on the main thread, so it
                        // arrives after the number and country changes above.
                        CoroutineScope(Dispatchers.Unconfined).launch {
                            delay(200)
                            withContext(Dispatchers.Main) {
                                binding.phone.setText(enteredPhone)
                            }
                        }
                    }
                }
            }
        }
    }


    /* Вычисляет максимальную длину телефона для выбранной страны и передаёт её во ViewModel */
    private fun updatePhoneNumberLength() {
        // When no length is known for the ISO code, the extension returns null and the view model
        // keeps its previous maximum.
        phoneNumberUtil.getNumberLengthByCountryIsoName(
            binding.loadFullNumber.selectedCountryNameCode
        )?.let {
            viewModel.setPhoneMaxLength(it)
        }
    }

    /**
     * Builds "accept text" + " " + five documents joined by ", ", greys out the acceptance text
     * and makes each document a link that opens its URL through a chooser.
     */
    private fun getAgreementsAndUserRules(): SpannableStringBuilder {
        val agreementsAndUserRules = SpannableStringBuilder()
        val userAgreementAccept = getString(R.string.user_terms_accept)
        val userPolitics = getString(R.string.user_personal_data_politics)
        val usAgreement = getString(R.string.usr_agreement_for_site)
        val userData = getString(R.string.user_personal_data)
        val userLicence = getString(R.string.user_licence)
        val publicOffer = getString(R.string.public_ofert)

        /*
        * Позиции индексов  для спанов
        * */
        val userPoliticsEnd = userAgreementAccept.length + 1
        // Each boundary is the previous one plus the next piece's length, and the +1 or +2 counts
        // the " " or ", " appended before that piece. Example: with a 10-character acceptance text
        // and a 20-character first document, that document spans 11 to 31, and the next span
        // begins at 31, on its leading comma.
        val usAgreementEnd = userPoliticsEnd + userPolitics.length
        val usAgreementForSiteEnd = usAgreementEnd + usAgreement.length + 2
        val publicOfferEnd = usAgreementForSiteEnd + userData.length + 2
        val userLicenceEnd = publicOfferEnd + userLicence.length + 2
        val userLicenceForProgramsEnd = userLicenceEnd + publicOffer.length + 2

        // Set from index 0 with SPAN_INCLUSIVE_EXCLUSIVE, so text appended later at the end does
        // not take the grey colour.
        val spanAgreement = ForegroundColorSpan(getColor(R.color.regular_grey))


        val start = agreementsAndUserRules.length
        agreementsAndUserRules.append(userAgreementAccept)
        agreementsAndUserRules.setSpan(
            spanAgreement,
            start,
            agreementsAndUserRules.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )


        agreementsAndUserRules.append(" ")
        agreementsAndUserRules.append(userPolitics)
        agreementsAndUserRules.append(", ")
        agreementsAndUserRules.append(usAgreement)
        agreementsAndUserRules.append(", ")
        agreementsAndUserRules.append(userData)
        agreementsAndUserRules.append(", ")
        agreementsAndUserRules.append(userLicence)
        agreementsAndUserRules.append(", ")
        agreementsAndUserRules.append(publicOffer)

        // Covers exactly the first document's text; each later span starts at the preceding ", ",
        // so that separator is part of the clickable and underlined range.
        agreementsAndUserRules.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val webpage = getLinkIntent(PersonalDataPoliticsUrl)
                val chooserTitle = getString(R.string.hint_choice_activity)
                safeStartActivityWChooser(webpage, chooserTitle)
            }

            // Runs each time the link is drawn, overriding the default link colour and forcing an
            // underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = requireContext().getColor(R.color.term_of_use)
                ds.isUnderlineText = true
            }
        }, userPoliticsEnd, usAgreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        // The range is the ", " plus the site agreement text, opening UserAgreementForSiteUrl.
        agreementsAndUserRules.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val webpage = getLinkIntent(UserAgreementForSiteUrl)
                val chooserTitle = getString(R.string.hint_choice_activity)
                safeStartActivityWChooser(webpage, chooserTitle)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = requireContext().getColor(R.color.term_of_use)
                ds.isUnderlineText = true
            }
        }, usAgreementEnd, usAgreementForSiteEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)



        // The range is the ", " plus the personal-data text, opening UserAgreementPersonalDataUrl.
        agreementsAndUserRules.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val webpage = getLinkIntent(UserAgreementPersonalDataUrl)
                val chooserTitle = getString(R.string.hint_choice_activity)
                safeStartActivityWChooser(webpage, chooserTitle)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = requireContext().getColor(R.color.term_of_use)
                ds.isUnderlineText = true
            }
        }, usAgreementForSiteEnd, publicOfferEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        // The range is the ", " plus the licence text, opening UserLicenceUrl.
        agreementsAndUserRules.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val webpage = getLinkIntent(UserLicenceUrl)
                val chooserTitle = getString(R.string.hint_choice_activity)
                safeStartActivityWChooser(webpage, chooserTitle)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = requireContext().getColor(R.color.term_of_use)
                ds.isUnderlineText = true
            }
        }, publicOfferEnd, userLicenceEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)




        // The last range ends exactly at the end of the builder, since no text follows
        // publicOffer.
        agreementsAndUserRules.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val webpage = getLinkIntent(PublicOfferUrl)
                val chooserTitle = getString(R.string.hint_choice_activity)
                safeStartActivityWChooser(webpage, chooserTitle)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = requireContext().getColor(R.color.term_of_use)
                ds.isUnderlineText = true
            }
        }, userLicenceEnd, userLicenceForProgramsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        return agreementsAndUserRules
    }

}
