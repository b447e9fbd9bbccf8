package app.tournament

import app.api.ArenaApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** Holds the arena screen state, loads it from [api] and drops whatever [blockedIds] lists. */
class ArenaStore(
  private val api: ArenaApi,
  private val blockedIds: () -> Set<String>,
) {
  private val state: MutableStateFlow<ArenaState> =
    MutableStateFlow(
      ArenaState(
        home = null,
        items = emptyList(),
        nextCursor = null,
        loading = false,
        loadingMore = false,
        failed = false,
        moreFailed = false,
        rivals = emptyList(),
        lang = "en",
      ),
    )

  val stateFlow: StateFlow<ArenaState> = state.asStateFlow()

  private var lastFetchedAt: Long = 0L

  /**
   * Loads the home page and rivals for [lang]. Unless [force] is set, a page loaded for the same
   * language within [FRESH_MS] is kept.
   */
  suspend fun refresh(
    lang: String,
    force: Boolean,
  ) {
    val current = state.value
    // A second call made during a refresh returns at once without waiting for it.
    if (current.loading) return
    // For example, a page loaded 20 s ago for "en" is kept. At 30 s, with another lang, or with
    // force set, it reloads.
    if (!force && current.home != null && current.lang == lang &&
      System.currentTimeMillis() - lastFetchedAt < FRESH_MS
    ) return

    state.update { it.copy(loading = true, failed = false) }
    // Home is fetched first and rivals after it, one after the other. Failures of either are
    // caught here.
    val home = runCatching { api.arena(lang) }
    // Rivals degrade independently: its absence should not blank the whole screen.
    val rivals = runCatching { api.rivals() }.getOrNull()
    home
      .onSuccess { h ->
        lastFetchedAt = System.currentTimeMillis()
        // The block list is read once per load and applied to both items and rivals.
        val excluded = blockedIds()
        state.update { snapshot ->
          val nextItems = h.feed.items.filterNot { it.matchesAnyKey(excluded) }
          // If the rivals fetch failed, the earlier rivals are kept but filtered again.
          val nextRivals = (rivals ?: snapshot.rivals).filterNot { it.key in excluded }

          snapshot.copy(
            home = h,
            items = nextItems,
            rivals = nextRivals,
            nextCursor = h.feed.nextCursor,
            loading = false,
            failed = false,
            moreFailed = false,
            lang = lang,
          )
        }
      }.onFailure {
        // Only a screen with nothing loaded yet counts as failed. Fetched rivals are filtered
        // like a loaded home's.
        val excluded = blockedIds()
        state.update { snapshot ->
          snapshot.copy(
            loading = false,
            failed = snapshot.home == null,
            rivals = rivals?.filterNot { it.key in excluded } ?: snapshot.rivals,
          )
        }
      }
  }

  suspend fun loadMore() {
    val before = state.value
    // A null cursor means there is nothing more to page.
    val cursor = before.nextCursor ?: return
    // No paging during a refresh, because the refresh replaces the item list.
    if (before.loadingMore || before.loading) return

    state.update { it.copy(loadingMore = true, moreFailed = false) }

    runCatching { api.activityPage(cursor = cursor, lang = before.lang, limit = 20) }
      .onSuccess { page ->
        // Skip items already listed and items from blocked ids. A refresh that landed meanwhile
        // (another language or cursor) makes the page stale, so it is dropped.
        val excluded = blockedIds()
        state.update { snapshot ->
          if (snapshot.lang != before.lang || snapshot.nextCursor != cursor) {
            return@update snapshot.copy(loadingMore = false)
          }
          val existing = snapshot.items.map { it.id }.toHashSet()
          val unique = page.items.filter { it.id !in existing && !it.matchesAnyKey(excluded) }
          snapshot.copy(
            items = snapshot.items + unique,
            nextCursor = page.nextCursor,
            loadingMore = false,
          )
        }
      }.onFailure {
        // Loaded items stay on failure; only moreFailed is set.
        state.update { it.copy(loadingMore = false, moreFailed = true) }
      }
  }

  /**
   * Changes only the local lists: items are matched by any key and rivals by key.
   */
  fun removeGame(gameId: String) {
    state.update { snapshot ->
      snapshot.copy(
        items = snapshot.items.filterNot { it.matchesAnyKey(setOf(gameId)) },
        rivals = snapshot.rivals.filterNot { it.key == gameId },
      )
    }
  }
}

private const val FRESH_MS = 30_000L
