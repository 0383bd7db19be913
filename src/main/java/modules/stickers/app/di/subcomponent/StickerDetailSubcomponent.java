/*
 * Injector for j5ifpfhe8nStickerDetailActivity; DaggerAppComponent registers its Builder under
 * that activity class.
 */
package modules.stickers.app.di.subcomponent;

import com.melmezo.nasehatulama.ui.feature.sticker.detail.j5ifpfhe8nStickerDetailActivity;

import dagger.android.AndroidInjector;

public interface StickerDetailSubcomponent extends AndroidInjector<j5ifpfhe8nStickerDetailActivity> {

        interface Builder extends AndroidInjector.Factory<j5ifpfhe8nStickerDetailActivity> {}
}
