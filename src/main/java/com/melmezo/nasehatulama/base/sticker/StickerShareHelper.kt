/*
 * Builds WhatsApp's enable-sticker-pack intent. It carries the pack id, this app's provider
 * authority and the pack name under the keys of the detail activity, and is started for a result;
 * if no app handles the action, it shows a toast instead.
 */
package com.melmezo.nasehatulama.base.sticker

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import app.shared.core.util.toast
import com.melmezo.nasehatulama.R
import com.melmezo.nasehatulama.ui.feature.sticker.detail.j5ifpfhe8nStickerDetailActivity

/**
 * Sends a pack to WhatsApp's enable-sticker-pack screen (for a result, so WhatsApp can tell
 * which app calls), or says WhatsApp is not installed.
 */
object StickerShareHelper {

    /**
     * Request code the activity sees in onActivityResult for this call.
     */
    private const val ADD_PACK = 200

    fun addToWhatsApp(activity: Activity, identifier: String?, name: String?) {
        val intent = Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK")
            .putExtra(j5ifpfhe8nStickerDetailActivity.getPackIdKey(), identifier)
            .putExtra(j5ifpfhe8nStickerDetailActivity.getPackAuthorityKey(), StickerContentProvider.AUTHORITY)
            .putExtra(j5ifpfhe8nStickerDetailActivity.getPackNameKey(), name)
        try {
            activity.startActivityForResult(intent, ADD_PACK)
        } catch (e: ActivityNotFoundException) {
            toast(activity, activity.getString(R.string.whatsapp_not_installed))
        }
    }
}
