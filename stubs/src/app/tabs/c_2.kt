// Stand-in for the disk cache's entry (obfuscated app.tabs.c_2), as app/tabs/TabSession.kt's editor uses it:
// d the files an edit writes, g the editor now open on the entry.
package app.tabs

class c_2(@JvmField val d: Array<Any?>) {
    @JvmField var g: Any? = null
}
