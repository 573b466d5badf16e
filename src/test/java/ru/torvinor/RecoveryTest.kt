/*
 * Robolectric tests of password recovery, covering the phone form, the partner and login steps,
 * the code screen with its resend countdown, and the code check that ends on the web screen.
 * recoveryScreen() opens the recovery form as a registered user, and loginStep() goes on with a
 * phone that has several partners. Tests count recorded recovery requests before and after an
 * action to show whether the app called the backend. args() reads the code screen's navigation
 * arguments.
 */
package ru.torvinor

import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.Spinner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import ru.torvinor.TestHost.toasts
import ru.torvinor.TestHost.type
import ru.torvinor.TestHost.waitUntil
import ru.torvinor.ui.MainActivity

@RunWith(RobolectricTestRunner::class)
class RecoveryTest {
    /** A registered user opens password recovery from sign-in. */
    private fun recoveryScreen(): MainActivity {
        TestHost.registered()
        return TestHost.launch().apply {
            click(R.id.forgot_password)
            goesTo(R.id.passwordRecoveryFragment)
            // The form's button exists only once the new screen's view is built.
            waitUntil { findViewById<View>(R.id.drop_password) != null }
        }
    }

    private fun MainActivity.dropPassword(phone: String) {
        type(R.id.phone, phone)
        click(R.id.drop_password)
    }

    /** A phone with several partners, its second partner (several accounts) chosen: the login step. */
    private fun loginStep() = recoveryScreen().apply {
        dropPassword("9160000002")
        waitUntil { shown(R.id.partnerSelectRoot) }
        // Position 1, the second partner, is chosen through the spinner's listener, as a user's
        // pick would be.
        findViewById<Spinner>(R.id.partners)!!.run { onItemSelectedListener!!.onItemSelected(this, null, 1, 0) }
        click(R.id.confirm)
        waitUntil { shown(R.id.loginSelectRoot) }
    }

    /**
     * A missing view counts as hidden rather than failing the test.
     */
    private fun MainActivity.shown(id: Int) = findViewById<View>(id)?.visibility == View.VISIBLE

    /**
     * After goesTo, these are the code screen's arguments.
     */
    private fun MainActivity.args() = navController.currentBackStackEntry!!.arguments!!

    @Test
    fun validPhoneOpensCodeScreenAndInvalidOneCallsNothing() {
        val activity = recoveryScreen()
        val before = requests("/auth/phone-password-recovery ").size
        activity.dropPassword("916")
        waitUntil { latestToast() == activity.getString(R.string.phone_is_not_valid) }
        // The three-digit phone is refused before any request is sent.
        assertEquals(before, requests("/auth/phone-password-recovery ").size)
        activity.dropPassword("9160000001")
        activity.goesTo(R.id.passwordRecoveryCodeFragment)
        // With no partner step, the typed 9160000001 arrives as 79160000001, with partnerId -1 and
        // no login.
        assertEquals("79160000001", activity.args().getString("phone"))
        assertEquals(-1, activity.args().getInt("partnerId"))
        assertNull(activity.args().getString("login"))
    }

    @Test
    fun partnerStepThenLoginStepConfirmWithThem() {
        val activity = loginStep()
        // The partner at position 1 is sent as partner_id 103.
        assertTrue(requests("/auth/phone-password-recovery ").last().contains("\"partner_id\":103"))
        activity.type(R.id.login, "petrova")
        activity.click(R.id.confirm_login)
        activity.goesTo(R.id.passwordRecoveryCodeFragment)
        assertEquals(103, activity.args().getInt("partnerId"))
        assertEquals("petrova", activity.args().getString("login"))
    }

    @Test
    fun backWalksLoginPartnerPhoneThenLeaves() {
        val activity = loginStep()
        activity.click(R.id.back_login)
        // Each back press undoes one step: login, then partner, then the phone form, and the last
        // one leaves for sign-in.
        waitUntil { activity.shown(R.id.partnerSelectRoot) && !activity.shown(R.id.loginSelectRoot) }
        activity.click(R.id.back)
        waitUntil { activity.shown(R.id.partnerRecovery) && !activity.shown(R.id.partnerSelectRoot) }
        activity.click(R.id.back_partners)
        activity.goesTo(R.id.signInFragment)
    }

    @Test
    fun runningCountdownGoesStraightToTheCodeScreen() {
        val activity = recoveryScreen()
        activity.dropPassword("9160000003")
        activity.goesTo(R.id.passwordRecoveryCodeFragment)
        // The second submit of the same phone must reuse the running countdown, so this count must
        // not grow.
        val sent = requests("/auth/phone-password-recovery ").size
        activity.click(R.id.back)
        activity.goesTo(R.id.passwordRecoveryFragment)
        waitUntil { activity.findViewById<View>(R.id.drop_password) != null }
        activity.dropPassword("9160000003")
        activity.goesTo(R.id.passwordRecoveryCodeFragment)
        // The assertion message lists the requests, to show what was sent when the counts differ.
        assertEquals(requests("/auth/phone-password-recovery ").toString(), sent, requests("/auth/phone-password-recovery ").size)
        waitUntil { activity.shown(R.id.request_code_message) }
    }

