package app.settings

import app.api.DorroLioApi
import app.events.RewardManager
import java.util.Locale

/** A tip's thread (DorroLioApi.tipThread), as SuspendTask case 3 loads it. */
internal suspend fun DorroLioApi.load(tipId: String, lang: String) = tipThread(tipId, lang)

/** The games with tips matching [query] (DorroLioApi.tipGames), as SuspendTask case 4 searches them. */
internal suspend fun DorroLioApi.search(query: String, lang: String, limit: Int) = tipGames(query, lang, limit)

/** The replies of tip [tipId], as SuspendTask case 7 fetches them. */
internal suspend fun DorroLioApi.fetchEntries(tipId: String): List<*> = tipThread(tipId, Locale.getDefault().language).replies

/** The container holding the tips api, as SuspendTask case 7 names it (FeedContentLambda's tipRepository). */
internal val RewardManager.tipRepository: RewardManager get() = this
