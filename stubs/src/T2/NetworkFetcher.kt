// Stand-ins for coil's network fetcher (under the short name T2.n_2) and network response (T2.q_2), as the library
// case 1 of app/settings/SuspendTask.kt names them. Coil is not served and no job reaches that case, so
// the fetcher's disk-cache steps are not rebuilt (they throw); f is the mime type of a response.
package T2

import android.webkit.MimeTypeMap

/** The fetcher of url [a]. */
class n_2(@JvmField val a: String) {
    /** The cached response of a disk-cache snapshot. */
    fun i(snapshot: N2.h_2): q_2? = throw UnsupportedOperationException("coil's network fetcher")
    /** The source of a disk-cache snapshot. */
    fun h(snapshot: N2.h_2): Any = throw UnsupportedOperationException("coil's network fetcher")
    /** The file system of the disk cache. */
    fun e(): Any = throw UnsupportedOperationException("coil's network fetcher")

    /**
     * c always throws, where coil's fetcher writes the response to its disk cache and returns the
     * new snapshot.
     */
    companion object {
        /** Writes a response to the disk cache, giving its snapshot. */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic fun c(fetcher: n_2, snapshot: N2.h_2?, cacheResponse: q_2?, response: q_2): N2.h_2? =
            throw UnsupportedOperationException("coil's network fetcher")

        /** The mime type: the content type unless absent or text/plain, else the one of the url's extension. */
        @JvmStatic fun f(url: String, contentType: String?): String? =
            contentType?.takeUnless { it.startsWith("text/plain") }?.substringBefore(';')
                ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url))
    }
}

/** A network response: its headers [d] and body [e]. */
class q_2(@JvmField val d: Headers, @JvmField val e: Any?) {
    /** Headers; a() is the content type. */
    class Headers(private val contentType: String?) {
        fun a(): String? = contentType
    }
}
