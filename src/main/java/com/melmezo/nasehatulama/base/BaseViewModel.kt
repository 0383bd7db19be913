/*
 * Base view model that collects Rx subscriptions and disposes all of them when the view model is
 * cleared.
 */
package com.melmezo.nasehatulama.base

import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseViewModel : ViewModel() {

    private var disposables: CompositeDisposable? = CompositeDisposable()

    // Keeps the disposable so it is disposed together with the view model.
    fun addToDisposable(disposable: Disposable): Disposable {
        disposables?.add(disposable)
        return disposable
    }

    @CallSuper
    override fun onCleared() {
        disposables?.dispose()
        // After clearing, the safe call in addToDisposable skips the add and just returns the
        // disposable untracked.
        disposables = null
        super.onCleared()
    }
}
