package com.melmezo.nasehatulama.base

import android.os.Bundle

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.kennyc.view.MultiStateView

import app.resource.Status

import dagger.android.AndroidInjection

abstract class BaseViewModelActivity<VM : ViewModel> : AppCompatActivity() {
    protected val logTag = "AppDebug"

    protected lateinit var viewModel: VM

    protected lateinit var vmFactory: ViewModelProvider.Factory

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun getModelClass(): Class<VM>

    /**
     * vmFactory is lateinit and is read right after AndroidInjection.inject(this), so it must be set by then. The
     * layout is set before the view model is created, so the later hooks can use both views and
     * viewModel.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        onPreInject()
        AndroidInjection.inject(this)
        setContentView(getLayoutId())
        viewModel = ViewModelProvider(this, vmFactory).get(getModelClass())
        onInitData(bundle)
        onSetupListeners()
        onSetupViews()
        onPostCreate()
    }

    open fun onPreInject() {

    }

    open fun onInitData(bundle: Bundle?) {

    }

    open fun onPostCreate() {

    }

    open fun onSetupViews() {
    }

    open fun onSetupListeners() {

    }

    /**
     * Maps each Status to the matching MultiStateView state; all three values are covered.
     */
    protected fun setStateView(status: Status, multiview: MultiStateView) {
        when (status) {
            Status.SUCCESS -> multiview.viewState = MultiStateView.ViewState.CONTENT

            Status.ERROR -> multiview.viewState = MultiStateView.ViewState.ERROR

            Status.LOADING -> multiview.viewState = MultiStateView.ViewState.LOADING

        }
    }

}
