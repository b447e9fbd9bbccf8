package app.ads

import Z.e_2
import a.a_2
import p0.c_2

class ViewRequesterRegistry {
    val requesters = e_2(arrayOfNulls<ViewRequesterNode>(16))

    /**
     * Only the first n slots are read; later slots may be null.
     */
    suspend fun bringAllIntoView(localRect: c_2) {
        val arr = requesters.l
        val n = requesters.n
        for (i in 0 until n) {
            a_2.d(arr[i] as ViewRequesterNode) { localRect }
        }
    }
}
