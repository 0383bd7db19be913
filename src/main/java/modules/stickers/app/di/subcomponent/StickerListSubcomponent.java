/*
 * Injector for j5ifpfhe8nStickerListActivity; DaggerAppComponent registers its Builder under that
 * activity class.
 */
package modules.stickers.app.di.subcomponent;

import com.melmezo.nasehatulama.ui.feature.sticker.list.j5ifpfhe8nStickerListActivity;

import dagger.android.AndroidInjector;

public interface StickerListSubcomponent extends AndroidInjector<j5ifpfhe8nStickerListActivity> {

        interface Builder extends AndroidInjector.Factory<j5ifpfhe8nStickerListActivity> {}
}
