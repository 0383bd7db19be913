/*
 * Shows one fixed-size, padded cell per sticker in a pack. Each cell loads its image through a
 * content URI that the sticker provider serves, and shows errorResource when loading fails.
 */
package com.melmezo.nasehatulama.ui.widget.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.melmezo.nasehatulama.R
import com.melmezo.nasehatulama.base.sticker.StickerImageUtils
import com.melmezo.nasehatulama.model.StickerPack

/**
 * The pack's stickers as square cells, loaded from the sticker provider; errorResource where one fails.
 */
class StickerPreviewAdapter(
    private val inflater: LayoutInflater,
    private val errorResource: Int,
    private val cellSize: Int,
    private val cellPadding: Int,
    private val pack: StickerPack
) : RecyclerView.Adapter<StickerPreviewAdapter.Holder>() {

    class Holder(val image: SimpleDraweeView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        /**
         * The cast needs item_sticker_preview's root view to be a SimpleDraweeView, or it throws.
         */
        val image = inflater.inflate(R.layout.item_sticker_preview, parent, false) as SimpleDraweeView
        /**
         * Fixes width and height to cellSize, overriding the sizes in the layout.
         */
        image.layoutParams.width = cellSize
        image.layoutParams.height = cellSize
        image.setPadding(cellPadding, cellPadding, cellPadding, cellPadding)
        /**
         * Set once per holder; the image shows it whenever loading its URI fails.
         */
        image.hierarchy.setFailureImage(errorResource)
        return Holder(image)
    }

    override fun getItemCount() = pack.stickers.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.image.setImageURI(StickerImageUtils.trayImageUri(pack.identifier, pack.stickers[position].imageFileName))
    }
}
