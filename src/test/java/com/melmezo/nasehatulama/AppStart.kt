/*
 * Follows the launch chain: from the package's launch intent it builds each activity that the
 * current intent names, waits until no visible MultiStateView is loading, prints the screen, and
 * takes the next intent that screen started. The API server on port 8089 is stopped in finally, so
 * a failed assertion does not leave the port bound for later tests.
 */
package com.melmezo.nasehatulama

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import apiserver.ApiServer
import app.settings.AppPreferences
import com.kennyc.view.MultiStateView
import com.melmezo.nasehatulama.ui.feature.main.j5ifpfhe8nMainActivity
import java.nio.file.Paths
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's start with Robolectric as its Android host: the application from the manifest, the
 * launcher activity from its intent filter, then each activity that a screen starts, with the API
 * stand-in running. Prints what each screen shows. `mvn test -Dtest=AppStart`
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val server = ApiServer.start(8089, Paths.get("stubs/apiserver/apps.json"))
        try {
            val app = RuntimeEnvironment.getApplication()
            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            var activity: Activity? = null
            // The loop ends when a screen starts nothing; activity then holds the last screen
            // reached, which must be the main screen with its content shown.
            while (intent != null) {
                val screen = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
                val shown = Robolectric.buildActivity(screen, intent).setup().get()
                awaitMain { states(shown.window.decorView).none { it == MultiStateView.ViewState.LOADING } }
                println("== ${screen.simpleName}\n" + describe(shown.window.decorView).joinToString("\n"))
                intent = shadowOf(shown).nextStartedActivity
                activity = shown
            }
            assertTrue(activity is j5ifpfhe8nMainActivity)
            assertEquals(listOf(MultiStateView.ViewState.CONTENT), states(activity!!.window.decorView))
            assertEquals("fan", AppPreferences.getDefaultInsideNetwork())
        } finally {
            server.stop(0)
        }
    }

    /**
     * Collects the view and its descendants in pre-order and drops any subtree whose root is not
     * shown, so hidden state views and text are skipped.
     */
    private fun views(view: View): List<View> =
        if (!view.isShown) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun states(root: View) = views(root).filterIsInstance<MultiStateView>().map { it.viewState }

    /**
     * Text views with empty text give null, which mapNotNull drops.
     */
    private fun describe(root: View) = views(root).mapNotNull {
        when (it) {
            is MultiStateView -> "[state view: ${it.viewState}]"
            is TextView -> it.text.takeIf { text -> text.isNotEmpty() }?.let { text -> "  $text" }
            else -> null
        }
    }
}
