/*
 * Static entry that passes the detail ViewModel to the module's createFactory and returns the
 * Factory.
 */
package com.melmezo.nasehatulama.ui.feature.sticker.detail;

import androidx.lifecycle.ViewModelProvider;

public final class StickerDetailViewModelProviderFactory {

    private StickerDetailViewModelProviderFactory() {}

    public static ViewModelProvider.Factory create(StickerDetailViewModelFactory module, StickerDetailViewModel viewModel) {
        return module.createFactory(viewModel);
    }
}
