/*
 * Tests the sticker list and detail screens with RxJava redirected: io work runs on the calling
 * thread through trampoline, and computation work goes to a TestScheduler that only moves when a
 * test advances it, which is how the whitelist check's delay is controlled. RxJavaPlugins is reset
 * after each test so the handlers do not reach into other tests. Packs come from the app's assets,
 * and the detail screen gets pack1 through an intent that was written to a Parcel and read back,
 * so the pack must survive parcelling.
 */
package com.melmezo.nasehatulama.ui.feature.sticker

import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.text.format.Formatter
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resource.Status
import app.rx.SchedulerProvider
import com.kennyc.view.MultiStateView.ViewState
import com.kennyc.view.MultiStateView
import com.melmezo.nasehatulama.R
import com.melmezo.nasehatulama.base.sticker.StickerContentProvider
import com.melmezo.nasehatulama.base.sticker.StickerImageUtils
import com.melmezo.nasehatulama.model.StickerPack
import com.melmezo.nasehatulama.ui.feature.sticker.detail.StickerDetailViewModel
import com.melmezo.nasehatulama.ui.feature.sticker.detail.j5ifpfhe8nStickerDetailActivity as Detail
import com.melmezo.nasehatulama.ui.feature.sticker.list.StickerListViewModel
import com.melmezo.nasehatulama.ui.feature.sticker.list.j5ifpfhe8nStickerListActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StickerScreensTest {

    /**
     * Virtual clock for computation work; advancing it by 3 seconds lets the delayed whitelist
     * result arrive.
     */
    private val delay = TestScheduler()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun schedulers() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { delay }
    }

    @After
    fun reset() = RxJavaPlugins.reset()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun detail() = detailController().get()

    private fun detailController(): ActivityController<Detail> {
        // Picks pack1 by identifier, not by its position in the list.
        val pack = StickerImageUtils.getStickerPacks(app).first { it.identifier == "pack1" }
        val sent = Intent(app, Detail::class.java).putExtra(Detail.getStickerPackKey(), pack)
        // setDataPosition(0) rewinds the parcel so createFromParcel reads from the start; without
        // it the read begins after the written data.
        val parcel = Parcel.obtain().apply { sent.writeToParcel(this, 0); setDataPosition(0) }
        val intent = Intent.CREATOR.createFromParcel(parcel) // as it arrives from another task
        return Robolectric.buildActivity(Detail::class.java, intent).setup()
    }

    @Test
    fun listShowsBothPacksAndATapOpensThatPack() {
        val activity = Robolectric.buildActivity(j5ifpfhe8nStickerListActivity::class.java).setup().get()
        idle()
        assertEquals(ViewState.CONTENT, activity.findViewById<MultiStateView>(R.id.j5ifpfhe8n_stateview).viewState)
        val list = activity.findViewById<RecyclerView>(R.id.j5ifpfhe8n_rv_data)
        assertEquals(2, list.adapter!!.itemCount)
        // Position 1 is the second pack, the one checked below as pack2.
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        // The expected size is the sum of all file lengths in the pack2 asset folder, formatted as
        // the platform formats short file sizes.
        val bytes = File("src/main/assets/pack2").listFiles()!!.sumOf { it.length() }
        assertEquals("Nasehat Ulama 2", row.findViewById<TextView>(R.id.sticker_pack_name).text)
        assertEquals("Melmezo", row.findViewById<TextView>(R.id.sticker_pack_publisher).text)
        assertEquals(Formatter.formatShortFileSize(activity, bytes), row.findViewById<TextView>(R.id.sticker_pack_size).text)

        row.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Detail::class.java.name, intent.component!!.className)
        // Opened from the list, the detail screen is asked to show its up button.
        assertTrue(intent.getBooleanExtra(Detail.getShowUpButtonKey(), false))
        assertEquals("pack2", intent.getParcelableExtra<StickerPack>(Detail.getStickerPackKey())!!.identifier)
    }

    @Test
    fun detailShowsThePackAndItsStickersThenContentAfterTheWhitelistCheck() {
        val activity = detail()
        val state = activity.findViewById<MultiStateView>(R.id.stateview)
        assertEquals("Nasehat Ulama 1", activity.findViewById<TextView>(R.id.j5ifpfhe8n_pack_name).text)
        assertEquals("Melmezo", activity.findViewById<TextView>(R.id.j5ifpfhe8n_author).text)
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.j5ifpfhe8n_sticker_rv).adapter!!.itemCount)
        idle()
        // Until the test clock moves, the whitelist check has not answered, so the state view
        // stays LOADING.
        assertEquals(ViewState.LOADING, state.viewState)

        delay.advanceTimeBy(3, TimeUnit.SECONDS)
        idle()
        assertEquals(ViewState.CONTENT, state.viewState)
    }

    @Test
    fun addToWhatsAppSendsThePackToWhatsApp() {
        val activity = detail()
        activity.findViewById<Button>(R.id.j5ifpfhe8n_add_to_whatsapp_button).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", intent.action)
        assertEquals("pack1", intent.getStringExtra(Detail.getPackIdKey()))
        assertEquals(StickerContentProvider.AUTHORITY, intent.getStringExtra(Detail.getPackAuthorityKey()))
        assertEquals("Nasehat Ulama 1", intent.getStringExtra(Detail.getPackNameKey()))
    }

    @Test
    fun addToWhatsAppWithoutWhatsAppSaysSo() {
        // checkActivities(true) makes starting an intent that no activity resolves throw, which
        // the screen is expected to turn into a toast.
        shadowOf(app).checkActivities(true)
        detail().findViewById<Button>(R.id.j5ifpfhe8n_add_to_whatsapp_button).performClick()
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    @Config(qualifiers = "w480dp")
    fun detailGridHasAColumnForEachStickerThatFits() {
        val list = detail().findViewById<RecyclerView>(R.id.j5ifpfhe8n_sticker_rv)
        idle()
        // The qualifier fixes the width at 480 dp, for which the grid must come out with 6
        // columns.
        assertEquals(6, (list.layoutManager as GridLayoutManager).spanCount)
    }

    @Test
    fun closingTheDetailStopsItsWhitelistCheck() {
        val controller = detailController()
        val model = ViewModelProvider(controller.get()).get(StickerDetailViewModel::class.java)
        // Destroying the screen before the clock moves must drop the pending check, so the
        // whitelist state is still LOADING after 3 seconds.
        controller.destroy()
        delay.advanceTimeBy(3, TimeUnit.SECONDS)
        idle()
        assertEquals(Status.LOADING, model.whitelistState.value!!.status)
    }

    @Test
    fun failedReadsOfPacksAndWhitelistPostErrors() {
        // A context whose asset and package manager access both throw, so each view model's read
        // fails with a known message.
        val broken = object : ContextWrapper(app) {
            override fun getAssets() = throw IllegalStateException("no assets")
            override fun getPackageManager() = throw IllegalStateException("no package manager")
        }
        // Both view models are built directly, outside any activity, so only their own error
        // handling is exercised.
        val list = StickerListViewModel(SchedulerProvider()).apply { loadStickerPacks(broken) }
        val detail = StickerDetailViewModel(SchedulerProvider()).apply { checkWhitelist(broken, "pack1") }
        delay.advanceTimeBy(3, TimeUnit.SECONDS)
        idle()
        // Each error's message is the message of the thrown exception.
        assertEquals(Status.ERROR to "no assets", list.result.value!!.let { it.status to it.message })
        assertEquals(Status.ERROR to "no package manager", detail.whitelistState.value!!.let { it.status to it.message })
    }
}
