package app.tournament

/**
 * failed is set only when no home has loaded yet; paging errors set moreFailed.
 */
data class ArenaState(
  val home: ArenaHome?,
  val items: List<ActivityItem>,
  val nextCursor: String?,
  val loading: Boolean,
  val loadingMore: Boolean,
  val failed: Boolean,
  val moreFailed: Boolean,
  val rivals: List<Rival>,
  val lang: String,
)
