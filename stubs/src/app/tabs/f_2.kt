// Stand-in for coil's disk cache (DiskLruCache, internal; obfuscated app.tabs.f_2): as app/tabs/TabSession.kt's
// editor uses it, s its lock, B its okio file system, b(cache, editor, success) completes an edit; as
// SwitchLambda kind 0 names it, w = hasJournalErrors, which the journal writer's error callback sets.
package app.tabs

class f_2(@JvmField val B: e6.m_2) {
    @JvmField val s = Any()
    @JvmField var w: Boolean = false

    companion object {
        /** A successful edit keeps the files it wrote; a failed one, and every file it did not write, is deleted. */
        @JvmStatic fun b(cache: f_2, editor: TabSession, success: Boolean) {
            val entry = editor.primary as c_2
            val written = editor.secondary as BooleanArray
            // Here nothing is renamed into place, no sizes are counted and no journal line is
            // written, unlike a disk LRU cache completing an edit.
            for (index in entry.d.indices) {
                if (!success || !written[index]) cache.B.f(entry.d[index] as e6.u_2)
            }
            entry.g = null
        }
    }
}
