package modules.stickers.app.di.subcomponent;

import com.melmezo.nasehatulama.ui.feature.sticker.list.j5ifpfhe8nStickerListActivity;

/**
 * Injector for the sticker list activity. Its Builder is registered in DaggerAppComponent's
 * activity map.
 */
public interface StickerListSubcomponent extends e.a.b_2<j5ifpfhe8nStickerListActivity> {

        interface Builder extends e.a.b_2.a<j5ifpfhe8nStickerListActivity> {}
}
