package com.melmezo.nasehatulama.base

import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModel

import f.a.y.a
import f.a.y.b_2

abstract class BaseViewModel : ViewModel() {

    private var disposables: a? = null

    // Keeps the disposable so it is disposed together with the view model.
    fun b_2.addToDisposable(): b_2 {
        disposables?.b(this)
        return this
    }

    @CallSuper
    override fun onCleared() {
        // Set to null after disposal, so a later addToDisposable call does nothing instead of
        // adding to a disposed container.
        disposables?.dispose()
        disposables = null
        super.onCleared()
    }
}
