/*
 * Handles an opened notification by starting ShowUrlAds with the URL taken from its additional
 * data.
 */
package com.melmezo.nasehatulama.job

import android.content.Intent
import com.melmezo.nasehatulama.base.BaseApplication
import com.melmezo.nasehatulama.ui.widget.ads.ShowUrlAds
import com.onesignal.z0
import org.json.JSONObject

/**
 * Opens the URL an opened notification carries (its "url" data) through ShowUrlAds; a notification
 * without one opens nothing.
 */
class OneSignalNotificationHandler : z0.NotificationOpenedHandler {

    override fun notificationOpened(additionalData: JSONObject?) {
        // optString gives an empty string when the key is missing, and orEmpty covers null data,
        // so both paths end in the return below.
        val url = additionalData?.optString("url").orEmpty()
        if (url.isEmpty()) return
        val context = BaseApplication.getInstance()
        // NEW_TASK is required because the activity is started from the application context, not
        // from an activity.
        context.startActivity(Intent(context, ShowUrlAds::class.java)
            .putExtra("ADS_KEY", url)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
