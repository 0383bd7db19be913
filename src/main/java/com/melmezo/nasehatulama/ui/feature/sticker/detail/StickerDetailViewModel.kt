/*
 * Looks up off the main thread whether a sticker pack identifier is whitelisted, and reports
 * progress and outcome through whitelistState as Resource values: loading first, then either
 * success with the boolean or error with the message.
 */
package com.melmezo.nasehatulama.ui.feature.sticker.detail

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.rx.SchedulerProvider
import app.resource.Resource
import com.melmezo.nasehatulama.base.BaseViewModel
import com.melmezo.nasehatulama.base.sticker.WhitelistChecker
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class StickerDetailViewModel(private val schedulerProvider: SchedulerProvider) : BaseViewModel() {

    /**
     * The detail screen observes this value and reads only its status.
     */
    val whitelistState = MutableLiveData<Resource<Boolean>>()

    @SuppressLint("CheckResult")
    fun checkWhitelist(context: Context, identifier: String) {
        whitelistState.postValue(Resource.loading())
        // The lookup runs on the io scheduler, and a successful result is held for three seconds
        // before it reaches the main thread. On error, the throwable's message, which may be null,
        // is posted with null data.
        val disposable = Single.fromCallable { WhitelistChecker.isWhitelisted(context, identifier) }
            .subscribeOn(schedulerProvider.io())
            .delay(3, TimeUnit.SECONDS)
            .observeOn(schedulerProvider.mainThread())
            .subscribe(
                { whitelisted -> whitelistState.postValue(Resource.success(whitelisted)) },
                { error -> whitelistState.postValue(Resource.error(error.message, null)) }
            )
        // The subscription is handed to BaseViewModel's disposables rather than left unreferenced.
        addToDisposable(disposable)
    }

    companion object {
        private val TAG = StickerDetailViewModel::class.java.simpleName
    }
}
