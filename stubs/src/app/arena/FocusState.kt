// Stand-in for Compose foundation's text-field HandleState (internal).
package app.arena

enum class FocusState { None, Selection, Cursor }
