// Stand-in for coil's DiskLruCache (internal, obfuscated app.tabs.f_2) as SwitchLambda kind 0 names
// it: w = hasJournalErrors, which the journal writer's error callback sets.
package app.tabs

class f_2 {
    @JvmField var w: Boolean = false
}
