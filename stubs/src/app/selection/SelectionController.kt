// Stand-in for Compose foundation's text-field selection manager (internal): deselect at an optional position.
package app.selection

interface SelectionController {
    fun deselect(position: Any?)
}
