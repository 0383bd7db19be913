/*
 * Wraps an already-built StickerDetailViewModel in a SingleViewModelFactory, so ViewModelProvider
 * gets a factory tied to that instance.
 */
package com.melmezo.nasehatulama.ui.feature.sticker.detail

import androidx.lifecycle.ViewModelProvider
import modules.stickers.app.di.SingleViewModelFactory

class StickerDetailViewModelFactory {
    fun createFactory(stickerDetailViewModel: StickerDetailViewModel): ViewModelProvider.Factory =
        SingleViewModelFactory(stickerDetailViewModel)
}
