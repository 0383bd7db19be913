/*
 * Loads ads during onInitData, after the layout and view model exist, taking the network name and
 * the on/off switch from AppPreferences. loadAds stores the name in defaultAds and dispatches to a
 * loader. The FAN loader fills the banner, interstitial and native slots reported by
 * getAdPlacements, while the StartApp loader shows its ad as soon as one arrives if shouldShowAds
 * allows. showAd, called by subclasses and by the StartApp listener, displays whichever
 * interstitial the chosen network has ready, and onDestroy releases the ad objects kept in fields.
 */
package com.melmezo.nasehatulama.base

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModel

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.startapp.sdk.adsbase.adlisteners.AdEventListener
import com.melmezo.nasehatulama.R
import com.melmezo.nasehatulama.model.AdsType

import app.settings.AppPreferences
import app.settings.AppPreferences.Companion.NetworkNames

/**
 * Shows ads from the network chosen in AppPreferences; subclasses pick the placements through
 * getAdPlacements and gate display through shouldShowAds.
 */
abstract class AdsActivity<VM : ViewModel> : BaseViewModelActivity<VM>() {

    /**
     * Set in loadAds and read by showAd, so showAd throws if it is called before onInitData has
     * run.
     */
    lateinit var defaultAds: String

    private var adsEnabled: Boolean = false

    /**
     * Only loadStartAppAds assigns this, which is why showAd checks isInitialized before using it.
     */
    private lateinit var startApp: StartAppAd

    /**
     * Each ad field stays null when its network or placement is not loaded, and the safe calls in
     * onDestroy then skip it.
     */
    private var nativeAd: NativeAd? = null

    private var interstitialAd: InterstitialAd? = null

    private var bannerAd: AdView? = null

    /**
     * Returning null leaves every FAN placement unloaded.
     */
    abstract fun getAdPlacements(): AdsType?

    abstract fun shouldShowAds(): Boolean

    /**
     * This runs after setContentView and view model creation in onCreate, so the placement views
     * returned by getAdPlacements can already be found.
     */
    override fun onInitData(bundle: Bundle?) {
        super.onInitData(bundle)
        loadAds()
    }

    override fun onDestroy() {
        // The ads are destroyed before super.onDestroy runs.
        nativeAd?.destroy()
        bannerAd?.destroy()
        interstitialAd?.destroy()
        super.onDestroy()
    }

    protected fun showAd() {
        // StartApp shows only once its ad reports ready, and FAN only once the interstitial has
        // loaded, so an early call does nothing. A name matching no branch also does nothing.
        when (defaultAds) {
            NetworkNames.appodeal() -> {
            }
            NetworkNames.admob() -> {
            }
            NetworkNames.applovin() -> {
            }
            NetworkNames.startapp() -> {
                if (this::startApp.isInitialized && startApp.isReady)
                    startApp.showAd()
            }
            NetworkNames.appnext() -> {
            }
            NetworkNames.fan() -> {
                interstitialAd?.let { if (it.isAdLoaded) it.show() }
            }
        }
    }

    private fun loadAds() {
        defaultAds = AppPreferences.getDefaultInsideNetwork()
        adsEnabled = AppPreferences.isInsideAdsEnabled()
        // defaultAds is still assigned above, so showAd can run, but it finds no ad object to
        // show.
        if (!adsEnabled) return else
            when (defaultAds) {
                NetworkNames.appodeal() -> loadNoAds()
                NetworkNames.admob() -> {
                }
                NetworkNames.applovin() -> {
                }
                NetworkNames.startapp() -> loadStartAppAds()
                NetworkNames.appnext() -> loadAppnextAds()
                NetworkNames.fan() -> loadFacebookAds()
            }

    }

    private fun loadFacebookAds() {
        val fanAds = AppPreferences.getFanAds()
        // The placements are separate flags, so one screen can get a banner, an interstitial and a
        // native ad together.
        getAdPlacements()?.let { adPlacements ->
            if (adPlacements.isBanner())
                loadBannerAd(fanAds.getBannerKey(), adPlacements.getBannerLayout())
            if (adPlacements.isInterstitial())
                loadInterstitialAd(fanAds.getInterstitialKey())
            if (adPlacements.isNativeAd())
                // A null native layout skips the native ad even when the native flag is set.
                adPlacements.getNativeLayout()?.let { adView ->
                    val nativeAdLayout = adView.findViewById<NativeAdLayout>(R.id.native_ad_layout)
                    val nativeAd = NativeAd(this, fanAds.getNativeKey())
                    nativeAd.setAdListener(object : NativeAdListener {
                        override fun onMediaDownloaded(ad: Ad?) {

                        }

                        override fun onLoggingImpression(ad: Ad?) {

                        }

                        override fun onAdClicked(ad: Ad?) {

                        }

                        override fun onError(ad: Ad?, adError: AdError?) {
                        }

                        override fun onAdLoaded(ad: Ad?) {
                            // This reads the field rather than the local. The field is assigned
                            // just after loadAd, and populateNativeAdView returns early if it is
                            // still null.
                            populateNativeAdView(this@AdsActivity.nativeAd, nativeAdLayout)
                        }

                    })
                    nativeAd.loadAd()
                    this.nativeAd = nativeAd
                }
        }
    }

