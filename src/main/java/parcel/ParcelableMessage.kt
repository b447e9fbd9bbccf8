/*
 * Base that fixes describeContents at 0, leaving writing to subclasses.
 */
package parcel

import android.os.Parcelable

/** Base of the bundle-carrying messages in app.messages: a Parcelable written by util.ParcelWriter. */
abstract class ParcelableMessage : Parcelable {
    override fun describeContents(): Int = 0
}
