/*
 * Registers StickerContentProvider under its authority and queries it through the content
 * resolver: the metadata path lists both packs, metadata/<id> gives one pack's row, stickers/<id>
 * lists file names with their emoji, and the tray image URI streams the same bytes as the asset
 * file.
 */
package com.melmezo.nasehatulama.base.sticker

import android.net.Uri
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StickerContentProviderTest {

    @Test
    fun servesMetadataStickersAndFiles() {
        Robolectric.setupContentProvider(StickerContentProvider::class.java, StickerContentProvider.AUTHORITY)
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        // Turns each cursor into a list of column-name to string maps and closes it through use;
        // the !! fails the test if the provider gives no cursor.
        fun rows(path: String) = resolver.query(Uri.parse("content://${StickerContentProvider.AUTHORITY}/$path"), null, null, null, null)!!
            .use { c -> List(c.count) { c.moveToPosition(it); (0 until c.columnCount).associate { i -> c.getColumnName(i) to c.getString(i) } } }

        assertEquals(listOf("pack1", "pack2"), rows("metadata").map { it["sticker_pack_identifier"] })
        assertEquals(
            listOf(mapOf("sticker_pack_identifier" to "pack2", "sticker_pack_name" to "Nasehat Ulama 2",
                "sticker_pack_publisher" to "Melmezo", "sticker_pack_icon" to "tray.png")),
            rows("metadata/pack2")
        )
        assertEquals(
            listOf("01.png" to "😊", "02.png" to "🤲", "03.png" to "✨"),
            rows("stickers/pack2").map { it["sticker_file_name"] to it["sticker_emoji"] }
        )
        resolver.openAssetFileDescriptor(StickerImageUtils.trayImageUri("pack2", "02.png"), "r")!!.use {
            assertTrue(File("src/main/assets/pack2/02.png").readBytes().contentEquals(it.createInputStream().readBytes()))
        }
    }
}
