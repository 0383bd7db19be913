/*
 * Stores the API's AppConfig as Gson JSON under a single key. Every read parses it again, so
 * values always reflect the latest save, and an absent key gives an all-default AppConfig. The
 * companion helpers go through the static instance, so AppInitializer must run first.
 */
package app.settings

import android.content.Context

import com.google.gson.Gson
import com.melmezo.nasehatulama.model.AppConfig

/**
 * The app's settings from its API, kept in the app's SharedPreferences.
 */
class AppPreferences(context: Context) {

    /**
     * Private mode keeps the file readable by this app alone.
     */
    private val prefs = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    val isForceRateEnabled: Boolean
        get() = config().forceRate

    fun saveConfig(config: AppConfig) {
        // apply() writes asynchronously, but later reads in this process already see the new
        // value.
        prefs.edit().putString(KEY_CONFIG, Gson().toJson(config)).apply()
    }

    fun config(): AppConfig =
        prefs.getString(KEY_CONFIG, null)?.let { Gson().fromJson(it, AppConfig::class.java) } ?: AppConfig()

    companion object {
        private const val KEY_CONFIG = "config"

        /**
         * Set by AppInitializer when the application starts.
         */
        lateinit var instance: AppPreferences

        object NetworkNames {
            fun appodeal() = "appodeal"
            fun admob() = "admob"
            fun applovin() = "applovin"
            fun startapp() = "startapp"
            fun appnext() = "appnext"
            fun fan() = "fan"
        }

        // Each of these helpers parses the stored JSON again on every call.
        fun getDefaultInsideNetwork() = instance.config().defaultInsideNetwork

        fun isInsideAdsEnabled() = instance.config().insideAdsEnabled

        fun getFanAds() = instance.config().fan

        fun getStartAppInside() = instance.config().startApp
    }
}
