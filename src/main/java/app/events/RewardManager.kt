/*
 * Builds the app's services once, in declaration order, and connects each one to the API client,
 * the user store and callbacks that point back at this object. Screens read shared flows from it,
 * such as the feed games, the records and the active challenge. They also call its methods to
 * start runs, build score proofs, send challenges and load tournaments. Many helpers receive this
 * object while construction is still going on, so they must not read later fields before the
 * constructor finishes.
 */
package app.events

import app.ads.CoroutineBody
import app.feed.TokenFetcher
import android.app.Activity
import android.content.Context
import ads.MediationSession
import ads.PlusBillingManager
import ads.RewardAdManager
import ads.UiActionTask
import androidx.compose.runtime.mutableStateOf
import app.update.AppUpdater
import app.update.UpdateState
import app.analytics.EventLog
import app.api.DorroLioApi
import app.arena2.MainTab
import app.arena2.PlayerRecord
import app.arena2.Screen
import app.api.apiClient
import app.game.webview.GameOver
import app.game.webview.GameViewManager
import app.settings.AdLoader
import app.tournament.ArenaStore
import app.tournament.AuthRepository
import app.tournament.ChallengeInfo
import app.tournament.ChallengeOutcome
import app.tournament.DismissStore
import app.tournament.Game
import app.tournament.GameCatalog
import app.tournament.PremiumRepository
import app.tournament.RunProof
import app.tournament.RunTicket
import app.tournament.ScoreResult
import app.tournament.ServerClock
import app.tournament.ShortcutPublisher
import app.tournament.TournamentParser
import app.tournament.UserStore
import com.dorrolio.app.DorroLioApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The app's object graph and the state its screens share, built once by DorroLioApp. Screens
 * know it as MainViewModel, AppViewModel or AppContainer, the activity as AppGraph.
 */
class RewardManager(@JvmField val app: DorroLioApp) {
    /**
     * SupervisorJob keeps one failing child from cancelling its siblings; Main.immediate runs a
     * launch at once when already on the main thread instead of posting it.
     */
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Comes first because the api's device-id reader uses it.
     */
    @JvmField val userStore = UserStore(app, GameEventHandler(this, 0))

    /**
     * Both lambdas are read when a request is made, not now; ticketRepo is only assigned on the
     * next line, so nothing may call the token reader before then.
     */
    @JvmField val api: DorroLioApi = apiClient({ userStore.deviceId }, CLIENT_ID, { ticketRepo.token })

    /**
     * The token the api sends is read back from this repository, which gets the same api and
     * userStore.
     */
    @JvmField val ticketRepo = AuthRepository(app, api, userStore, WarmupJob(this))

    /** Analytics events, buffered and uploaded in batches. */
    @JvmField val events = EventLog(api, scope)

    /** Placement view and use events reported by the game pages. */
    @JvmField val requestQueue = PlacementQueue(api)

    /**
     * feedGames below combines catalog.games with statsFlow: a game with 3 plays becomes a copy
     * with isPlayed true, while a game with no stats entry counts as 0 and stays as it is; until
     * the first combined value, it holds catalog.games.value unmarked.
     */
    @JvmField val catalog = GameCatalog(app, api)

    /** The catalog's local counts, as the comment actions name them. */
    val ticketStore: GameCatalog get() = catalog

    /** The player's local name, as the arena actions name it. */
    val labelSource get() = userStore

    /** The catalog with each game marked played from the player's stats. */
    val feedGames: StateFlow<List<Game>> = combine(catalog.games, userStore.statsFlow) { games, stats ->
        games.map { if ((stats[it.id]?.plays ?: 0) > 0) it.copy(isPlayed = true) else it }
    }.stateIn(scope, SharingStarted.Eagerly, catalog.games.value)

    /**
     * The ShortcutPublisher is created here and handed only to premiumRepository.
     */
    @JvmField val premiumRepository = PremiumRepository(app, api, ShortcutPublisher(app))

    /**
     * The cast only changes the static type; the kind 3 callback must really return a Set<String>
     * when ArenaStore calls it.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField val shareRepo = ArenaStore(api, ScreenCallback(this, 3) as () -> Set<String>)

    /**
     * The same applies here: the kind 1 callback must return a Boolean.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField val tokenStore = DismissStore(app, api, ScreenCallback(this, 1) as () -> Boolean)

    /** The tournament schedule and the server's clock. */
    @JvmField val tournaments = ServerClock(api)

    /**
     * The token check runs again on every isEnabled call, so signing out turns saves off without
     * rebuilding the cache.
     */
    @JvmField val progressTracker = SaveCache(api, { ticketRepo.token != null }, scope)

