/*
 * Robolectric tests of ad handling in the AdsActivity screens. Each test saves an AppConfig
 * through AppPreferences before building a screen: the network name picks "fan" or "startapp", and
 * the boolean turns ads off. Ad objects that AdsActivity keeps in private fields are read by
 * reflection, and a click on the add button is expected to use up a loaded interstitial or
 * StartApp ad.
 */
package com.melmezo.nasehatulama.base

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.settings.AppPreferences
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.melmezo.nasehatulama.R
import com.melmezo.nasehatulama.base.sticker.StickerImageUtils
import com.melmezo.nasehatulama.model.AppConfig
import com.melmezo.nasehatulama.ui.feature.main.j5ifpfhe8nMainActivity
import com.melmezo.nasehatulama.ui.feature.sticker.detail.j5ifpfhe8nStickerDetailActivity
import com.startapp.sdk.adsbase.StartAppAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsActivityTest {

    /**
     * enabled goes as the first AppConfig argument; the ad keys and the app id are fixed strings
     * that no test inspects.
     */
    private fun save(network: String, enabled: Boolean = true) = AppPreferences.instance.saveConfig(
        AppConfig(enabled, network, AppConfig.FanAds("banner", "interstitial", "native"), AppConfig.StartAppInside("app-id"))
    )

    /**
     * Idling after setup lets ad callbacks posted to the main looper run before the test looks at
     * the screen.
     */
    private fun main() = Robolectric.buildActivity(j5ifpfhe8nMainActivity::class.java).setup().get().also { idle() }

    /**
     * The detail screen is built from a pack extra, so the first pack read from the assets is
     * passed in.
     */
    private fun detail(): j5ifpfhe8nStickerDetailActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, j5ifpfhe8nStickerDetailActivity::class.java)
            .putExtra(j5ifpfhe8nStickerDetailActivity.getStickerPackKey(), StickerImageUtils.getStickerPacks(app)[0])
        return Robolectric.buildActivity(j5ifpfhe8nStickerDetailActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The field is looked up on AdsActivity itself, so the name must match a field declared there;
     * a field holding null comes back as null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> ad(activity: AdsActivity<*>, name: String) =
        AdsActivity::class.java.getDeclaredField(name).apply { isAccessible = true }.get(activity) as T?

    private fun addToWhatsApp(activity: j5ifpfhe8nStickerDetailActivity) =
        activity.findViewById<View>(R.id.j5ifpfhe8n_add_to_whatsapp_button).performClick()

    @Test
    fun fanFillsTheNativeAdOfTheMainScreen() {
        save("fan")
        val nativeAd = main().findViewById<View>(R.id.native_ad_layout)
        assertEquals(View.VISIBLE, nativeAd.visibility)
        assertTrue(nativeAd.findViewById<TextView>(R.id.native_ad_title).text.isNotEmpty())
        assertEquals("Sponsored", nativeAd.findViewById<TextView>(R.id.native_ad_sponsored_label).text)
    }

    @Test
    fun fanPutsABannerOnTheDetailAndShowsTheInterstitialOnAddToWhatsApp() {
        save("fan")
        val activity = detail()
        val banner = activity.findViewById<LinearLayout>(R.id.bannerad_container)
        assertTrue(banner.getChildAt(0) is AdView)
        // The banner container must be 50 dp tall: at density 1.5 that is 75 px.
        assertEquals((50 * activity.resources.displayMetrics.density).toInt(), banner.height)
        val screen = activity.window.decorView.height
        // The pack name and the add button must both have height and end inside the window, so the
        // banner does not push them off screen.
        for (id in intArrayOf(R.id.j5ifpfhe8n_pack_name, R.id.j5ifpfhe8n_add_to_whatsapp_button)) {
            val view = activity.findViewById<View>(id)
            assertTrue(view.height > 0 && IntArray(2).also { view.getLocationInWindow(it) }[1] + view.height <= screen)
        }
        val interstitial = ad<InterstitialAd>(activity, "interstitialAd")!!
        assertTrue(interstitial.isAdLoaded)
        addToWhatsApp(activity)
        assertFalse(interstitial.isAdLoaded)
    }

    @Test
    fun startAppShowsItsAdOnAddToWhatsApp() {
        save("startapp")
        val activity = detail()
        val startApp = ad<StartAppAd>(activity, "startApp")!!
        assertTrue(startApp.isReady)
        addToWhatsApp(activity)
        assertFalse(startApp.isReady)
    }

    @Test
    fun startAppOffStillAddsToWhatsApp() {
        save("startapp", enabled = false)
        val activity = detail()
        addToWhatsApp(activity)
        // With ads off, the click still starts the sticker-pack intent without waiting on an ad.
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun adsOffLoadNothing() {
        save("fan", enabled = false)
        val activity = detail()
        assertEquals(0, activity.findViewById<LinearLayout>(R.id.bannerad_container).childCount)
        assertNull(ad<InterstitialAd>(activity, "interstitialAd"))
        // The main screen's native ad layout is set to GONE, not just left empty.
        assertEquals(View.GONE, main().findViewById<View>(R.id.native_ad_layout).visibility)
    }
}
