// Stand-in for foundation's internal HandleState (a text field's selection handles), as
// creator/ui/DelayedToggleCoroutine names it.
package J

enum class S_2 { None, Selection, Cursor }
