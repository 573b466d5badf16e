/*
 * Launches the app as a fresh install and checks that the splash screen's routing lands on
 * sign-up, not sign-in.
 */
package ru.torvinor

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.torvinor.TestHost.destination

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun freshInstallRoutesFromSplashToSignUp() {
        assertEquals(R.id.signUpFragment, TestHost.launch().destination())
    }
}
