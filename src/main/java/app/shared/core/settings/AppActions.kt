/*
 * Opens outside screens with ACTION_VIEW intents: the privacy policy URL from the saved config,
 * and the store listing of this app's own package.
 */
package app.shared.core.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri

import app.settings.AppPreferences

object AppActions {

    fun openPrivacyPolicy(activity: Activity) =
        view(activity, AppPreferences.instance.config().privacyPolicyUrl)

    /**
     * The market scheme targets the store listing for whatever package the activity belongs to.
     */
    fun rateApp(activity: Activity) =
        view(activity, "market://details?id=${activity.packageName}")

    private fun view(activity: Activity, url: String) =
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
