/*
 * Creates the preference singleton; this must run before anything reads AppPreferences.instance.
 */
package core.shared.app.util

import android.app.Application

import app.settings.AppPreferences

object AppInitializer {

    fun init(application: Application) {
        AppPreferences.instance = AppPreferences(application)
    }
}
