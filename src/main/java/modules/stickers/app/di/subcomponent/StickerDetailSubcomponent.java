package modules.stickers.app.di.subcomponent;

import com.melmezo.nasehatulama.ui.feature.sticker.detail.j5ifpfhe8nStickerDetailActivity;

/**
 * Injector for the sticker detail activity. Its Builder is registered in DaggerAppComponent's
 * activity map.
 */
public interface StickerDetailSubcomponent extends e.a.b_2<j5ifpfhe8nStickerDetailActivity> {

        interface Builder extends e.a.b_2.a<j5ifpfhe8nStickerDetailActivity> {}
}
