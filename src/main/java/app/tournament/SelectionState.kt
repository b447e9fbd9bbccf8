package app.tournament

/** Which item of a choice list is selected (ItemFactory kind 0 copies it with another index). */
data class SelectionState(val selected: Int)
