/*
 * The test calls z0.notificationOpened with a JSON payload: with a url key the app starts
 * ShowUrlAds, and creating that activity from the same intent starts a view intent for that url;
 * with no url no activity is started.
 */
package com.melmezo.nasehatulama.job

import android.content.Intent
import com.melmezo.nasehatulama.ui.widget.ads.ShowUrlAds
import com.onesignal.z0
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OneSignalNotificationHandlerTest {
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Test
    fun openedNotificationWithUrlOpensItThroughShowUrlAds() {
        z0.notificationOpened(JSONObject().put("url", "https://example.com/promo"))
        val showUrl = app.nextStartedActivity
        assertEquals(ShowUrlAds::class.java.name, showUrl.component?.className)
        // Only create() runs, so the hand-off to the viewer is expected from onCreate alone.
        val ads = Robolectric.buildActivity(ShowUrlAds::class.java, showUrl).create().get()
        val viewer = shadowOf(ads).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("https://example.com/promo", viewer.dataString)
    }

    @Test
    fun openedNotificationWithoutUrlStartsNothing() {
        z0.notificationOpened(JSONObject().put("title", "Hello"))
        assertNull(app.nextStartedActivity)
    }
}
