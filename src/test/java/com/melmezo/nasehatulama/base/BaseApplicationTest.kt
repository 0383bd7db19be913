/*
 * Checks that the application wires dependency injection at start: its activityInjector is a
 * DispatchingAndroidInjector, and setting up the main and list screens leaves their view models in
 * each screen's store. A second main activity gets a different MainViewModel, so the view model
 * belongs to one screen instance and is not shared through the graph.
 */
package com.melmezo.nasehatulama.base

import androidx.lifecycle.ViewModelProvider
import com.melmezo.nasehatulama.ui.feature.main.MainViewModel
import com.melmezo.nasehatulama.ui.feature.main.j5ifpfhe8nMainActivity
import com.melmezo.nasehatulama.ui.feature.sticker.list.StickerListViewModel
import com.melmezo.nasehatulama.ui.feature.sticker.list.j5ifpfhe8nStickerListActivity
import dagger.android.DispatchingAndroidInjector
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseApplicationTest {

    @Test
    fun appStartBuildsTheGraphAndInjectsEachScreensViewModel() {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        assertTrue(app.activityInjector() is DispatchingAndroidInjector)
        // The default factory cannot build these view models: get() only succeeds with the
        // instance that the graph's factory put into the screen's store.
        val main = Robolectric.buildActivity(j5ifpfhe8nMainActivity::class.java).setup().get()
        val mainViewModel = ViewModelProvider(main).get(MainViewModel::class.java)
        val list = Robolectric.buildActivity(j5ifpfhe8nStickerListActivity::class.java).setup().get()
        // The result is unused; the call only has to succeed.
        ViewModelProvider(list).get(StickerListViewModel::class.java)
        val again = Robolectric.buildActivity(j5ifpfhe8nMainActivity::class.java).setup().get()
        assertNotSame(mainViewModel, ViewModelProvider(again).get(MainViewModel::class.java))
    }
}
