/*
 * Hosts one game page in a WebView and bridges it to the app. createWebView configures the view,
 * installs the page patch, the optional save-capture script and a message bridge, and then
 * resetState and loadGame start a load guarded by a timeout. Page messages enter postMessage,
 * which parses them into GameMessage values, updates the run-ticket state and the played-time
 * score timeline, and passes them to messageHandler. setForeground drives pause and resume of the
 * page and the active-time clock. Every change to inForeground, paused or destroyed must go
 * through accumulateTime, or played time is miscounted.
 */
package app.game.webview

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.toArgb
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewAssetLoader
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import app.tournament.Game
import app.tournament.RunEvent
import app.tournament.RunState
import app.tournament.RunTicket
import app.tournament.SaveData
import app.tournament.ui.ViewStateLambda
import app.tournament.ScoreTimeline
import assets.AssetPathHandler
import com.google.android.gms.internal.ads.ex
import com.google.android.gms.internal.ads.zh
import errors.ErrorMessage
import org.json.JSONObject
import app.util.queryParam as queryParameter

/**
 * Passing embedded makes postMessage ignore every page message and disables tickets and saves. A
 * null ticketLoader turns off run tickets, and a null saveTokenLoader turns off cloud saves.
 */
class GameWebController(
    val game: Game,
    private val context: Context,
    private val embedded: Boolean = false,
    private val ticketLoader: ((gameId: String, onResult: (RunTicket?) -> Unit) -> Unit)? = null,
    private val saveTokenLoader: ((gameId: String, onReady: (String?) -> Unit) -> Unit)? = null,
    private val messageHandler: (GameWebController, GameMessage) -> Unit
) {
    /**
     * Holds the WebView as observable state. releaseWebView clears it before destroying the view,
     * so observers never keep a destroyed instance.
     */
    val webViewState = mutableStateOf<WebView?>(null)
    /**
     * Moves from Loading to Ready only in onPageReady, and to Error only in setError. Every
     * resetState returns it to Loading.
     */
    val state = mutableStateOf<PageState>(PageState.Loading)
    /**
     * resetState resets this to 0 on every new page load.
     */
    @JvmField val gate = mutableIntStateOf(0)
    /**
     * Set together with the Error state in setError and cleared by resetState.
     */
    val error = mutableStateOf<ErrorMessage?>(null)
    // Whether a run is going: from the page's start to its game over (or a reload).
    val playing = mutableStateOf(false)
    /**
     * Once true, destroy, reload, setForeground, requestTicket, postMessage and dispatchRewarded
     * all return early.
     */
    var destroyed = false
    // Drops load callbacks left pending from an earlier load.
    var loadCount = 0
    /**
     * All timeouts are posted here, so they run on the main thread, where WebView calls must be
     * made.
     */
    val handler = Handler(Looper.getMainLooper())
    // Whether the WebView supports document-start scripts.
    private val documentStartScript = WebViewFeature.isFeatureSupported(WebViewFeature.DOCUMENT_START_SCRIPT)

    /**
     * Builds a per-game host name. The id is lowercased, and each character outside a-z, 0-9 and
     * '-' becomes '-'. For example, "My_Game 2" becomes "my-game-2". Bundled games and remote
     * games get different domain suffixes.
     */
    private val host = "${game.id.lowercase().replace(Regex("[^a-z0-9-]"), "-")}${
        if (game.isRelativeUrl) ".appassets.androidplatform.net" else ".g.appassets.androidplatform.net"
    }"

    /**
     * Serves files from the app's assets under /assets/ of that host. This is how relative-url
     * games are loaded.
     */
    val interceptor = WebViewAssetLoader.Builder()
        .setDomain(host)
        .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(context))
        .build()

    /**
     * Only remote games get this handler, built from the game url with its file name removed. For
     * example, "games/x/index.html" gives "games/x/".
     */
    val assetLoader = if (game.isRelativeUrl) null else {
        AssetPathHandler("${game.url.substringBeforeLast('/')}/")
    }

    /**
     * Bundled games resolve to /assets/ plus the relative path. Remote games keep only the part
     * after the last '/', placed on the per-game host.
     */
    val url: String = if (game.isRelativeUrl) {
        "https://$host/assets/${game.url.trimStart('/')}"
    } else {
        var target = game.url
        // Premium games opened as a teaser get pp_premium_tab=1 unless it is already set.
        if (game.isPremium && queryParameter(target, "pp_teaser") == "1" &&
            queryParameter(target, "pp_premium_tab") == null
        ) {
            // Splits off the fragment, so the new parameter goes into the query and not after '#'.
            val hash = target.indexOf('#')
            val base = if (hash >= 0) target.substring(0, hash) else target
            val fragment = if (hash >= 0) target.substring(hash) else ""
            // Chooses the joiner. "a.html" gets "?", "a.html?pp_teaser=1" gets "&", and a base
            // already ending in '?' or '&' gets nothing.
            val separator = if (!base.contains('?')) {
                "?"
            } else if (!base.endsWith('?') && !base.endsWith('&')) {
                "&"
            } else {
                ""
            }
            // For example, "index.html?pp_teaser=1#top" becomes
            // "index.html?pp_teaser=1&pp_premium_tab=1#top".
            target = base + separator + "pp_premium_tab=1" + fragment
        }
        "https://$host/${target.substringAfterLast('/')}"
    }

    /**
     * Posted 700 ms after the page becomes ready while in the background. It is removed when the
     * page comes to the foreground.
     */
    private val readyTimeout = GameTimeout(this, 0)

    /**
     * Posted 25 s into every load by resetState. It is removed by onPageReady or setError.
     */
    private val loadTimeout = GameTimeout(this, 1)

    /**
     * Holds the run's tickets: current for the running run, pending for the next one, and previous
     * for the results screen. It also tracks the loading flag and the time of the last request.
     */
    private val runState = RunState()

    // Per-run play timeline: every reportable score since this run started, stamped with
    // the time actually played (only while in the foreground and not paused).
    private val scoreTimeline = ScoreTimeline()

    // Armed on foreground, disarmed on backgrounding.
    private val ticketPrefetch = GameTimeout(this, 2)
    // inForeground: the host's lifecycle; paused: the page is suspended via window.__pp.
    var inForeground = false
    /**
     * True between pauseWebView and resumeWebView. It stops the active-time clock.
     */
    private var paused = false

    // Run id last dispatched to the page.
    private var runId: String? = null

    /**
     * Shorthand for the current value of state.
     */
    val pageState: PageState
        get() = state.value

    /** A prefetched ticket was issued to the player before a sign-in or sign-out; the next run asks again at once. */
    fun dropPendingTicket() { runState.pending = null; runState.lastRequestAt = null }

    val webView: WebView?
        get() = webViewState.value

    /**
     * Acts only on the first ready signal of a load, so repeated signals do not re-dispatch the
     * run. A ticket that arrived before the page was ready is delivered here, the current one
     * first and otherwise the pending one.
     */
    fun onPageReady() {
        if (pageState != PageState.Loading) return
        handler.removeCallbacks(loadTimeout)
        state.value = PageState.Ready
        if (!inForeground) handler.postDelayed(readyTimeout, 700L)
        val ticket = runState.current ?: runState.pending
        if (ticket != null) dispatchRun(ticket)
    }

    /**
     * Page messages are parsed by their "type" field. Each branch also updates ticket and timeline
     * state before messageHandler runs. Input that is not JSON, an unknown type or a rejected
     * payload yields null and is dropped.
     */
    fun postMessage(message: String?) {
        if (message == null || destroyed || embedded) return

        val json = runCatching { JSONObject(message) }.getOrNull() ?: return
        val parsed: GameMessage = when (json.optString("type")) {
            "start" -> {
                // A new run clears any earlier reward grant and restarts the timeline from zero.
                // The clock runs at once only if the page is visible and not paused.
                rewardGranted = false
                playing.value = true
                // The timeline only runs while the page is watched.
                val now = SystemClock.elapsedRealtime()
                val alreadyRunning = inForeground && !paused && !destroyed
                scoreTimeline.isActive = true
                scoreTimeline.playedMs = 0L
                scoreTimeline.isRunning = alreadyRunning
                scoreTimeline.runningSince = now
                scoreTimeline.events.clear()
                scoreTimeline.lastScoreMs = Long.MIN_VALUE
                // With a ticket loader present, every start discards the previous run's tickets
                // and tries to consume the pending one.
                if (ticketLoader != null) {
                    runState.current = null
                    runState.previous = null
                    var ticket = runState.pending
                    runState.pending = null
                    // A pending ticket is used only if it is less than 5,400,000 ms (90 min) old.
                    // The check now >= fetchedAt rejects a fetch time that lies ahead.
                    if (ticket != null && now >= ticket.fetchedAt && now - ticket.fetchedAt < 5_400_000L) {
                        // needsLoad marks a run that began without a ticket, so that the next
                        // ticket loaded is attached to it rather than stored as pending.
                        runState.needsLoad = false
                        runState.current = ticket
                    } else {
                        // Missing or expired: drop it and load a fresh one.
                        runState.needsLoad = true
                        ticket = null
                    }
                    if (ticket != null) {
                        // The page may already hold this run id, for example if onPageReady
                        // delivered the pending ticket. The same run is not sent twice.
                        if (runId != ticket.runId) dispatchRun(ticket)
                    } else {
                        requestTicket()
                    }
                }
                StartEvent
            }
            "gameover" -> {
                // A missing score reads as 0.
                val score = json.optInt("score")
                val now = SystemClock.elapsedRealtime()
                val events = scoreTimeline.events
                // timeline stays null when no run is active, for example after a reset. GameOver
                // then reports no duration and an empty event list.
                val timeline = if (scoreTimeline.isActive) {
                    // Played time is the banked playedMs plus the current running stretch. For
                    // example, 10,000 ms banked and 3,000 ms running gives 13,000.
                    val durationMs = scoreTimeline.playedMs +
                        (if (scoreTimeline.isRunning) (now - scoreTimeline.runningSince).coerceAtLeast(0L) else 0L)
                    // A duplicate final event (resend of the last score) is not recorded twice.
                    val tail = events.lastOrNull()
                    if (tail == null || tail.durationMs != durationMs || tail.score != score) {
                        val event = RunEvent(score, durationMs)
                        // The list is capped at 200 entries. Once it is full, each new event
                        // overwrites the last slot, so the final score is always recorded.
                        if (events.size >= 200) events[events.size - 1] = event else events.add(event)
                        scoreTimeline.lastScoreMs = durationMs
                    }
                    Pair(durationMs, events.toList())
                } else null
                // The run ends on the results screen; its ticket moves to previous.
                val results = runState.current ?: runState.previous
                runState.current = null
                runState.previous = results
                // Clearing needsLoad stops a ticket that arrives late from attaching to a run that
                // has ended. Such a ticket goes to pending instead.
                runState.needsLoad = false
                GameOver(
                    score = score,
                    durationMs = timeline?.first,
                    events = timeline?.second ?: emptyList(),
                    replayJson = json.optJSONObject("replay")?.toString(),
                    ticket = results
                )
            }
            "score" -> {
                val score = json.optInt("score")
                val now = SystemClock.elapsedRealtime()
                if (scoreTimeline.isActive) {
                    val durationMs = scoreTimeline.playedMs +
                        (if (scoreTimeline.isRunning) (now - scoreTimeline.runningSince).coerceAtLeast(0L) else 0L)
                    // Sample at most every 250 ms of play.
                    val last = scoreTimeline.lastScoreMs
                    // Samples are taken at most every 250 ms of played time. For example, after a
                    // sample at 1,000 ms, a score at 1,200 is skipped and one at 1,250 is kept.
                    // Long.MIN_VALUE means no sample yet.
                    if (last == Long.MIN_VALUE || durationMs - last >= 250L) {
                        val event = RunEvent(score, durationMs)
                        val events = scoreTimeline.events
                        // Uses the same 200-entry cap as game over, overwriting the last slot.
                        if (events.size >= 200) events[events.size - 1] = event else events.add(event)
                        scoreTimeline.lastScoreMs = durationMs
                    }
                }
                ErrorEvent(score)
            }
            "placement" -> {
                // A malformed id or event drops the message.
                val id = json.optString("id").trim().takeIf { Placement.ID_PATTERN.matches(it) }
                val kind = json.optString("event").takeIf { it == "view" || it == "use" }
                // Slot names keep only letters, digits, '_' and '-', up to 64 characters. The ms
                // value defaults to 0, NaN becomes 0, and the rest is clamped to 0..3,600,000. For
                // example, 5e6 becomes 3,600,000.
                if (id == null || kind == null) null
                else Placement(
                    slot = json.optString("slot").lowercase()
                        .filter { it.isLetterOrDigit() || it == '_' || it == '-' }
                        .take(64),
                    placementId = id,
                    event = kind,
                    ms = json.optDouble("ms", 0.0).takeIf { !it.isNaN() }
                        ?.toLong()?.coerceIn(0L, 3_600_000L) ?: 0L
                )
            }
            "open_premium" -> TickEvent
            "save" -> if (savesEnabled) {
                // Save messages are ignored unless cloud saves are enabled. An invalid payload is
                // dropped.
                parseSave(json)?.let { Save(it) }
            } else null
            "rewarded" -> {
                // The name is lowercased and filtered to letters, digits, '_' and '-', then cut to
                // 32 characters. If nothing is left, it falls back to "continue".
                val placement = json.optString("placement").lowercase()
                    .filter { it.isLetterOrDigit() || it == '_' || it == '-' }.take(32)
                    .ifEmpty { "continue" }
                RewardedRequest(placement)
            }
            "reward_claim" -> {
                // Spaces are allowed here, and the result is trimmed after filtering. For example,
                // " Gold Pool!" becomes "gold pool".
                val pool = json.optString("pool").orEmpty().lowercase()
                    .filter { it.isLetterOrDigit() || it == '_' || it == '-' || it == ' ' }
                    .trim().take(64)
                RewardClaim(pool)
            }
            else -> null
        } ?: return

        // The handler sees the message before game-over cleanup, so playing is still true while it
        // runs.
        messageHandler(this, parsed)

        if (parsed is GameOver) {
            playing.value = false
            // Asks for the next run's ticket right away, so it can be pending by the next start.
            requestTicket()
            // Flush saves right after a game over.
            if (savesEnabled) {
                // Calls the capture script's flush, if it is installed, so the finished run's
                // storage writes are sent at once.
                webView?.evaluateJavascript("window.__ppFlushSave&&window.__ppFlushSave()", null)
            }
        }
    }

    // Strict validation of a cloud-save message from the page.
    private fun parseSave(json: JSONObject): SaveData? {
        val gameId = game.id
        // The message must name this game's id. Saves addressed to another game are rejected.
        if (json.optString("type") != "save" || json.optString("gameId") != gameId) return null
        val keys = json.optJSONObject("keys")
        // At most 500 keys are accepted, the same limit the capture script applies.
        if (keys == null || keys.length() > 500) return null
        // ts must be a JSON number that is finite and positive. It is truncated to a Long.
        val ts = (json.opt("ts") as? Number)?.toDouble() ?: return null
        if (ts.isNaN() || ts.isInfinite() || ts <= 0.0) return null
        val values = LinkedHashMap<String, String?>()
        for (key in keys.keys()) {
            // An empty key, or one longer than 200 characters, rejects the whole save.
            if (key.isEmpty() || key.length > 200) return null
            val value = keys.opt(key)
            values[key] = if (value != JSONObject.NULL && value != null) {
                // Values must be strings or null. Any other type rejects the whole save, not just
                // that key.
                value as? String ?: return null
            } else null
        }
        val encoded = JSONObject()
        for ((key, value) in values) encoded.put(key, value ?: JSONObject.NULL)
        // The re-encoded keys must fit in 262,144 bytes of UTF-8.
        if (encoded.toString().toByteArray(Charsets.UTF_8).size > 262_144) return null
        return SaveData(gameId, values, ts.toLong())
    }

    // Cloud saves need the save loader and a non-bundled game outside the embedded view.
    private val savesEnabled = saveTokenLoader != null && !embedded && !game.isRelativeUrl
    /**
     * Host of the final url. The web message listener accepts only this origin over https.
     */
    val originHost: String? = Uri.parse(url).host

    // Set once a rewarded placement was granted; cleared on start and on reset.
    var rewardGranted = false
        private set

    // Tells the page whether a rewarded placement was granted.
    fun dispatchRewarded(placement: String, granted: Boolean) {
        val view = webView
        if (view == null || destroyed) return
        if (granted) rewardGranted = true
        view.evaluateJavascript(
            "try{window.dispatchEvent(new CustomEvent('dorrolio:rewarded'," +
                "{detail:${JSONObject().put("placement", placement).put("granted", granted)}}))}catch(e){}",
            null
        )
    }

    // Hands a run ticket to the page once it is ready; ids and seeds out of range are ignored.
    fun dispatchRun(ticket: RunTicket) {
        val view = webView
        // Does nothing until the page is Ready. onPageReady later delivers the current or pending
        // ticket.
        if (view == null || pageState != PageState.Ready) return
        val id = ticket.runId
        val seed = ticket.seed
        // The id must match [A-Za-z0-9_-]+ so it cannot end its single-quoted literal in the
        // script. The seed must lie in 0..4,294,967,295, the unsigned 32-bit range. A ticket
        // failing either check is not sent, and runId stays unchanged.
        val script = if (Regex("^[A-Za-z0-9_-]+\$").matches(id) && seed >= 0L && seed < 4_294_967_296L) {
            val detail = "{runId:'$id',seed:$seed}"
            "try{window.__ppRun=$detail;try{window.DorroLio&&(window.DorroLio.seed=$seed)}catch(e){};" +
                "window.dispatchEvent(new CustomEvent('dorrolio:run',{detail:$detail}))}catch(e){}"
        } else null
        if (script != null) {
            // Recorded only when the script is actually sent, so a start can tell whether the page
            // already has this run.
            runId = ticket.runId
            view.evaluateJavascript(script, null)
        }
    }

    // Requests a run ticket unless one is loading, a fresh one is pending, or the last
    // request was less than 30 s ago.
    fun requestTicket() {
        // There are no tickets without a loader, in embedded mode or after destroy.
        val load = ticketLoader ?: return
        if (embedded || destroyed) return
        val now = SystemClock.elapsedRealtime()
        if (runState.isLoading) return
        val pending = runState.pending
        // Uses the same 90-minute freshness rule as the start branch.
        if (pending != null && now >= pending.fetchedAt && now - pending.fetchedAt < 5_400_000L) return
        val last = runState.lastRequestAt
        // Requests are spaced at least 30 s apart, or sent at once if the stored time lies ahead
        // of now.
        if (last == null || now - last >= 30_000L || now < last) {
            runState.isLoading = true
            load(game.id) { ticket ->
                runState.isLoading = false
                // A failed request that returns null still stamps lastRequestAt, so the next
                // attempt waits 30 s.
                runState.lastRequestAt = SystemClock.elapsedRealtime()
                // A run that started without a ticket takes this one; otherwise it waits for the next start.
                if (ticket != null && runState.needsLoad && runState.current == null) {
                    runState.needsLoad = false
                    runState.current = ticket
                    dispatchRun(ticket)
                } else if (ticket != null) runState.pending = ticket
            }
        }
    }

    /**
     * Prepares for a fresh page load. Tickets, the timeline, rewards and page state are cleared,
     * and a 25 s load timeout is armed. pending is kept, so a prefetched ticket survives the
     * reload.
     */
    fun resetState() {
        paused = false // the new page starts running
        // Called after paused is cleared, so the clock restarts if the host is in the foreground.
        // It runs before the timeline is deactivated, so the stretch so far is banked first.
        accumulateTime()
        runState.current = null
        runState.previous = null
        runState.needsLoad = false
        scoreTimeline.isActive = false
        scoreTimeline.playedMs = 0L
        scoreTimeline.events.clear()
        runId = null
        rewardGranted = false
        state.value = PageState.Loading
        error.value = null
        gate.intValue = 0
        playing.value = false

        // Removing both timeouts before posting keeps at most one load timeout in flight.
        handler.removeCallbacks(readyTimeout)
        handler.removeCallbacks(loadTimeout)
        handler.postDelayed(loadTimeout, 25_000L)
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun createWebView() {
        val view = WebView(context).apply {
            setBackgroundColor(game.background.toArgb())
            overScrollMode = WebView.OVER_SCROLL_NEVER
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            isHapticFeedbackEnabled = false
            isLongClickable = false
            setOnLongClickListener { true }

            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.databaseEnabled = true
            // The embedded view needs a user gesture before media plays. The full view does not,
            // and it also pre-rasters while offscreen.
            settings.mediaPlaybackRequiresUserGesture = embedded
            // The page gets no file or content-provider access. Assets reach it only through the
            // https asset host.
            settings.allowFileAccess = false
            settings.allowContentAccess = false
            settings.setSupportZoom(false)
            settings.builtInZoomControls = false
            settings.displayZoomControls = false
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.textZoom = 100
            // No new windows from window.open / target="_blank".
            settings.setSupportMultipleWindows(false)
            settings.javaScriptCanOpenWindowsAutomatically = false
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            settings.offscreenPreRaster = !embedded
            settings.safeBrowsingEnabled = true

            if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                // Keeps the game's own colours, with no automatic darkening.
                WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, false)
            }
            // The patch must run before the page's scripts, so that they pick up the wrapped rAF,
            // audio and media functions. Without this feature, pauseWebView injects it later.
            if (documentStartScript) {
                WebViewCompat.addDocumentStartJavaScript(this, PAGE_PATCH, setOf("*"))
                // Cloud-save capture: ships localStorage writes of the page to the bridge
                // on pagehide, every 30 s and when the page gets hidden.
                if (savesEnabled) {
                    WebViewCompat.addDocumentStartJavaScript(this, saveCaptureScript(game.id), setOf("*"))
                }
            }
            // The bridge is exposed under the same name either way, so page scripts call one
            // object. The listener accepts only main-frame messages from originHost.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_LISTENER))
                WebViewCompat.addWebMessageListener(
                    this, "DorroLio", setOf("https://$originHost"),
                    WebViewCompat.WebMessageListener { _, message, _, isMainFrame, _ ->
                        if (isMainFrame) this@GameWebController.postMessage(message.data)
                    }
                )
            else
                addJavascriptInterface(JsBridge { m -> ViewStateLambda(this@GameWebController, 2).invoke(m) }, "DorroLio")
            webViewClient = ex(1, this@GameWebController)
            webChromeClient = zh(this@GameWebController)
        }
        // The view is published before resetState and loadGame, because later calls such as
        // dispatchRun read it through webView.
        webViewState.value = view
        resetState()
        loadGame(view)
    }

    fun loadGame(view: WebView) {
        // With cloud saves the page loads from the loader's callback; the token drops
        // callbacks of an outdated load.
        val token = ++loadCount
        val loader = saveTokenLoader
        if (savesEnabled && loader != null) {
            loader(game.id, SaveUrlInjector(this, view, token))
        } else view.loadUrl(url)
    }

    fun pauseWebView() {
        val view = webView
        // Repeated pauses are ignored, so the page's pause hook and onPause run once per pause.
        if (view == null || paused) return
        paused = true
        accumulateTime()
        // Pause via the page patch rather than WebView.pauseTimers(), which is process-wide.
        // Saves are flushed first. Without document-start scripts the patch is injected here.
        val saves = if (savesEnabled) "window.__ppFlushSave&&window.__ppFlushSave();" else ""
        // Flushing saves before pausing sends storage writes while the page still runs. The inline
        // patch is harmless if already installed, because it returns when window.__pp exists.
        val jsPause = if (documentStartScript) "${saves}window.__pp&&window.__pp.pause()"
            else "$PAGE_PATCH;${saves}window.__pp&&window.__pp.pause()"
        view.evaluateJavascript(jsPause, null)
        // onPause is called after the script is queued.
        view.onPause()
    }

    private fun resumeWebView() {
        val view = webView
        // Resumes only a view this controller paused. onResume is called before the page's resume
        // hook, so timers restart before rAF callbacks are replayed.
        if (view == null || !paused) return
        paused = false
        accumulateTime()
        view.onResume()
        view.evaluateJavascript("window.__pp&&window.__pp.resume()", null)
    }

    // ViewStateLambda's names: a closed controller, its ticket answers, a ticket handed to the page,
    // and the game view entering (true) or leaving (false) the screen.
    val closed: Boolean get() = destroyed
    /**
     * Exposes the run state to ViewStateLambda.
     */
    val ticketTracker: RunState get() = runState
    fun applyTicket(ticket: RunTicket) = dispatchRun(ticket)
    fun setAttached(attached: Boolean) = setForeground(attached)

    /**
     * Acts only on a real change of foreground state. Coming forward schedules a ticket prefetch
     * after 1 s. A missing or crashed view is rebuilt instead of resumed. Going back pauses the
     * page only once it is Ready.
     */
    fun setForeground(foreground: Boolean) {
        if (destroyed || inForeground == foreground) return
        inForeground = foreground
        accumulateTime()
        val view = webView
        if (foreground) {
            handler.removeCallbacks(ticketPrefetch)
            handler.postDelayed(ticketPrefetch, 1000L)
            if (view == null || pageState == PageState.Crashed) {
                reload()
                return
            }
            // A page now in view no longer needs the background ready timeout.
            handler.removeCallbacks(readyTimeout)
            resumeWebView()
        } else {
            handler.removeCallbacks(ticketPrefetch)
            if (pageState == PageState.Ready) pauseWebView()
        }
    }

    fun destroy() {
        // destroy is idempotent. The first call banks played time, drops every pending handler
        // post, including all three timeouts, and releases the view.
        if (destroyed) return
        destroyed = true
        // Stop the timeline before anything else.
        accumulateTime()
        handler.removeCallbacksAndMessages(null)
        releaseWebView()
    }

    // Detaches and destroys the held WebView.
    fun releaseWebView() {
        val view = webView ?: return
        // The state is cleared first, so nothing reads a view that is being destroyed.
        webViewState.value = null

        // Detach before destroy.
        (view.parent as? ViewGroup)?.removeView(view)

        // Failures during teardown are swallowed, so destroy always finishes.
        runCatching {
            view.stopLoading()
            view.webChromeClient = null
            view.destroy()
        }
    }

    /**
     * A healthy view reloads in place through resetState and loadGame. A missing or crashed one is
     * replaced, and createWebView runs its own reset and load.
     */
    fun reload() {
        if (destroyed) return
        val view = webView
        if (view == null || pageState == PageState.Crashed) {
            // A crashed WebView is replaced by a new one.
            releaseWebView()
            createWebView()
            return
        }
        resetState()
        loadGame(view)
    }

    fun setError(err: ErrorMessage) {
        // The load timeout is removed, so the error is not overwritten later.
        handler.removeCallbacks(loadTimeout)
        state.value = PageState.Error
        error.value = err
    }

    // Active-time clock: runs only while in the foreground, not paused and not destroyed.
    // Called on every transition of those flags.
    fun accumulateTime() {
        // Acts only when the running condition changes. For example, if running since t=5,000 and
        // backgrounded at t=8,000, playedMs grows by 3,000 and the clock stops.
        val running = inForeground && !paused && !destroyed
        val now = SystemClock.elapsedRealtime()
        val timeline = scoreTimeline
        val wasRunning = timeline.isRunning
        if (wasRunning == running) return
        if (timeline.isActive && wasRunning) {
            // Time is added only while a run's timeline is active. runningSince is still reset, so
            // a run that starts later measures from the right moment.
            timeline.playedMs += (now - timeline.runningSince).coerceAtLeast(0L)
        }
        timeline.isRunning = running
        timeline.runningSince = now
    }

    init {
        // Runs after every property above is set, since createWebView reads savesEnabled,
        // originHost and url.
        createWebView()
    }

    /**
     * The page patch defines window.__pp only once. While paused, it parks rAF callbacks under ids
     * above 1e9, and on resume remaps them to native ids so cancel still works, clearing the map
     * past 512 entries. Audio contexts and media that were running are suspended and later
     * resumed, document.hidden reads true, and only same-window 'pp-bridge' save messages are
     * forwarded. The capture script runs in the top frame only. It records localStorage keys that
     * were set or removed, skipping '__pp_' keys, and sends their current values when flushed. It
     * skips payloads over 250,000 characters or 500 keys, and writing the marker key clears the
     * tracked set.
     */
    private companion object {
        // Page patch (window.__pp): parks rAF callbacks, suspends audio and media and reports the
        // page hidden while paused; also forwards cloud-save messages to the bridge.
        const val PAGE_PATCH = """
(function(){
  if (window.__pp) return;
  var paused = false;
  var nativeRaf = window.requestAnimationFrame.bind(window);
  var nativeCaf = window.cancelAnimationFrame.bind(window);
  var seq = 1e9, parked = new Map(), remap = new Map();
  window.requestAnimationFrame = function(cb){
    if (!paused) return nativeRaf(cb);
    var id = ++seq; parked.set(id, cb); return id;
  };
  window.cancelAnimationFrame = function(id){
    if (parked.has(id)) { parked.delete(id); return; }
    if (remap.has(id)) { nativeCaf(remap.get(id)); remap.delete(id); return; }
    nativeCaf(id);
  };

  var ctxs = [];
  ['AudioContext','webkitAudioContext'].forEach(function(n){
    var C = window[n]; if (!C) return;
    var W = function(){
      var c = Reflect.construct(C, arguments, new.target || C);
      ctxs.push(c);
      if (paused) { try { c.__ppWas = true; c.suspend(); } catch(e){} }
      return c;
    };
    W.prototype = C.prototype;
    try { Object.setPrototypeOf(W, C); } catch(e){}
    window[n] = W;
  });

  var medias = new Set();
  var origPlay = HTMLMediaElement.prototype.play;
  HTMLMediaElement.prototype.play = function(){
    medias.add(this);
    if (paused) { this.__ppWas = true; return Promise.resolve(); }
    return origPlay.apply(this, arguments);
  };

  var hd = Object.getOwnPropertyDescriptor(Document.prototype, 'hidden');
  var vd = Object.getOwnPropertyDescriptor(Document.prototype, 'visibilityState');
  try {
    Object.defineProperty(document, 'hidden', { configurable: true, get: function(){ return paused || (hd ? hd.get.call(document) : false); } });
    Object.defineProperty(document, 'visibilityState', { configurable: true, get: function(){ return paused ? 'hidden' : (vd ? vd.get.call(document) : 'visible'); } });
  } catch(e){}
  function fireVisibility(){ try { document.dispatchEvent(new Event('visibilitychange')); } catch(e){} }

  document.addEventListener('contextmenu', function(e){ e.preventDefault(); }, true);

  // Cloud saves (docs/CONTINUITY.md): the play origin's capture script posts its saves to the "parent", which in the
  // app is this window. Forward exactly those to the native bridge (validated again in Kotlin).
  window.addEventListener('message', function(e){
    var d = e.data;
    if (e.source !== window || !d || d.source !== 'pp-bridge' || !d.data || d.data.type !== 'save') return;
    try { if (window.DorroLio && window.DorroLio.postMessage) window.DorroLio.postMessage(JSON.stringify(d.data)); } catch(err){}
  });

  window.__pp = {
    get paused(){ return paused; },
    pause: function(){
      if (paused) return; paused = true;
      ctxs.forEach(function(c){ try { if (c.state === 'running') { c.__ppWas = true; c.suspend(); } } catch(e){} });
      medias.forEach(function(m){ try { if (!m.paused) { m.__ppWas = true; m.pause(); } } catch(e){} });
      fireVisibility();
      try { window.dispatchEvent(new Event('blur')); } catch(e){}
    },
    resume: function(){
      if (!paused) return; paused = false;
      var cbs = Array.from(parked.entries()); parked.clear();
      cbs.forEach(function(p){ remap.set(p[0], nativeRaf(p[1])); });
      if (remap.size > 512) remap.clear();
      ctxs.forEach(function(c){ try { if (c.__ppWas) { c.__ppWas = false; c.resume(); } } catch(e){} });
      medias.forEach(function(m){ try { if (m.__ppWas) { m.__ppWas = false; var p = origPlay.call(m); if (p && p.catch) p.catch(function(){}); } } catch(e){} });
      fireVisibility();
      try { window.dispatchEvent(new Event('focus')); } catch(e){}
    }
  };
})();
"""

        // Mirrors localStorage writes of the top frame and ships them to the bridge as one save.
        fun saveCaptureScript(gameId: String) = """
(function(){
  if (window.top !== window || window.__ppFlushSave || !window.localStorage) return;
  var gameId = ${JSONObject.quote(gameId)}, marker = '__pp_save_ts:' + gameId, touched = {}, dirty = false;
  var S = Storage.prototype, set = S.setItem, rem = S.removeItem;
  function note(store, k){
    if (store !== localStorage) return;
    k = String(k);
    if (k === marker) { touched = {}; dirty = false; return; }
    if (k.indexOf('__pp_') === 0) return;
    touched[k] = 1; dirty = true;
  }
  S.setItem = function(k, v){ var r = set.apply(this, arguments); note(this, k); return r; };
  S.removeItem = function(k){ var r = rem.apply(this, arguments); note(this, k); return r; };
  function flush(){
    if (!dirty) return; dirty = false;
    var keys = {}, size = 0, n = 0;
    for (var k in touched) { var v = localStorage.getItem(k); keys[k] = v; n++; size += k.length + (v ? v.length : 0); }
    if (size > 250000 || n > 500) return;
    var ts = Date.now(); try { set.call(localStorage, marker, String(ts)); } catch(e){}
    try { if (window.DorroLio && window.DorroLio.postMessage) window.DorroLio.postMessage(JSON.stringify({ type: 'save', gameId: gameId, keys: keys, ts: ts })); } catch(e){}
  }
  window.__ppFlushSave = flush;
  setInterval(flush, 30000);
  addEventListener('pagehide', flush);
  document.addEventListener('visibilitychange', function(){ if (document.hidden) flush(); });
})();
"""
    }
}
