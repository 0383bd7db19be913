/*
 * The data for a sticker pack, from contents.json or a Parcel. Parceling writes the fields in a
 * fixed order, then the sticker count followed by each sticker's file name and emoji list, and
 * CREATOR reads them back in exactly that order.
 */
package com.melmezo.nasehatulama.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A sticker pack as contents.json describes it; size is the byte count of its files.
 */
class StickerPack(
    val identifier: String,
    val name: String,
    @SerializedName("publisher") val author: String,
    @SerializedName("tray_image_file") val trayImageFile: String,
    var size: Long,
    val stickers: List<Sticker>
) : Parcelable {

    /**
     * The write order here must match the read order in createFromParcel; reordering either side
     * corrupts every field after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(identifier)
        dest.writeString(name)
        dest.writeString(author)
        dest.writeString(trayImageFile)
        dest.writeLong(size)
        // The count comes first so the reader knows how many stickers follow.
        dest.writeInt(stickers.size)
        stickers.forEach {
            dest.writeString(it.imageFileName)
            dest.writeStringList(it.emojis)
        }
    }

    /**
     * 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StickerPack> {
            // The !! means a null string in the parcel throws here.
            override fun createFromParcel(source: Parcel) = StickerPack(
                source.readString()!!, source.readString()!!, source.readString()!!,
                source.readString()!!, source.readLong(),
                List(source.readInt()) { Sticker(source.readString()!!, source.createStringArrayList()!!) }
            )

            // Gives an empty array of the requested length, as the Creator contract requires.
            override fun newArray(size: Int) = arrayOfNulls<StickerPack>(size)
        }
    }
}

/**
 * One sticker: its file name inside the pack's asset folder and the emojis tied to it.
 */
class Sticker(@SerializedName("image_file") val imageFileName: String, val emojis: List<String>)
