/*
 * Robolectric tests of the impression walk: each test puts a 100×50 view into a fresh activity,
 * registers it with AdViewSession under an id, starts the tracker and reads the JSON the tracker
 * stored on that session. Time moves by idling the main looper for a span and then draining the
 * impression executor's thread, so looper posts and background sends have both finished before any
 * assertion. tearDown resets the tracker singleton, so each test starts with no loop and no cached
 * JSON.
 */
package app.impression

import android.app.Activity
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.FrameLayout
import com.startapp.sdk.adsbase.AdViewSession
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImpressionTrackerTest {

    private val looper get() = shadowOf(getMainLooper())

    private fun showAd(id: String, visibility: Int = View.VISIBLE): View {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ad = View(activity).also { it.visibility = visibility }
        activity.setContentView(FrameLayout(activity).apply { addView(ad, FrameLayout.LayoutParams(100, 50)) })
        // The looper is idled so pending layout runs before the id is registered and the first
        // walk sees the final position and size.
        looper.idle()
        AdViewSession.register(ad, id)
        return ad
    }

    // All executors share one thread: a marker queued behind the sender's tasks runs after them.
    private fun awaitTasks() {
        val done = CountDownLatch(1)
        ImpressionExecutor().execute(object : ImpressionTask(null) {
            override fun run() = done.countDown()
        })
        assertTrue(done.await(5, TimeUnit.SECONDS))
    }

    /**
     * The looper clock moves first so any delayed walk fires, then the executor is drained so the
     * send that walk queued has reached the session.
     */
    private fun tick(ms: Long) {
        looper.idleFor(Duration.ofMillis(ms))
        awaitTasks()
    }

    private fun start() {
        ImpressionTracker.start()
        tick(0)
    }

    /**
     * Depth-first search through childViews for the node whose adSessionId matches; gives null
     * when no node in the tree matches.
     */
    private fun find(json: JSONObject, id: String): JSONObject? {
        if (json.optString("adSessionId") == id) return json
        val children = json.optJSONArray("childViews") ?: return null
        for (i in 0 until children.length()) find(children.getJSONObject(i), id)?.let { return it }
        return null
    }

    @After
    fun tearDown() {
        ImpressionTracker.getInstance().reset()
        tick(0)
    }

    @Test
    fun walkSendsAdViewFrameOnlyWhenTheStateChanges() {
        val ad = showAd("ad-shown")
        start()
        val session = AdViewSession.get("ad-shown")
        val first = session.viewable
        val at = IntArray(2).also { ad.getLocationOnScreen(it) }
        val frame = find(first, "ad-shown")!!
        assertEquals(listOf(at[0], at[1], 100, 50), listOf("x", "y", "width", "height").map { frame.getInt(it) })
        // A visible ad gets a viewable frame and no pending batch; the hidden-ad test checks the
        // opposite case.
        assertNull(session.pending)

        tick(200)
        // Nothing moved, so the next walk sends nothing and the very same JSON object is still
        // held.
        assertSame(first, session.viewable)

        ad.translationX = 10f
        tick(200)
        assertEquals(at[0] + 10, find(session.viewable, "ad-shown")!!.getInt("x"))
    }

    @Test
    fun hiddenAdViewGetsThePendingBatchOnly() {
        showAd("ad-hidden", View.INVISIBLE)
        start()
        val session = AdViewSession.get("ad-hidden")
        assertNotNull(session.pending)
        assertNull(session.viewable)
    }

    @Test
    fun resetStopsTheLoopAndClearsTheCachedJson() {
        val ad = showAd("ad-reset")
        start()
        val session = AdViewSession.get("ad-reset")
        val first = session.viewable
        ImpressionTracker.getInstance().reset()
        tick(0)

        ad.translationX = 10f
        tick(1000)
        // After reset, moving the ad and waiting 1000 ms leaves the old object in place, since the
        // loop no longer runs.
        assertSame(first, session.viewable)

        ad.translationX = 0f
        start()
        assertNotSame(first, session.viewable)
        assertEquals(first.toString(), session.viewable.toString())
    }
}
