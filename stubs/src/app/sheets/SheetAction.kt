// Stand-in for the merged lambda class of material3's sheet semantics, kind 1: runs the dismiss action
// and reports it handled.
package app.sheets

class SheetAction(val kind: Int, val action: () -> Any?) : () -> Boolean {
    override fun invoke(): Boolean {
        action()
        return true
    }
}
