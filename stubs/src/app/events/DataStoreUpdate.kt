// Stand-in for DataStore's update message (internal to androidx.datastore, not served): the result it completes.
package app.events

import app.coroutines.CompletableChannel

class DataStoreUpdate<T>(@JvmField val deferred: CompletableChannel<T>) : DataStoreState()
