/*
 * Robolectric tests of sign-in: phone and password entry, partner and account choice, the check of
 * a token saved at start, and the links to recovery and sign-up. signInScreen() starts a
 * registered user on the sign-in screen, enter() types and submits, and pick() makes a spinner
 * choice through its listener. Each successful path ends on the web screen, whose login URL must
 * carry the token saved in shared preferences. The requests that TestHost records show what
 * reached the backend.
 */
package ru.torvinor

import android.content.Context
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import com.hbb20.CountryCodePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.torvinor.TestHost.click
import ru.torvinor.TestHost.destination
import ru.torvinor.TestHost.goesTo
import ru.torvinor.TestHost.latestToast
import ru.torvinor.TestHost.loginUrl
import ru.torvinor.TestHost.requests
import ru.torvinor.TestHost.toasts
import ru.torvinor.TestHost.type
import ru.torvinor.TestHost.waitUntil
import ru.torvinor.ui.MainActivity

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("ru.torvinor", Context.MODE_PRIVATE)

    /** A registered user on an online device: the app starts at sign-in. */
    private fun signInScreen(): MainActivity {
        TestHost.registered()
        return TestHost.launch().also { assertEquals(R.id.signInFragment, it.destination()) }
    }

    private fun MainActivity.enter(phone: String, password: String) {
        type(R.id.phone, phone)
        type(R.id.password, password)
        click(R.id.login)
    }

    /**
     * Unlike the recovery tests' check, a missing view fails the test here.
     */
    private fun MainActivity.visible(id: Int) = findViewById<View>(id)!!.visibility == View.VISIBLE

    private fun MainActivity.pick(spinner: Int, position: Int) {
        findViewById<Spinner>(spinner)!!.run { onItemSelectedListener!!.onItemSelected(this, null, position, 0) }
    }

    @Test
    fun signInStoresTokenAndOpensWebScreenWithLoginUrl() {
        val activity = signInScreen()
        activity.enter("9160000001", "secret1")
        activity.goesTo(R.id.webFragment)
        val token = prefs.getString("storedToken", null)!!
        // The login URL ends with exactly the token the app saved.
        assertEquals("https://front.example/?token=$token", activity.navController.loginUrl)
        // The typed 9160000001 is sent as 79160000001.
        assertTrue(requests("/auth/sso").last().contains("\"phone\":\"79160000001\""))
    }

    @Test
    fun wrongPasswordShowsBackendMessageAndKeepsScreenUsable() {
        val activity = signInScreen()
        activity.enter("9160000001", "wrong")
        waitUntil { latestToast() == "Неверный номер телефона или пароль" }
        assertEquals(R.id.signInFragment, activity.destination())
        // After a refused sign-in the phone field stays enabled for another try.
        assertTrue(activity.findViewById<View>(R.id.phone)!!.isEnabled)
    }

    @Test
    fun validationStopsBeforeTheServer() {
        val activity = signInScreen()
        val before = requests("/auth/sso").size
        activity.enter("9160000001", "")
        waitUntil { latestToast() == activity.getString(R.string.password_is_emtpy) }
        activity.enter("916", "secret1")
        waitUntil { latestToast() == activity.getString(R.string.phone_is_not_valid) }
        // Neither the empty password nor the three-digit phone reaches the backend.
        assertEquals(before, requests("/auth/sso").size)
    }

    @Test
    fun phoneWithSeveralPartnersSignsInWithChosenPartnerAndBackReturns() {
        val activity = signInScreen()
        activity.enter("9160000002", "secret2")
        waitUntil { activity.visible(R.id.partnerSelectRoot) }
        activity.click(R.id.back_partners)
        // Back from the partner choice shows the sign-in form again, and its fields still hold
        // what was typed.
        assertTrue(activity.visible(R.id.signInRoot))
        activity.click(R.id.login)
        waitUntil { activity.visible(R.id.partnerSelectRoot) }
        activity.pick(R.id.partners, 0)
        activity.click(R.id.confirm_partner)
        activity.goesTo(R.id.webFragment)
        // Position 0 is sent as partner 102.
        assertTrue(requests("/auth/sso").last().contains("\"partner_id\":102"))
    }

    @Test
    fun partnerWithSeveralUsersSignsInWithChosenAccount() {
        val activity = signInScreen()
        activity.enter("9160000002", "secret2")
        waitUntil { activity.visible(R.id.partnerSelectRoot) }
        activity.pick(R.id.partners, 1)
        activity.click(R.id.confirm_partner)
        // The partner at position 1 has several users, so the account choice follows.
        waitUntil { activity.visible(R.id.account_change_root) }
        activity.pick(R.id.available_users, 1)
        activity.click(R.id.confirm_user)
        activity.goesTo(R.id.webFragment)
        assertTrue(requests("/auth/sso").last().contains("\"user\":\"petrova\""))
    }

    /*
     * Each launch here is the application's first, as after a process start: a relaunch in the
     * same process finds the splash animation ended and checks the token before the splash
     * collects its events, so their order would depend on the machine's timing.
     */
    @Test
    fun storedTokenIsCheckedAtStartAndOpensTheWebScreen() {
        // Signs in through the backend directly to get a valid token without using the app's
        // screens.
        val answer = TestHost.post("auth/sso", "{\"phone\":\"79160000001\",\"password\":\"secret1\"}")
        // The pattern needs a space after the colon, as in the backend's answer.
        val token = Regex("\"token\": \"(\\w+)\"").find(answer)!!.groupValues[1]
        // commit() writes synchronously, so the token is saved before the app starts and reads it.
        prefs.edit().putString("storedToken", token).commit()
        val activity = TestHost.launch()
        activity.goesTo(R.id.webFragment)
        assertEquals("https://front.example/?token=$token", activity.navController.loginUrl)
        assertTrue(requests("/auth/check-mobile-app-token").last().contains(token))
    }

    @Test
    fun refusedStoredTokenReturnsToSignInWithItsMessage() {
        // A token the backend refuses, so the check at start must send the user back to sign-in.
        prefs.edit().putString("storedToken", "refused").commit()
        TestHost.launch().goesTo(R.id.signInFragment)
        waitUntil { latestToast() == "Сессия истекла, войдите снова" }
    }

    @Test
    fun signInLinksOpenRecoveryAndSignUp() {
        val activity = signInScreen()
        activity.click(R.id.forgot_password)
        activity.goesTo(R.id.passwordRecoveryFragment)
        activity.navController.popBackStack()
        // The sign-in view is built again after popBackStack, so the test waits for it.
        waitUntil { activity.findViewById<View>(R.id.register) != null }
        activity.enter("9160000001", "wrong")
        waitUntil { latestToast() == "Неверный номер телефона или пароль" }
        activity.click(R.id.register)
        activity.goesTo(R.id.signUpFragment)
        // The wrong-password message was shown once and not again on the way to sign-up.
        assertEquals(1, toasts("Неверный номер телефона или пароль"))
    }

    @Test
    fun countryWithoutAnExampleNumberKeepsThePhoneHint() {
        val activity = signInScreen()
        val hint = activity.findViewById<TextView>(R.id.phone)!!.hint
        // The hint must stay as it was, since AQ has no example number to take its place.
        activity.findViewById<CountryCodePicker>(R.id.loadFullNumber)!!.setCountryForNameCode("AQ")
        waitUntil { activity.findViewById<CountryCodePicker>(R.id.loadFullNumber)!!.selectedCountryNameCode == "AQ" }
        assertEquals(hint, activity.findViewById<TextView>(R.id.phone)!!.hint)
    }
}