    private fun loadBannerAd(bannerKey: String, bannerLayout: LinearLayout?) {
        if (bannerLayout == null) return else {
            // The AdView is attached to the layout before loadAd is called, and it is kept in
            // bannerAd for onDestroy.
            val adsView = AdView(this, bannerKey, AdSize.BANNER_HEIGHT_50)
            this.bannerAd = adsView
            bannerLayout.addView(adsView)
            adsView.loadAd()
        }
    }

    private fun loadInterstitialAd(interstitialKey: String) {
        this.interstitialAd = InterstitialAd(this, interstitialKey).also { interstitialAd ->
            interstitialAd.setAdListener(object : InterstitialAdListener {
                override fun onLoggingImpression(ad: Ad?) {
                }

                override fun onInterstitialDismissed(ad: Ad?) {
                }

                override fun onAdClicked(ad: Ad?) {
                }

                override fun onAdLoaded(ad: Ad?) {
                    Log.d(logTag, "FAN  onAdLoaded")
                }

                override fun onError(ad: Ad?, error: AdError?) {
                    Log.d(logTag, "FAN Interstitial error ${error?.errorMessage}")
                }

                override fun onInterstitialDisplayed(ad: Ad?) {
                }

            })
            interstitialAd.loadAd()
        }
    }

    private fun loadStartAppAds() {
        // The StartAppAd object is created before the SDK init call and kept for showAd.
        this.startApp = StartAppAd(this)
        StartAppSDK.init(this, AppPreferences.getStartAppInside().getAppId(), false)
        StartAppAd.disableSplash()
        startApp.loadAd(object : AdEventListener {
            override fun onReceiveAd(ad: com.startapp.sdk.adsbase.Ad?) {
                // The ad shows right away when the subclass allows it. Otherwise it waits for a
                // later showAd call, which checks isReady.
                if (shouldShowAds()) showAd()
            }

            override fun onFailedToReceiveAd(ad: com.startapp.sdk.adsbase.Ad?) {
            }

        })
    }

    private fun loadAppnextAds() {
    }

    private fun loadNoAds() {
    }

    private fun populateNativeAdView(nativeAd: NativeAd?, nativeAdLayout: View) {
        nativeAd ?: return
        // Flips visibility: a GONE layout becomes VISIBLE, while a VISIBLE or INVISIBLE one
        // becomes GONE.
        nativeAdLayout.visibility = if (nativeAdLayout.visibility == View.GONE) View.VISIBLE
        else View.GONE

        val adIcon = nativeAdLayout.findViewById<MediaView>(R.id.native_ad_icon)
        val adTitle = nativeAdLayout.findViewById<TextView>(R.id.native_ad_title)
        val adBody = nativeAdLayout.findViewById<TextView>(R.id.native_ad_body)
        val adSponsoredLabel = nativeAdLayout.findViewById<TextView>(R.id.native_ad_sponsored_label)
        val adSocialContext = nativeAdLayout.findViewById<TextView>(R.id.native_ad_social_context)
        val adCallToAction = nativeAdLayout.findViewById<Button>(R.id.native_ad_call_to_action)
        val adMedia = nativeAdLayout.findViewById<MediaView>(R.id.native_ad_media)

        // Setting the Text
        adSocialContext.text = nativeAd.getAdSocialContext()
        adCallToAction.text = nativeAd.getAdCallToAction()
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
        adCallToAction.visibility = if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        adTitle.text = nativeAd.getAdvertiserName()
        adBody.text = nativeAd.getAdBodyText()
        adSponsoredLabel.text = getString(R.string.sponsored)

        // Register the icon, media and CTA button to listen for clicks.
        val clickableViews = ArrayList<View>()
        // Only the icon, the media and the call-to-action button become clickable. Title and body
        // are tagged below but not registered for clicks.
        clickableViews.add(adIcon)
        // The layout must contain native_ad_media, or this throws.
        clickableViews.add(adMedia!!)
        clickableViews.add(adCallToAction)
        // The cast requires the passed view to be a NativeAdLayout, which is what loadFacebookAds
        // supplies.
        nativeAd.registerViewForInteraction(nativeAdLayout as NativeAdLayout,
            adMedia,
            adIcon, clickableViews)
        // Tag views
        NativeAdBase.NativeComponentTag.tagView(adIcon, NativeAdBase.NativeComponentTag.AD_ICON)
        NativeAdBase.NativeComponentTag.tagView(adTitle, NativeAdBase.NativeComponentTag.AD_TITLE)
        NativeAdBase.NativeComponentTag.tagView(adBody, NativeAdBase.NativeComponentTag.AD_BODY)
        NativeAdBase.NativeComponentTag.tagView(adSocialContext,
            NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT)
        NativeAdBase.NativeComponentTag.tagView(adCallToAction,
            NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION)
    }


}
