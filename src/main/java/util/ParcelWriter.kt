/*
 * Writes length-prefixed blocks into a Parcel: the size slot is written as zero first and patched
 * after the body is written.
 */
package util

import android.os.Bundle
import android.os.Parcel

/**
 * Writes parcels as an object header (0xFFFF0000 or id, then the body size) followed by fields,
 * each with the same kind of header; [readBundle] reads one field back.
 */
object ParcelWriter {
    fun beginObjectHeader(parcel: Parcel, id: Int): Int {
        // id is ORed into a constant whose low 16 bits are clear.
        parcel.writeInt(-0x10000 or id)
        parcel.writeInt(0)
        return parcel.dataPosition()
    }

    fun finishObjectHeader(parcel: Parcel, start: Int) {
        val end = parcel.dataPosition()
        // The size slot sits 4 bytes back. For example, a header at 0 gives start 8, and a 20-byte
        // body ends at 28, so 20 is written at 4 and the position returns to 28.
        parcel.setDataPosition(start - 4)
        parcel.writeInt(end - start)
        parcel.setDataPosition(end)
    }

    fun writeBundle(parcel: Parcel, id: Int, bundle: Bundle) {
        val start = beginObjectHeader(parcel, id)
        parcel.writeBundle(bundle)
        finishObjectHeader(parcel, start)
    }

    /** Reads the object header and its first field, a bundle. */
    fun readBundle(parcel: Parcel): Bundle {
        // Skips the object header and the field header without checking them.
        parcel.readInt(); parcel.readInt()
        parcel.readInt(); parcel.readInt()
        return parcel.readBundle(ParcelWriter::class.java.classLoader) ?: Bundle()
    }
}
