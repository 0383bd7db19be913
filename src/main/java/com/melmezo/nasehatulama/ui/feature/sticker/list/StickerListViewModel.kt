/*
 * Loads sticker packs on the io scheduler and publishes the outcome through a LiveData holding a
 * Resource: a loading value first, then either the pack list or the error message. The Rx
 * subscription is handed to addToDisposable from BaseViewModel.
 */
package com.melmezo.nasehatulama.ui.feature.sticker.list

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.resource.Resource
import app.rx.SchedulerProvider
import com.melmezo.nasehatulama.base.BaseViewModel
import com.melmezo.nasehatulama.base.sticker.StickerImageUtils
import com.melmezo.nasehatulama.model.StickerPack
import io.reactivex.Observable
import io.reactivex.functions.Consumer

class StickerListViewModel(private val schedulerProvider: SchedulerProvider) : BaseViewModel() {

    companion object {
        private val LOG = StickerListViewModel::class.java.simpleName
    }

    private val _result: MutableLiveData<Resource<List<StickerPack>>> = MutableLiveData()
    val result = _result

    fun loadStickerPacks(context: Context) {
        _result.postValue(Resource.loading())

        addToDisposable(Observable.fromCallable {
            StickerImageUtils.getStickerPacks(context)
        }.subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread()
        ).subscribe(
            Consumer<ArrayList<StickerPack>> {
                _result.postValue(Resource.success(it))
            },
            Consumer<Throwable> {
                // Any exception thrown by getStickerPacks arrives here, and only its message is
                // kept, which can be null.
                _result.postValue(Resource.error(it.message))
            }
        ))
    }

}
