/*
 * Binds a list of packs to rows inflated from item_sticker_pack. Each holder looks up its three
 * text views once, and binding fills them and sets a click listener bound to that position's pack.
 * setPacks swaps the list but does not notify the RecyclerView.
 */
package com.melmezo.nasehatulama.ui.widget.adapter

import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melmezo.nasehatulama.R
import com.melmezo.nasehatulama.model.StickerPack

/**
 * One row per pack: name, publisher and size; a tap goes to the listener.
 */
class StickerPackAdapter(
    private var packs: List<StickerPack>,
    private val listener: OnStickerPackClickListener
) : RecyclerView.Adapter<StickerPackAdapter.Holder>() {

    interface OnStickerPackClickListener {
        fun onStickerPackClick(stickerPack: StickerPack)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.sticker_pack_name)
        val publisher: TextView = view.findViewById(R.id.sticker_pack_publisher)
        val size: TextView = view.findViewById(R.id.sticker_pack_size)
    }

    /**
     * No notify call happens here, so the caller must notify before the new packs are shown.
     */
    fun setPacks(packs: List<StickerPack>) {
        this.packs = packs
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_sticker_pack, parent, false))

    override fun getItemCount() = packs.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val pack = packs[position]
        holder.name.text = pack.name
        holder.publisher.text = pack.author
        // Turns the byte count from StickerImageUtils into a short, localized size text.
        holder.size.text = Formatter.formatShortFileSize(holder.itemView.context, pack.size)
        // Every bind replaces the listener, so a recycled row always reports its current pack.
        holder.itemView.setOnClickListener { listener.onStickerPackClick(pack) }
    }
}
