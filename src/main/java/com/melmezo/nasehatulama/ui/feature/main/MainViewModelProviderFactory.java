/*
 * Turns the main module and ViewModel into a Factory by calling createFactory on the module.
 */
package com.melmezo.nasehatulama.ui.feature.main;

import androidx.lifecycle.ViewModelProvider;

public final class MainViewModelProviderFactory {

    private MainViewModelProviderFactory() {}

    public static ViewModelProvider.Factory create(MainViewModelProvider module, MainViewModel viewModel) {
        return module.createFactory(viewModel);
    }
}
