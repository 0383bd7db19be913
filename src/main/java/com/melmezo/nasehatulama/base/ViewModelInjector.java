/*
 * Sets the ViewModel factory on a base activity before it creates its ViewModel.
 */
package com.melmezo.nasehatulama.base;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelInjector {

    private ViewModelInjector() {}

    public static void inject(BaseViewModelActivity<?> activity, ViewModelProvider.Factory factory) {
        activity.setVmFactory(factory);
    }
}
