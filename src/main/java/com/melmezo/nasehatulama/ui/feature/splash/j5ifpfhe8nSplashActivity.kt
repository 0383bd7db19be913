/*
 * Launch screen that, after creation, asks ConsentManager for updated consent info using the
 * appodeal_key string. Depending on the answer, it shows a consent form or opens the main screen
 * directly. A failed info update or a form error opens main with consent true. A closed form
 * passes true only for PERSONALIZED status. Every path that starts main also finishes the splash.
 */
package com.melmezo.nasehatulama.ui.feature.splash

import android.os.Bundle
import app.shared.core.util.toast
import com.explorestack.consent.Consent
import com.explorestack.consent.ConsentForm
import com.explorestack.consent.ConsentFormListener
import com.explorestack.consent.ConsentInfoUpdateListener
import com.explorestack.consent.ConsentManager
import com.explorestack.consent.exception.ConsentManagerException
import com.melmezo.nasehatulama.R
import com.melmezo.nasehatulama.base.BaseActivity
import com.melmezo.nasehatulama.ui.feature.main.j5ifpfhe8nMainActivity

class j5ifpfhe8nSplashActivity : BaseActivity() {

    private val TAG = j5ifpfhe8nSplashActivity::class.java.simpleName

    /**
     * Built once on first use and reused, so repeated showConsentForm calls share one listener.
     */
    private var consentForm: ConsentForm? = null

    override fun onInitViews() {
        super.onInitViews()
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        super.onRestoreState(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash_j5ifpfhe8n
    }


    private fun initAppodeal() {
        val consentManager = ConsentManager.getInstance(this)
        consentManager.requestConsentInfoUpdate(
            getString(R.string.appodeal_key),
            object : ConsentInfoUpdateListener {
                override fun onConsentInfoUpdated(consent: Consent?) {
                    // Any answer other than ShouldShow.TRUE skips the form.
                    if (consentManager.shouldShowConsentDialog() == Consent.ShouldShow.TRUE) {
                        showConsentForm()
                    } else {
                        openMainAndFinish()
                    }
                }

                override fun onFailedToUpdateConsentInfo(errorDescription: ConsentManagerException?) {
                    openMainAndFinish()
                }
            })
    }

    private fun showConsentForm() {
        if (consentForm == null) {
            val builder = ConsentForm.Builder(this)
            builder.withListener(object : ConsentFormListener {
                override fun onConsentFormLoaded() {
                    consentForm?.y()
                }

                override fun onConsentFormError(errorDescription: ConsentManagerException?) {
                    toast(this@j5ifpfhe8nSplashActivity,
                        "Consent form error ${errorDescription?.a()}")
                    openMainAndFinish()
                }

                override fun onConsentFormOpened() {
                }

                override fun onConsentFormClosed(consent: Consent?) {
                    // A null consent or PARTLY_PERSONALIZED counts as false here, though the main
                    // screen's recreation check also accepts PARTLY_PERSONALIZED.
                    val hasConsent =
                        consent != null && consent.status == Consent.Status.PERSONALIZED

                    openMain(hasConsent)
                    finish()
                }
            })
            consentForm = builder.build()
        }
        // If the form is already loaded, y() is called at once. Otherwise load() runs, and
        // onConsentFormLoaded calls y() when loading completes.
        consentForm?.let {
            if (it.isLoaded) {
                it.y()
            } else {
                it.load()
            }
        }
    }


    private fun openMain(consent: Boolean) {
        startActivity(j5ifpfhe8nMainActivity.createIntent(this, consent))
    }

    private fun openMainAndFinish() {
        // Every caller is an error or no-dialog path, and all of them pass consent as true.
        openMain(true)
        finish()
    }

    override fun onPostCreate() {
        super.onPostCreate()

        initAppodeal()
    }

}