    @Test
    fun codeSentElsewhereOpensCodeScreenWithRemainingTimeAndOneMessage() {
        val activity = recoveryScreen()
        // The backend already holds a code for this phone before the app asks.
        requestCodeElsewhere("79160000004")
        activity.dropPassword("9160000004")
        activity.goesTo(R.id.passwordRecoveryCodeFragment)
        val remaining = activity.args().getInt("resend")
        // The remaining seconds come from the backend and must lie within 1..RESEND.
        assertTrue(remaining in 1..TestHost.RESEND)
        waitUntil { latestToast()?.startsWith(activity.getString(R.string.password_recovery_already_sent_code_message)) == true }
        // The already-sent message must be shown exactly once.
        assertEquals(1, toasts(latestToast()!!))
    }

    @Test
    fun codeIsConfirmedWrongAndEmptyCodesAreRefused() {
        val activity = recoveryScreen()
        activity.dropPassword("9160000001")
        activity.goesTo(R.id.passwordRecoveryCodeFragment)
        activity.click(R.id.confirm)
        // An empty code is refused before checking with the backend.
        waitUntil { latestToast() == activity.getString(R.string.code_is_empty) }
        activity.type(R.id.code, "wrong")
        activity.click(R.id.confirm)
        waitUntil { latestToast() == "Неверный код" }
        // The confirm button is disabled while a check runs and is enabled again after it fails.
        waitUntil { activity.findViewById<View>(R.id.confirm)!!.isEnabled }
        // lastSms gives the code last sent to this phone.
        activity.type(R.id.code, lastSms("79160000001"))
        activity.click(R.id.confirm)
        activity.goesTo(R.id.webFragment)
        assertTrue(activity.navController.loginUrl!!.startsWith("https://front.example/?token="))
    }

    @Test
    fun resendAfterCountdownRestartsItUntilAttemptsRunOut() {
        val activity = recoveryScreen()
        requestCodeElsewhere("79160000005")
        activity.dropPassword("9160000005")
        activity.goesTo(R.id.passwordRecoveryCodeFragment)
        // Three resends are allowed, each after sleeping RESEND seconds so the countdown has run
        // out before the click.
        repeat(3) {
            waitUntil { activity.shown(R.id.request_code) }
            Thread.sleep(TestHost.RESEND * 1000L)
            activity.click(R.id.request_code)
            waitUntil { !activity.shown(R.id.request_code) }
        }
        waitUntil { activity.shown(R.id.request_code) }
        Thread.sleep(TestHost.RESEND * 1000L)
        // The fourth resend must be refused with the attempts message, and the screen must stay
        // put.
        activity.click(R.id.request_code)
        waitUntil { latestToast() == "Превышено число попыток, обратитесь в поддержку" }
        assertEquals(R.id.passwordRecoveryCodeFragment, activity.destination())
    }

    @Test
    fun screenShownAgainHandlesEachEventOnceAndAnotherPhonesCountdownReplacesTheFirst() {
        val activity = recoveryScreen()
        activity.dropPassword("9160000001")
        activity.goesTo(R.id.passwordRecoveryCodeFragment)
        activity.click(R.id.back)
        waitUntil { activity.findViewById<View>(R.id.drop_password) != null }
        Thread.sleep(2000) // the screen puts the stored phone back; the first countdown runs ahead
        shadowOf(Looper.getMainLooper()).idle()
        activity.dropPassword("916")
        waitUntil { toasts(activity.getString(R.string.phone_is_not_valid)) > 0 }
        activity.dropPassword("9160000003")
        activity.goesTo(R.id.passwordRecoveryCodeFragment)
        // Exactly one invalid-phone message, even though the screen was shown again, proves each
        // event is handled once.
        assertEquals(1, toasts(activity.getString(R.string.phone_is_not_valid)))
        Thread.sleep(1500)
        // Samples the countdown text 25 times, 100 ms apart, idling the main looper so the text
        // can update, and keeps the number in each sample.
        val seconds = List(25) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
            activity.findViewById<TextView>(R.id.request_code_message)!!.text.toString()
        }.mapNotNull { Regex("\\d+").find(it)?.value?.toInt() }
        // The numbers must never rise. If the first phone's countdown still ran beside the second
        // one, its larger values would break the order.
        assertEquals(seconds.sortedDescending(), seconds)
    }

    /** Another device asks the stand-in for a recovery code first. */
    private fun requestCodeElsewhere(phone: String) {
        // Posted straight to the backend, not through the app, so the app finds a code already
        // sent.
        TestHost.post("auth/phone-password-recovery", "{\"phone\":\"$phone\"}")
    }
}
