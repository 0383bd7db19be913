/*
 * Queries WhatsApp's whitelist-check provider in each installed app for this pack.
 */
package com.melmezo.nasehatulama.base.sticker

import android.content.Context
import android.net.Uri

/**
 * Asks the installed WhatsApp apps (consumer and business) whether they already have a pack:
 * true only when at least one is installed and every installed one has it.
 */
object WhitelistChecker {

    /**
     * The consumer and business package names, each with its own whitelist provider.
     */
    private val PACKAGES = listOf("com.whatsapp", "com.whatsapp.w4b")

    fun isWhitelisted(context: Context, identifier: String): Boolean {
        val authorities = PACKAGES.map { "$it.provider.sticker_whitelist_check" }
            .filter { context.packageManager.resolveContentProvider(it, 0) != null }
        // Only consumer installed and it has the pack gives true; nothing installed gives false;
        // one of two lacking the pack gives false.
        return authorities.isNotEmpty() && authorities.all { isWhitelistedBy(context, it, identifier) }
    }

    private fun isWhitelistedBy(context: Context, authority: String, identifier: String): Boolean {
        val uri = Uri.Builder().scheme("content").authority(authority).appendPath("is_whitelisted")
            .appendQueryParameter("authority", StickerContentProvider.AUTHORITY)
            .appendQueryParameter("identifier", identifier).build()
        // A null cursor counts as not whitelisted, and use closes the cursor.
        return context.contentResolver.query(uri, null, null, null, null)?.use {
            // Only a first row whose result column is 1 counts; an empty cursor is false.
            it.moveToFirst() && it.getInt(it.getColumnIndexOrThrow("result")) == 1
        } ?: false
    }
}
