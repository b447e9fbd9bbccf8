// Stand-in for the container's event hub that SuspendTask case 5 collects (with feed.EventCollector for a
// host.EventHost). Nothing builds that case and the files hold no hub, so its events are not rebuilt.
package app.settings

import app.events.RewardManager

internal val RewardManager.eventHub: EventHub get() = EventHub

internal object EventHub {
    val events: Any get() = throw UnsupportedOperationException("the event hub of SuspendTask case 5")
}
