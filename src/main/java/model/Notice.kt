package model

/** A notice of the animated notice panel (PlusScreenLambda kind 0): its [text]. */
sealed class Notice(@JvmField val text: String)

/** A notice with an action button labelled [action]. */
class ActionNotice(text: String, @JvmField val action: String) : Notice(text)

/** A notice that only informs; a tap hands it on. */
class InfoNotice(text: String) : Notice(text)
