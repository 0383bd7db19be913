/*
 * Maps incoming URIs to four routes with a UriMatcher. The three metadata and sticker routes
 * answer with in-memory MatrixCursors built from the packs in contents.json, which are loaded
 * lazily on first use. The asset route opens the file itself from the APK's assets. Writes are
 * accepted but change nothing.
 */
package com.melmezo.nasehatulama.base.sticker

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import com.melmezo.nasehatulama.model.StickerPack

/**
 * Serves the shipped packs under the WhatsApp sticker contract: metadata, metadata/<id>,
 * stickers/<id> and the files at stickers_asset/<id>/<file>.
 */
class StickerContentProvider : ContentProvider() {

    companion object {
        const val AUTHORITY = "com.melmezo.nasehatulama.stickercontentprovider"
        const val STICKERS_ASSET = "stickers_asset"
        private const val METADATA = 1
        private const val PACK = 2
        private const val STICKERS = 3
        private const val ASSET = 4
    }

    /**
     * The star matches exactly one path segment, so the asset route needs both an identifier and a
     * file name.
     */
    private val matcher = UriMatcher(UriMatcher.NO_MATCH).apply {
        addURI(AUTHORITY, "metadata", METADATA)
        addURI(AUTHORITY, "metadata/*", PACK)
        addURI(AUTHORITY, "stickers/*", STICKERS)
        addURI(AUTHORITY, "$STICKERS_ASSET/*/*", ASSET)
    }

    /**
     * Loaded on first query, not in onCreate, because reading every pack file for its size would
     * slow down provider startup; context is set by then.
     */
    private val packs by lazy { StickerImageUtils.getStickerPacks(context!!) }

    /**
     * Returns true because nothing is prepared here; the packs load later.
     */
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? =
        when (matcher.match(uri)) {
            METADATA -> packCursor(packs)
            // Unmatched identifiers give an empty cursor that still has the pack columns.
            PACK -> packCursor(packs.filter { it.identifier == uri.lastPathSegment })
            STICKERS -> MatrixCursor(arrayOf("sticker_file_name", "sticker_emoji")).apply {
                // An unknown pack gives an empty cursor with the two sticker columns rather than
                // null.
                packs.find { it.identifier == uri.lastPathSegment }?.stickers?.forEach {
                    // Several emojis go into one cell separated by commas, for example "a,b".
                    addRow(arrayOf(it.imageFileName, it.emojis.joinToString(",")))
                }
            }
            else -> null
        }

    /**
     * Every row uses the same four pack columns, so the list route and the single-pack route
     * return the same shape.
     */
    private fun packCursor(packs: List<StickerPack>) = MatrixCursor(
        arrayOf("sticker_pack_identifier", "sticker_pack_name", "sticker_pack_publisher", "sticker_pack_icon")
    ).apply { packs.forEach { addRow(arrayOf(it.identifier, it.name, it.author, it.trayImageFile)) } }

    override fun openAssetFile(uri: Uri, mode: String): AssetFileDescriptor? =
        if (matcher.match(uri) == ASSET) context!!.assets.openFd(uri.pathSegments.drop(1).joinToString("/")) else null

    /**
     * No MIME type is reported for any URI.
     */
    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}
