/*
 * Adapts project members to the continuation-passing signatures the coroutine bodies call.
 * Suspending work goes through callSuspend with the given completion, while tag toggling writes
 * preferences at once and returns Unit without suspending.
 */
package app.ads

import app.api.DorroLioApi
import app.events.RewardManager
import app.feed.PendingEvent
import app.tournament.GameCatalog
import kotlin.coroutines.Continuation

// The members that CoroutineBody's project cases call, under the names they call them.

/** Loads the feed (the live catalog); true when it arrived. */
fun GameCatalog.load(force: Boolean, completion: Continuation<*>): Any? = callSuspend(completion) { refresh() }

/** The feed tags that the player turned on, kept in the preferences. */
val RewardManager.tags: FeedTags get() = FeedTags(userStore)

class FeedTags(private val store: app.tournament.UserStore) {
    fun setEnabled(tag: String, enabled: Boolean, completion: Continuation<*>): Any? {
        // The stored set is copied before editing, since a set returned by SharedPreferences must
        // not be modified in place.
        val tags = store.prefs.getStringSet("enabled_tags", emptySet())!!.toMutableSet()
        // Adding a tag already present or removing one that is absent leaves the set unchanged.
        if (enabled) tags += tag else tags -= tag
        // apply writes asynchronously, so a read right after sees the new set in memory while the
        // disk write may still be pending.
        store.prefs.edit().putStringSet("enabled_tags", tags).apply()
        return Unit
    }
}

/** The game of a challenge code. */
fun DorroLioApi.resolve(code: String, completion: Continuation<*>): Any? = callSuspend(completion) { challenge(code).gameId }

/** Writes a pending save. */
fun DorroLioApi.send(event: PendingEvent, completion: Continuation<*>): Any? = callSuspend(completion) { uploadSave(event) }
