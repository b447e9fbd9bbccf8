/*
 * Recreates app.messages objects from a parcel. ParcelWriter reads a bundle, and kind picks the
 * class built from it: kinds 0 to 3 each have their own class, and any other kind gives
 * FirstRequest.
 */
package app.messages

import android.os.Parcel
import android.os.Parcelable
import util.ParcelWriter

/** Creator of the app.messages types; [kind] picks the type, as each CREATOR passes it. */
class MessageCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T {
        val bundle = ParcelWriter.readBundle(source)
        return when (kind) {
            0 -> SecondRequest(bundle)
            1 -> FirstResponse(bundle)
            2 -> ThirdRequest(bundle)
            3 -> SecondResponse(bundle)
            else -> FirstRequest(bundle)
        } as T
    }

    /**
     * Maps kind to classes exactly as createFromParcel does, so arrays and objects agree; change
     * both together.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T> = java.lang.reflect.Array.newInstance(
        when (kind) {
            0 -> SecondRequest::class.java
            1 -> FirstResponse::class.java
            2 -> ThirdRequest::class.java
            3 -> SecondResponse::class.java
            else -> FirstRequest::class.java
        }, size) as Array<T>
}
