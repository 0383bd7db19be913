/*
 * Holds which ad formats a screen shows and the views that host them. Every default is off or
 * null, so a screen only passes what it offers.
 */
package com.melmezo.nasehatulama.model

import android.view.View
import android.widget.LinearLayout

/**
 * The ad placements a screen offers to AdsActivity.
 */
class AdsType(
    private val isBanner: Boolean = false,
    private val bannerLayout: LinearLayout? = null,
    private val isInterstitial: Boolean = false,
    private val isNative: Boolean = false,
    private val nativeAdView: View? = null
) {
    fun isBanner() = isBanner
    fun getBannerLayout() = bannerLayout
    fun isInterstitial() = isInterstitial
    fun isNativeAd() = isNative
    fun getNativeLayout() = nativeAdView
}
