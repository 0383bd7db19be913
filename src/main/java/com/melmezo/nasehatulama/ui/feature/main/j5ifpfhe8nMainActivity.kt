/*
 * Main screen that starts loading the app config in onInitData and mirrors the view model's
 * Resource status into a MultiStateView. It offers buttons for the privacy policy, the sticker
 * list, and a retry that repeats the same load. The consent flag arrives as an Intent extra set by
 * createIntent. On back press the screen finishes, unless forced rating is enabled in
 * AppPreferences, in which case a rating dialog is shown.
 */
package com.melmezo.nasehatulama.ui.feature.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.FrameLayout
import com.explorestack.consent.Consent
import com.explorestack.consent.ConsentManager
import com.kennyc.view.MultiStateView
import com.melmezo.nasehatulama.R
import com.melmezo.nasehatulama.base.AdsActivity
import com.melmezo.nasehatulama.base.BaseApplication
import com.melmezo.nasehatulama.model.AdsType
import com.melmezo.nasehatulama.ui.feature.sticker.list.j5ifpfhe8nStickerListActivity
import com.melmezo.nasehatulama.ui.widget.dialog.ConfirmationDialog
import modules.stickers.app.ViewIds
import app.shared.core.settings.AppActions
import app.settings.AppPreferences

class j5ifpfhe8nMainActivity : AdsActivity<MainViewModel>() {

    /**
     * On first launch the flag comes from the intent extra, defaulting to false. On recreation it
     * comes from ConsentManager, where both PERSONALIZED and PARTLY_PERSONALIZED count.
     */
    private fun handleConsent(savedInstanceState: Bundle?) {

        if (savedInstanceState == null) {
            val consent = intent.getBooleanExtra(PARAM_CONSENT, false)

        } else {
            val consentManager = ConsentManager.getInstance(this)
            val consentStatus = consentManager.consentStatus
            val isMonetize =
                consentStatus == Consent.Status.PERSONALIZED || consentStatus == Consent.Status.PARTLY_PERSONALIZED
        }
    }

    override fun shouldShowAds() = false

    override fun getAdPlacements(): AdsType {
        // The native ad container is looked up at call time, so the layout must already be
        // inflated.
        return AdsType(isNative = true, nativeAdView = findViewById(ViewIds.native_ad_layout))
    }

    override fun getModelClass(): Class<MainViewModel> {
        return MainViewModel::class.java
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_main_j5ifpfhe8n
    }

    override fun onPostCreate() {

        // The observer is tied to this activity's lifecycle, and each emission maps only the
        // Resource status onto the state view.
        viewModel.state.observe(this, androidx.lifecycle.Observer { resource ->
            val stateView = findViewById<MultiStateView>(ViewIds.stateview)
            setStateView(resource.status, stateView)
        })
    }

    override fun onSetupViews() {
        super.onSetupViews()

        findViewById<FrameLayout>(ViewIds.btn_privacy_policy).setOnClickListener {
            AppActions.openPrivacyPolicy(this)
        }

        findViewById<FrameLayout>(ViewIds.btn_goto_stickers).setOnClickListener {
            startActivity(Intent(this, j5ifpfhe8nStickerListActivity::class.java))
        }


        // -- Click Retry
        val stateView = findViewById<MultiStateView>(ViewIds.stateview)
        // getView can return null, so the retry wiring is skipped when no error view or retry
        // button exists.
        val errorView = stateView.getView(MultiStateView.ViewState.ERROR)

        errorView?.apply {
            findViewById<Button>(R.id.retry)?.apply {
                setOnClickListener {
                    // Retry reuses the same app key, so it posts loading again and repeats the
                    // initial request.
                    viewModel.loadApp(BaseApplication.getInstance().getAppKey())
                }
            }
        }


    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)

        handleConsent(savedInstanceState)

        viewModel.loadApp(BaseApplication.getInstance().getAppKey())

    }

    override fun onSetupListeners() {
        super.onSetupListeners()



    }

    override fun onBackPressed() {
        // When enabled, YES calls rateApp and NO finishes the activity.
        if (AppPreferences.instance.isForceRateEnabled) {
            ConfirmationDialog(this, "Please Rate Us",
                "Please rate us Five Stars to make us survive on the market", "YES",
                "NO", { AppActions.rateApp(this) }, { finish() })
        } else {
            finish()
        }
    }

    companion object {
        private const val PARAM_CONSENT = "CONSENT"

        /**
         * The only place PARAM_CONSENT is written; handleConsent reads it back with a default of
         * false.
         */
        fun createIntent(context: Context, consent: Boolean): Intent {
            return Intent(context, j5ifpfhe8nMainActivity::class.java)
                .putExtra(PARAM_CONSENT, consent)
        }
    }

}
