package app.tips

/** Load state of a tip thread, as the reply action reads it: [Loaded] holds its data. */
sealed interface LoadResult

data class Loaded(@JvmField val data: Any?) : LoadResult

/** Nothing loaded yet (SuspendTask case 3). */
data object Loading : LoadResult

/** The load failed and nothing was loaded before (SuspendTask case 3). */
data object LoadFailed : LoadResult
