package model

/** What an activity feed list shows: its [items], whether it has [loaded], whether its load [failed]. */
data class FeedState(val items: List<*>, val loaded: Boolean, val failed: Boolean)
