/*
 * Wraps a Bundle for parceling. writeToParcel stores the bundle as field 1 inside an object
 * header, and reading goes through the CREATOR taken from SharedCreator.
 */
package app.messages

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import creators.SharedCreator
import parcel.ParcelableMessage
import util.ParcelWriter

class FirstRequest(val bundle: Bundle) : ParcelableMessage() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The returned start must be passed to finishObjectHeader after every field is written.
        val start = ParcelWriter.beginObjectHeader(parcel, 20293)
        ParcelWriter.writeBundle(parcel, 1, bundle)
        ParcelWriter.finishObjectHeader(parcel, start)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FirstRequest> = SharedCreator(29)
    }
}
