// Stand-in for DataStore's actor (internal to androidx.datastore, not served): its message queue.
package app.logging

import app.channels.CompletionJob

class EventLog(@JvmField val queue: CompletionJob)
