/*
 * Runs the main screen against a local API server on port 8089 that serves a copy of apps.json
 * from a temporary folder, so a test can overwrite the served data, for example with "{}", without
 * changing the repository file. launch() builds the activity and waits on the main looper until
 * the state view reaches the expected state, which is how each test waits for the network load.
 * The tests cover the saved config, the error view on bad data or no network, retry, the privacy
 * policy link and the rating prompt on back.
 */
package com.melmezo.nasehatulama.ui.feature.main

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import apiserver.ApiServer
import app.settings.AppPreferences
import com.kennyc.view.MultiStateView
import com.kennyc.view.MultiStateView.ViewState
import com.melmezo.nasehatulama.R
import com.melmezo.nasehatulama.awaitMain
import com.sun.net.httpserver.HttpServer
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Read once per test instance; writing it back restores the served config after a test has
     * replaced it.
     */
    private val config = File("stubs/apiserver/apps.json").readText()
    private lateinit var data: File
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        data = folder.newFile("apps.json").apply { writeText(config) }
        server = ApiServer.start(8089, data.toPath())
    }

    @After
    fun stopServer() = server.stop(0)

    private fun launch(expected: ViewState): j5ifpfhe8nMainActivity {
        val activity = Robolectric.buildActivity(j5ifpfhe8nMainActivity::class.java).setup().get()
        // If the expected state never comes, awaitMain fails after its default 5 seconds.
        awaitMain { state(activity) == expected }
        return activity
    }

    private fun state(activity: j5ifpfhe8nMainActivity) =
        activity.findViewById<MultiStateView>(R.id.stateview).viewState

    @Test
    fun loadSavesTheConfigAndShowsContent() {
        launch(ViewState.CONTENT)
        assertTrue(AppPreferences.instance.isForceRateEnabled)
        assertEquals("fan", AppPreferences.getDefaultInsideNetwork())
        assertEquals("fan-native-placement", AppPreferences.getFanAds().getNativeKey())
    }

    @Test
    fun unknownKeyShowsTheErrorViewAndRetryLoadsAgain() {
        // An empty object lacks the key the screen reads, so the load ends in ERROR.
        data.writeText("{}")
        val activity = launch(ViewState.ERROR)
        data.writeText(config)
        activity.findViewById<Button>(R.id.retry).performClick()
        awaitMain { state(activity) == ViewState.CONTENT }
    }

    @Test
    fun noNetworkShowsTheErrorView() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The server still runs, so the ERROR here comes from the missing network and not from the
        // data.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        launch(ViewState.ERROR)
    }

    @Test
    fun privacyPolicyOpensTheSavedUrl() {
        val activity = launch(ViewState.CONTENT)
        activity.findViewById<android.view.View>(R.id.btn_privacy_policy).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("http://127.0.0.1:8089/privacy-policy"), opened.data)
    }

    @Test
    fun backWithRatingForcedAsksForARating() {
        val activity = launch(ViewState.CONTENT)
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Positive opens the store page and keeps the activity; only negative then finishes it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(Uri.parse("market://details?id=com.melmezo.nasehatulama"), shadowOf(activity).nextStartedActivity.data)
        assertFalse(activity.isFinishing)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertTrue(activity.isFinishing)
    }
}
