/*
 * The configuration Gson reads from the API response and stores in preferences. Every parameter
 * has a default, so Kotlin gives it a no-arg constructor, Gson starts from it, and any key missing
 * from the JSON keeps its default.
 */
package com.melmezo.nasehatulama.model

import com.google.gson.annotations.SerializedName

/**
 * The app's settings as the API returns them and AppPreferences keeps them.
 */
data class AppConfig(
    @SerializedName("inside_ads_enabled")
    val insideAdsEnabled: Boolean = false,
    @SerializedName("default_inside_network")
    val defaultInsideNetwork: String = "",
    @SerializedName("fan")
    val fan: FanAds = FanAds(),
    @SerializedName("startapp")
    val startApp: StartAppInside = StartAppInside(),
    @SerializedName("force_rate")
    val forceRate: Boolean = false,
    @SerializedName("privacy_policy_url")
    val privacyPolicyUrl: String = ""
) {

    /**
     * The per-placement keys for this network; the JSON names are private and reached only through
     * the getters.
     */
    data class FanAds(
        @SerializedName("banner") private val banner: String = "",
        @SerializedName("interstitial") private val interstitial: String = "",
        @SerializedName("native") private val native: String = ""
    ) {
        fun getBannerKey() = banner
        fun getInterstitialKey() = interstitial
        fun getNativeKey() = native
    }

    /**
     * Holds this network's app id under the app_id key.
     */
    data class StartAppInside(@SerializedName("app_id") private val appId: String = "") {
        fun getAppId() = appId
    }
}
