/*
 * Tests the splash screen's consent step through ConsentManager: a test sets whether a form should
 * show and what it answers or what error it raises, then builds the splash activity and reads the
 * main-screen intent it started. The CONSENT extra is true when no form shows, when the answer is
 * PERSONALIZED and when the form fails, and false for any other answer.
 */
package com.melmezo.nasehatulama.ui.feature.splash

import android.content.Intent
import com.explorestack.consent.Consent
import com.explorestack.consent.ConsentManager
import com.melmezo.nasehatulama.ui.feature.main.j5ifpfhe8nMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val consent get() = ConsentManager.getInstance(RuntimeEnvironment.getApplication())

    /**
     * Every path must start the main activity during setup; the pair gives a test both the splash
     * and that intent.
     */
    private fun splashToMain(): Pair<j5ifpfhe8nSplashActivity, Intent> {
        val splash = Robolectric.buildActivity(j5ifpfhe8nSplashActivity::class.java).setup().get()
        val main = shadowOf(splash).nextStartedActivity
        assertEquals(j5ifpfhe8nMainActivity::class.java.name, main.component?.className)
        return splash to main
    }

    @Test
    fun noDialogOpensMainWithConsentAndFinishes() {
        val (splash, main) = splashToMain()
        assertTrue(main.getBooleanExtra("CONSENT", false))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun dialogClosedPersonalizedGivesConsent() {
        consent.setShouldShow(Consent.ShouldShow.TRUE)
        consent.setFormAnswer(Consent.Status.PERSONALIZED)
        assertTrue(splashToMain().second.getBooleanExtra("CONSENT", false))
    }

    @Test
    fun dialogClosedOtherwiseGivesNoConsent() {
        consent.setShouldShow(Consent.ShouldShow.TRUE)
        consent.setFormAnswer(Consent.Status.NON_PERSONALIZED)
        // The default here is true, so a missing extra would fail the test; false has to be sent.
        assertFalse(splashToMain().second.getBooleanExtra("CONSENT", true))
    }

    @Test
    fun formErrorToastsAndOpensMain() {
        consent.setShouldShow(Consent.ShouldShow.TRUE)
        consent.setFormError("no form")
        assertTrue(splashToMain().second.getBooleanExtra("CONSENT", false))
        assertEquals("Consent form error no form", ShadowToast.getTextOfLatestToast())
    }
}
