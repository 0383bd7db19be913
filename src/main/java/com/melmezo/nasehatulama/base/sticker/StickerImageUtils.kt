/*
 * Parses assets/contents.json into StickerPack objects and fills each pack's size by reading all
 * of its files. It also builds content URIs that the provider's asset route serves.
 */
package com.melmezo.nasehatulama.base.sticker

import android.content.Context
import android.net.Uri
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.melmezo.nasehatulama.model.StickerPack

/**
 * Reads the packs shipped in assets/contents.json and names their files in the app's sticker provider.
 */
object StickerImageUtils {

    /**
     * Maps only the sticker_packs array at the top of contents.json.
     */
    private class Contents(@SerializedName("sticker_packs") val packs: List<StickerPack>)

    fun getStickerPacks(context: Context): ArrayList<StickerPack> {
        val assets = context.assets
        /**
         * use closes the reader even when parsing throws.
         */
        val packs = assets.open("contents.json").reader().use { Gson().fromJson(it, Contents::class.java) }.packs
        /**
         * The size covers every sticker file plus the tray icon, each read fully, for example
         * 10000 + 20000 + 5000 = 35000 bytes.
         */
        packs.forEach { pack ->
            pack.size = (pack.stickers.map { it.imageFileName } + pack.trayImageFile)
                .sumOf { file -> assets.open("${pack.identifier}/$file").use { it.readBytes().size.toLong() } }
        }
        return ArrayList(packs)
    }

    fun trayImageUri(identifier: String, file: String): Uri = Uri.Builder().scheme("content")
        .authority(StickerContentProvider.AUTHORITY)
        .appendPath(StickerContentProvider.STICKERS_ASSET).appendPath(identifier).appendPath(file).build()
}