    /**
     * Built before rewardGateway, which is given it right after its own construction.
     */
    @JvmField val connectivityState = Connectivity(app)

    /**
     * Each callback holds this object and a kind number; it sees a fully built object only once
     * the constructor has finished.
     */
    @JvmField val viewManager = GameViewManager(
        app, userStore, GameEventHandler(this, 4), AdLoader(this, 0), GameEventHandler(this, 1),
        GameEventHandler(this, 2), ScreenCallback(this, 9), CacheSaver(this, 0), AdLoader(this, 1),
        CacheSaver(this, 1), AdLoader(this, 2),
    )

    /**
     * Billing launches its work in the shared scope.
     */
    @JvmField val billing = PlusBillingManager(app, userStore, scope, GameEventHandler(this, 3))

    @JvmField val rewardAds = RewardAdManager(app, scope)

    /** Rewarded "continue" and the streak-shield offer. */
    @JvmField val rewardGateway = MediationSession(viewManager, rewardAds, billing, events, userStore, scope)
        .also { it.connectivity = connectivityState }

    /** The in-app update banner. */
    @JvmField val updates = AppUpdater(app).also { it.check() }

    /** The reward pools sheet a game page asked for. */
    @JvmField val statusFlow = RewardSheetState(api)

    /** The challenge being played, from a challenge link. */
    @JvmField val sessionState = MutableStateFlow<ChallengeInfo?>(null)
    /** [sessionState] as the challenge screen's cleanup (CleanupAction kind 6) names it. */
    val activeChallenge: MutableStateFlow<ChallengeInfo?> get() = sessionState

    /** Score results for the rank banner. */
    @JvmField val claimChannel = Channel<ScoreResult>(Channel.CONFLATED)

    /** The player's rank on each game played here, from its latest score submission. */
    @JvmField val records = MutableStateFlow<Map<String, app.tournament.GameRecord>>(emptyMap())

    /** The running claim poll that a run ticket asking for an integrity check waits for, at most 15 s. */
    @JvmField val poller = MutableStateFlow<Job?>(null)

    /** Challenge outcomes for the outcome card. */
    @JvmField val notifyChannel = Channel<ChallengeOutcome>(Channel.CONFLATED)

    /** Ids of games whose page asked for the premium tab. */
    @JvmField val ticketChannel = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** The latest score submission of each game, so a later step can wait for it. */
    @JvmField val pendingCache = HashMap<String, Job>()

    /**
     * Stores only the reference; it reads scope and events, both already set by this point, when
     * onStart or onStop runs.
     */
    @JvmField val lifecycleObserverManager = LifecycleObserverManager(this)

    /**
     * Taken from the default Locale on each access, so a changed device language shows up in later
     * challenges.
     */
    val language: String get() = Locale.getDefault().language

    /** Refreshes what may have changed while the app was away. */
    suspend fun onResumed(activity: Activity) {
        // Kind 3 runs against the shared scope.
        BackgroundJob(this, 3)(scope)
    }

    /** Shows the current game's view only on a game screen: the feed root or the game pager. */
    fun onNavigationChanged(tab: MainTab, screen: Screen?) {
        // Home with no screen shows the view, and so does any PlayerRecord screen; Home with
        // another screen, or another tab with none, hides it.
        viewManager.hidden = !(screen is PlayerRecord || (screen == null && tab == MainTab.Home))
        // The flag is set first, so refreshVisibility sees the new value.
        viewManager.refreshVisibility()
    }

    /** A run ticket for a game (POST /api/v1/runs); null without a game or on failure. */
    suspend fun requestTicket(gameId: String?): RunTicket? =
        if (gameId == null) null else runCatching { api.startRun(gameId) }.getOrNull()

    /** Loads a challenge by its code; null when it can't be loaded. */
    suspend fun findChallenge(code: String): ChallengeInfo? =
        runCatching { api.challenge(code) }.getOrNull()?.also { sessionState.value = it }

    /** The update banner's action: restart into a downloaded update, or open the store page. */
    fun onUpdateAction(activity: Activity, state: UpdateState) =
        UiActionTask(2, this, activity, mutableStateOf<UpdateState?>(state)).invoke()

    fun dismissUpdate() = updates.dismiss()

    /** Forces a tournament refresh without waiting for it. */
    fun flushTournaments(): Job = scope.launch { tournaments.refresh(true) }

