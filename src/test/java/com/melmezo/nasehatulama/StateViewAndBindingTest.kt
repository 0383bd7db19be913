/*
 * Inflates layouts with the app theme and no parent to check that the main layout's root
 * MultiStateView starts in LOADING and shows one child per state, and that the splash layout binds
 * to SplashBindingImpl with progressBar pointing at the view with id ads.
 */
package com.melmezo.nasehatulama

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.kennyc.view.MultiStateView
import modules.stickers.app.databinding.SplashBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StateViewAndBindingTest {
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun stateViewShowsOnlyTheViewOfItsState() {
        val stateView = inflater.inflate(R.layout.activity_main_j5ifpfhe8n, null) as MultiStateView
        assertEquals(MultiStateView.ViewState.LOADING, stateView.viewState)
        // The button's direct parent must be the CONTENT view itself.
        assertSame(stateView.getView(MultiStateView.ViewState.CONTENT),
            stateView.findViewById<View>(R.id.btn_goto_stickers).parent)
        for (state in MultiStateView.ViewState.values()) {
            stateView.viewState = state
            // After each state is set, only that state's view may be visible; a state with no view
            // makes the !! throw.
            val shown = MultiStateView.ViewState.values().filter { stateView.getView(it)!!.visibility == View.VISIBLE }
            assertEquals(listOf(state), shown)
        }
    }

    @Test
    fun splashLayoutBindsToSplashBinding() {
        val root = inflater.inflate(R.layout.activity_splash_j5ifpfhe8n, null)
        val binding = DataBindingUtil.bind<SplashBindingImpl>(root)!!
        assertSame(root.findViewById<View>(R.id.ads), binding.progressBar)
    }
}
