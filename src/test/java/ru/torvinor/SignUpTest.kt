package ru.torvinor

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.torvinor.TestHost.click
import ru.torvinor.TestHost.destination
import ru.torvinor.TestHost.goesTo
import ru.torvinor.TestHost.lastSms
import ru.torvinor.TestHost.latestToast
import ru.torvinor.TestHost.loginUrl
import ru.torvinor.TestHost.requests
import ru.torvinor.TestHost.type
import ru.torvinor.TestHost.waitUntil
import ru.torvinor.ui.MainActivity

@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    /**
     * The !! fails the test at once when the id is not in the current layout.
     */
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * Only VISIBLE counts, so INVISIBLE and GONE both read as not shown.
     */
    private fun MainActivity.shown(id: Int) = findViewById<View>(id)!!.visibility == View.VISIBLE

    /**
     * Each type and click idles the main looper, so all three fields hold their values before the
     * register button is pressed.
     */
    private fun MainActivity.signUp(phone: String, email: String, organisation: String) {
        type(R.id.phone, phone)
        type(R.id.email, email)
        type(R.id.partner, organisation)
        click(R.id.do_register)
    }

    /** A fresh install signs up [phone] and reaches the code screen. */
    private fun codeScreen(phone: String, organisation: String = "Лютик"): MainActivity =
        TestHost.launch().apply {
            signUp(phone, "boss@lutik.example", organisation)
            goesTo(R.id.signUpCodeFragment)
        }

    @Test
    fun signUpOpensCodeScreenWithTheAnsweredArguments() {
        // The phone is typed without a country code and comes back with it: "9161110001" becomes
        // "79161110001" in the arguments and in the confirmation message. The url argument carries
        // the organisation name as typed, while the start-address field shows lutik.pages.example.
        val activity = codeScreen("9161110001")
        val args = activity.navController.currentBackStackEntry!!.arguments!!
        assertEquals("79161110001", args.getString("phone"))
        assertEquals("boss@lutik.example", args.getString("email"))
        assertEquals("Лютик", args.getString("organisation"))
        assertEquals("sms", args.getString("type"))
        assertEquals(TestHost.RESEND, args.getInt("resend"))
        assertEquals("Лютик", args.getString("url"))
        assertEquals(activity.getString(R.string.confirmation_message, "79161110001"), activity.text(R.id.message))
        assertEquals("lutik.pages.example", activity.text(R.id.start_address))
    }

    @Test
    fun validationRunsInOrderAndCallsNothing() {
        // Each sign-up repairs the previous fault and adds the next one. Every toast therefore
        // shows that the earlier checks passed, in the order phone, email, organisation,
        // agreement.
        val activity = TestHost.launch()
        // The log keeps the requests of every earlier test, so the check compares counts instead
        // of expecting zero.
        val before = requests("/register/create").size
        fun shows(message: Int) = waitUntil { latestToast() == activity.getString(message) }
        activity.signUp("916", "boss@lutik.example", "Лютик")
        shows(R.string.phone_is_not_valid)
        activity.signUp("9161110002", "boss@", "Лютик")
        shows(R.string.email_is_not_valid)
        activity.signUp("9161110002", "boss@lutik.example", "")
        shows(R.string.organisation_must_not_empty)
        // The agreement box starts checked, and one click clears it for the last case.
        assertTrue(activity.findViewById<CheckBox>(R.id.agreementsChecked)!!.isChecked)
        activity.click(R.id.agreementsChecked)
        activity.signUp("9161110002", "boss@lutik.example", "Лютик")
        shows(R.string.agrrement_must_be_checked)
        assertEquals(before, requests("/register/create").size)
    }

    @Test
    fun backendRefusalIsShownAndEnteredValuesComeBack() {
        TestHost.launch().signUp("9160000001", "ivanov@romashka.example", "Ромашка")
        waitUntil { latestToast() == "Организация с этим номером уже зарегистрирована" }
        val again = TestHost.launch()
        assertEquals("ivanov@romashka.example", again.text(R.id.email))
        assertEquals("Ромашка", again.text(R.id.partner))
        assertEquals("+79160000001", again.findViewById<com.hbb20.CountryCodePicker>(R.id.loadFullNumber)!!.fullNumberWithPlus)
    }

    @Test
    fun legalDocumentLinksOpenTheirPdfInAChooser() {
        // Five clickable spans must open five different PDF addresses, each as a view intent
        // wrapped in a chooser.
        val activity = TestHost.launch()
        val title = activity.findViewById<TextView>(R.id.agreementsCheckedTitle)!!
        val text = title.text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        assertEquals(5, links.size)
        val opened = links.map { link ->
            link.onClick(title)
            // nextStartedActivity removes the intent it returns, so each link is matched with its
            // own chooser.
            val chooser = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.data!!.toString()
        }
        assertEquals(5, opened.toSet().size)
        assertTrue(opened.all { it.startsWith("https://api.app.example/files/employer/") && it.endsWith(".pdf") })
    }

    @Test
    fun codeFromTheSmsOpensProfileCreationAndAWrongCodeIsRefused() {
        val activity = codeScreen("9161110003")
        activity.type(R.id.code, "wrong")
        activity.click(R.id.confirm)
        waitUntil { latestToast() == "Неверный код" }
        activity.type(R.id.code, lastSms("79161110003"))
        activity.click(R.id.confirm)
        activity.goesTo(R.id.profileCreationProgressFragment)
        assertTrue(activity.navController.currentBackStackEntry!!.arguments!!.getLong("partnerId") > 0)
    }

    @Test
    fun changedStartAddressIsTransliteratedAndSent() {
        // The field stays disabled until the change link is pressed. Typed text is lowercased,
        // transliterated and stripped of spaces, so "Новый сайт.pages.example" becomes
        // "novyjsajt.pages.example". The verification request carries only the first label,
        // "novyjsajt".
        val activity = codeScreen("9161110004")
        assertFalse(activity.findViewById<View>(R.id.start_address)!!.isEnabled)
        activity.click(R.id.change_start_address)
        assertTrue(activity.findViewById<View>(R.id.start_address)!!.isEnabled)
        activity.type(R.id.start_address, "Новый сайт.pages.example")
        assertEquals("novyjsajt.pages.example", activity.text(R.id.start_address))
        activity.type(R.id.code, lastSms("79161110004"))
        activity.click(R.id.confirm)
        activity.goesTo(R.id.profileCreationProgressFragment)
        assertTrue(requests("/register/verification").last().contains("\"url\":\"novyjsajt\""))
    }

    @Test
    fun resendIsOfferedWhenTheTimerEndsAndRestartsIt() {
        val activity = codeScreen("9161110005")
        assertTrue(activity.shown(R.id.request_code_message))
        assertFalse(activity.shown(R.id.request_code))
        waitUntil { activity.shown(R.id.request_code) }
        activity.click(R.id.request_code)
        waitUntil { requests("/register/send-verification-code").any { it.contains("79161110005") } }
        waitUntil { activity.shown(R.id.request_code_message) && !activity.shown(R.id.request_code) }
        assertEquals(2, TestHost.backendLog.count { it.startsWith("SMS +79161110005") })
    }

    @Test
    fun profileCreationPollsUntilDoneThenOpensWeb() {
        // 50% must show on the progress screen before the web screen opens. Its login URL then
        // carries the token that the app stored.
        val activity = codeScreen("9161110006")
        activity.type(R.id.code, lastSms("79161110006"))
        activity.click(R.id.confirm)
        activity.goesTo(R.id.profileCreationProgressFragment)
        waitUntil { activity.text(R.id.progress_perents) == "50%" }
        activity.goesTo(R.id.webFragment)
        // Mode 0 is MODE_PRIVATE, the same preferences file that TestHost writes.
        val token = activity.getSharedPreferences("ru.torvinor", 0).getString("storedToken", null)
        assertEquals("https://front.example/?token=$token", activity.navController.loginUrl)
    }

    @Test
    fun profileCreationErrorIsShownAndPollingStops() {
        val activity = TestHost.launch()
        activity.navController.navigate(R.id.profileCreationProgressFragment, bundleOf("partnerId" to 999L))
        waitUntil { latestToast() == "Профиль не найден" }
        fun polls() = requests("/register/check-status").count { it.endsWith("{\"id\":999}") }
        val before = polls()
        Thread.sleep(2500)
        assertEquals(before, polls())
    }

    @Test
    fun backAndSignInLinksOfTheCodeScreen() {
        // Back keeps the form filled, so pressing register again without typing returns to the
        // code screen. The remaining links move between sign-in and sign-up.
        val activity = codeScreen("9161110007")
        activity.click(R.id.back)
        activity.goesTo(R.id.signUpFragment)
        activity.click(R.id.do_register)
        activity.goesTo(R.id.signUpCodeFragment)
        activity.click(R.id.to_main)
        activity.goesTo(R.id.signInFragment)
        activity.click(R.id.register)
        activity.goesTo(R.id.signUpFragment)
        activity.click(R.id.to_login)
        activity.goesTo(R.id.signInFragment)
    }
}
