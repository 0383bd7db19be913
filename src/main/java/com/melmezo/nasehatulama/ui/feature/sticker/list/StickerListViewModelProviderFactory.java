/*
 * Static entry that passes the list ViewModel to the module's create method and returns the
 * Factory it gives.
 */
package com.melmezo.nasehatulama.ui.feature.sticker.list;

import androidx.lifecycle.ViewModelProvider;

public final class StickerListViewModelProviderFactory {

    private StickerListViewModelProviderFactory() {}

    public static ViewModelProvider.Factory create(StickerListViewModelFactory module, StickerListViewModel viewModel) {
        return module.create(viewModel);
    }
}
