/*
 * A one-argument callback. Id 0 forwards a game controller's game id to the ticket channel. Any
 * other id merges an incoming SaveData into the progress tracker's in-memory saves and schedules a
 * SaveWriteTask for that game. Any write job already pending for the game is cancelled and
 * replaced, so pendingWrites holds at most one entry per game id.
 */
package app.events

import app.game.webview.GameWebController
import app.tasks.SaveWriteTask
import app.tournament.SaveData
import kotlinx.coroutines.launch
import org.json.JSONObject

class CacheSaver(
    private val owner: RewardManager,
    private val id: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (id) {
            0 -> owner.ticketChannel.tryEmit((p1 as GameWebController).game.id)
            else -> {
                val data = p1 as SaveData
                val cache = owner.progressTracker
                val pending = cache.pendingWrites
                val gid = data.gameId
                // When the tracker is disabled, the save is dropped: nothing is stored or
                // scheduled.
                if (cache.isEnabled()) {
                    val store = cache.saves
                    val old = store[gid]
                    // Merge into the stored save only while it stays within 256 KiB and 500 keys
                    val snapshot = if (old != null) {
                        // Incoming fields overwrite stored ones with the same key, while keys keep
                        // the old save's insertion order.
                        val merged = LinkedHashMap(old.fields).also { it.putAll(data.fields) }
                        val json = JSONObject()
                        for ((key, value) in merged) {
                            // Null values become JSONObject.NULL so that the size check measures
                            // the serialized form.
                            json.put(key, value ?: JSONObject.NULL)
                        }
                        val bytes = json.toString().toByteArray(Charsets.UTF_8)
                        // If the merge would exceed the limits, the incoming save replaces the
                        // stored one whole. For example, 480 stored keys plus 30 new keys gives
                        // 510, so only data is kept. A kept merge takes the higher version.
                        if (bytes.size > 256 * 1024 || merged.size > 500) data
                        else SaveData(gid, merged, maxOf(old.version, data.version))
                    } else data
                    store[gid] = snapshot
                    pending.remove(gid)?.cancel(null)
                    pending[gid] = cache.scope.launch(block = SaveWriteTask(cache, gid))
                }
            }
        }
    }
}
