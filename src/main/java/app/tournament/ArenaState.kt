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
) {
    /** The loaded home, as the arena list names it. */
    val feed: ArenaHome? get() = home
    /** [loadingMore] and [moreFailed] as the feed footer names them. */
    val isLoadingMore: Boolean get() = loadingMore
    val loadMoreFailed: Boolean get() = moreFailed
}
