/*
 * Returns a ViewModelProvider.Factory built by SingleViewModelFactory around an existing
 * MainViewModel instance.
 */
package com.melmezo.nasehatulama.ui.feature.main

import androidx.lifecycle.ViewModelProvider
import modules.stickers.app.di.SingleViewModelFactory

class MainViewModelProvider {

    fun createFactory(mainViewModel: MainViewModel): ViewModelProvider.Factory {
        return SingleViewModelFactory(mainViewModel)
    }
}
