/*
 * Wraps an already built StickerListViewModel in a SingleViewModelFactory so it can be supplied
 * through ViewModelProvider.
 */
package com.melmezo.nasehatulama.ui.feature.sticker.list

import androidx.lifecycle.ViewModelProvider
import modules.stickers.app.di.SingleViewModelFactory

class StickerListViewModelFactory {
    fun create(stickerListViewModel: StickerListViewModel): ViewModelProvider.Factory {
        return SingleViewModelFactory(
            stickerListViewModel
        )
    }
}
