/*
 * Fetches the app configuration for a key and reports progress through the LiveData state. loadApp
 * posts loading, then runs the ApiService call on the io scheduler and delivers the result on the
 * main thread. On success it saves the config to AppPreferences and posts success; on failure it
 * posts the error message. The subscription is passed to addToDisposable.
 */
package com.melmezo.nasehatulama.ui.feature.main

import androidx.lifecycle.MutableLiveData
import com.melmezo.nasehatulama.api.ApiService
import com.melmezo.nasehatulama.base.BaseViewModel
import com.melmezo.nasehatulama.model.AppConfig
import app.resource.Resource
import app.rx.SchedulerProvider
import app.settings.AppPreferences

class MainViewModel(private val schedulerProvider: SchedulerProvider,
                    private val apiService: ApiService) : BaseViewModel() {

    val state: MutableLiveData<Resource<AppConfig>> = MutableLiveData()

    fun loadApp(appKey: String) {
        state.postValue(Resource.loading())

        val disposable = apiService.getApp(appKey)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(
                {response ->

                    AppPreferences.instance.saveConfig(response.data)

                    // Preferences are written before success is posted, so anything reacting to
                    // success can already read the saved config.
                    state.postValue(Resource.success(response.data))
                },
                { error ->
                    state.postValue(Resource.error(error.message))
                })

        addToDisposable(disposable)

    }

    companion object {
        private val TAG = MainViewModel::class.java.simpleName
    }

}
