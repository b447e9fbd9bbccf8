/*
 * A suspend callable that only runs owner.events.ensureInitialized.
 */
package app.events

class WarmupJob(private val owner: RewardManager) {
    suspend operator fun invoke() {
        owner.events.ensureInitialized()
    }
}
