/*
 * Small helpers that RewardManager builds and owns: a placement-event queue uploaded to the API,
 * maps of pending cloud saves and their write jobs, a network-status flow, the start and stop
 * hooks for background jobs, and the reward-sheet target. All state is plain mutable collections
 * and flows shared through RewardManager; PlacementQueue guards its list with synchronized.
 */
package app.events

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import app.api.DorroLioApi
import app.tournament.SaveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/** Placement view and use events from the game pages, sent in batches of 200. */
class PlacementQueue(private val api: DorroLioApi) {
    /**
     * Anyone adding events must lock on this list, as flush does, because ArrayList is not
     * thread-safe.
     */
    val pendingEvents = ArrayList<JSONObject>()

    /** A failed upload puts the batch back in front, keeping at most 500 events. */
    suspend fun flush() {
        // Taking the copy and clearing under one lock means events added during the upload wait
        // for the next flush.
        val batch = synchronized(pendingEvents) { pendingEvents.toList().also { pendingEvents.clear() } }
        if (batch.isEmpty()) return
        try {
            // chunked(200) sends 450 events as 200, 200 and 50.
            for (chunk in batch.chunked(200)) api.postPlacementEvents(JSONArray(chunk))
        } catch (e: Exception) {
            synchronized(pendingEvents) {
                // Inserting at index 0 puts the failed batch ahead of events queued meanwhile, so
                // order is kept.
                pendingEvents.addAll(0, batch)
                // Trimming from the front drops the oldest: 480 failed plus 40 new make 520, so
                // the first 20 are removed.
                while (pendingEvents.size > 500) pendingEvents.removeAt(0)
            }
        }
    }
}

/** Cloud saves captured from the game pages, each written to the server by one job per game. */
class SaveCache(val api: DorroLioApi, signedIn: () -> Boolean, val scope: CoroutineScope) {
    /**
     * pending and jobs below return these same two maps, not copies.
     */
    val saves = HashMap<String, SaveData>()
    val pendingWrites = HashMap<String, Job>()

    /** Saves are kept only for a signed-in player. */
    val isEnabled: () -> Boolean = signedIn

    /** The saves waiting for their write, by game id (EventDebouncer's name). */
    val pending: HashMap<String, SaveData> get() = saves

    /** The write jobs, by game id (EventDebouncer's name). */
    val jobs: HashMap<String, Job> get() = pendingWrites
}

/** Whether the device has a network, from the default network callbacks. */
class Connectivity(context: Context) {
    private val state = MutableStateFlow(true)
    val isOnline: StateFlow<Boolean> = state.asStateFlow()

    init {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        // If no ConnectivityManager is available, the state stays at its initial true.
        state.value = manager?.activeNetwork != null
        manager?.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) { state.value = true }
            override fun onLost(network: Network) { state.value = false }
        })
    }
}

/**
 * While the activity is started, reconnects and sign-in changes trigger refreshes; on stop the
 * buffered events are sent.
 */
class LifecycleObserverManager(private val owner: RewardManager) {
    private val jobs = ArrayList<Job>()

    suspend fun onStart() {
        // A second onStart without an onStop in between does nothing, so the jobs are never
        // launched twice.
        if (jobs.isNotEmpty()) return
        jobs += owner.scope.launch { BackgroundJob(owner, 0)(this) }
        jobs += owner.scope.launch { BackgroundJob(owner, 1)(this) }
    }

    suspend fun onStop() {
        jobs.forEach { it.cancel() }
        jobs.clear()
        // Kind 2 is invoked here rather than launched as a tracked job, and before the events
        // flush below.
        BackgroundJob(owner, 2)(owner.scope)
        owner.events.flush()
    }
}

/** The reward pools sheet: which game's pools to show, fetched with [api]. */
class RewardSheetState(val api: DorroLioApi) {
    val mutableState = MutableStateFlow<app.tournament.RewardSheetTarget?>(null)
}