    /**
     * The proof of the run that just ended: its ticket, score timeline and replay, with a Play
     * Integrity token when the ticket asks for one.
     */
    suspend fun resolveClaimFor(gameId: String, score: Long, over: GameOver): RunProof {
        // Without a ticket, runId, ticket and the integrity token are all null; duration, events
        // and replay still come from over.
        val ticket = over.ticket
        // Only the exact string "request" fetches a token, and the ticket's own value is used as
        // the nonce, tying the token to this run.
        val integrity = if (ticket?.integrity == "request") integrityToken(ticket.ticket) else null
        // The replay JSON goes into the proof compressed to Base64.
        return RunProof(
            ticket?.runId, ticket?.ticket, over.durationMs, over.events, integrity,
            TournamentParser.compressToBase64(over.replayJson),
        )
    }

    /** Play Integrity tokens for score proofs. */
    @JvmField val tokenFetcher = TokenFetcher(app)

    /** A Play Integrity token bound to the run ticket (CoroutineBody case 15); null on failure. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun integrityToken(nonce: String): String? =
        (CoroutineBody(tokenFetcher, nonce, null, 15) as suspend (Any?) -> Any?).invoke(null) as String?

    companion object {
        // Passed to apiClient together with the device-id and token readers.
        const val CLIENT_ID = "dorrolio-android"

        /** [sendChallenge] in flat form (bit 4 of [default]: no [from]); [onDone] runs once it has ended. */
        @JvmStatic
        fun sendChallengeThen(rm: RewardManager, context: Context, gameId: String, title: String, score: Long, from: String?, onDone: () -> Any?, default: Int) {
            // default and 16 tests bit 4: a default of 16 or 17 drops from, 0 keeps it;
            // invokeOnCompletion runs onDone whether the job finishes, fails or is cancelled.
            rm.sendChallenge(context, gameId, title, score, if (default and 16 != 0) null else from).invokeOnCompletion { onDone() }
        }

        // Returns null without any work when either input is missing.
        @JvmStatic
        suspend fun resolveClaim(manager: RewardManager, gameId: String?, score: Long, over: GameOver?): RunProof? =
            if (gameId == null || over == null) null else manager.resolveClaimFor(gameId, score, over)
    }

    /** A premium game's page was opened in the player: remember it as started. */
    fun onGameOpened(game: app.tournament.Game) {
        // Non-premium games leave premiumRepository untouched.
        if (game.premium) premiumRepository.markStarted(game.id)
    }

    /** True once the premium game [id] has been opened (its card then says "Continue"). */
    fun hasProgress(id: String): Boolean = id in premiumRepository.started.value

    /** Follows or unfollows a creator by handle (CreatorProfile's Follow button). */
    fun toggleFollow(handle: String) = userStore.toggleFollow(handle)

    /**
     * Challenge a friend: creates the challenge (POST /api/v1/challenges) for [score] on [gameId],
     * then opens the share sheet with its link; [from] is the challenge this one answers. A failure
     * toasts.
     */
    fun sendChallenge(context: Context, gameId: String, title: String, score: Long, from: String?): Job = scope.launch {
        // The name is read once when the job starts, so renaming during the request does not
        // change this challenge.
        val name = userStore.playerNameFlow.value
        try {
            // language sends the device locale's code with the challenge.
            val url = api.createChallenge(gameId, score, name, language, from)
            // Score, name and link fill the format string's arguments in that order.
            val text = context.getString(com.getpingplay.app.R.string.challenge_share_text, score.toString(), name, url)
            val send = android.content.Intent(android.content.Intent.ACTION_SEND).setType("text/plain")
                .putExtra(android.content.Intent.EXTRA_SUBJECT, title).putExtra(android.content.Intent.EXTRA_TEXT, text)
            val sheetTitle = context.getString(com.getpingplay.app.R.string.challenge_share_sheet_title)
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity, for
            // example the application context.
            context.startActivity(android.content.Intent.createChooser(send, sheetTitle).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            // Any exception from creating or sharing ends here; the toast runs on the main thread
            // because scope uses Dispatchers.Main.immediate.
            android.widget.Toast.makeText(context, context.getString(com.getpingplay.app.R.string.challenge_create_failed), android.widget.Toast.LENGTH_SHORT).show()
        }
    }

    /** A tournament with its leaderboard and this player's standing; null when it can't be loaded. */
    suspend fun loadTournamentDetail(id: String): app.tournament.TournamentDetail? = try {
        api.tournament(id)
    } catch (e: kotlinx.coroutines.CancellationException) {
        // Cancellation is rethrown before the general catch, so a cancelled caller stops instead
        // of receiving null.
        throw e
    } catch (e: Exception) {
        // Any other failure, network or parsing, gives null.
        null
    }

    /** The schedule and the server clock, at most once a minute. */
    suspend fun refreshTournaments() = tournaments.refresh(false)

    /** The captures of played games, cacheDir/previews/<id>.jpg (the preview cache, kind 26). */
    @JvmField val previews = DorroLioApi(app, scope)
}
