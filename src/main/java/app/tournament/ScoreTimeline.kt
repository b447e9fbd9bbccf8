/*
 * Plain mutable state for a play clock that counts foreground time only and a capped list of score
 * events; it has no methods, so callers keep the fields consistent.
 */
package app.tournament

/** A run's score timeline, timed by play in the foreground only. */
class ScoreTimeline {
    var isActive = false
    // Play time banked before [runningSince].
    var playedMs = 0L
    var isRunning = false
    // Elapsed realtime when the clock last started or stopped.
    var runningSince = 0L
    // At most 200; the last one is overwritten once full.
    val events = ArrayList<RunEvent>()
    // Play time of the last recorded score, Long.MIN_VALUE before the first.
    var lastScoreMs = Long.MIN_VALUE
}
