// Stand-in for DataStore's actor message (internal to androidx.datastore, not served).
package app.events

abstract class DataStoreState
