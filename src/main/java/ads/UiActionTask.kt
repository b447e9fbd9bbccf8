package ads

import C.F_2
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.getpingplay.app.R
import app.comments.RefreshCoroutine
import app.events.RewardManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.Game
import app.tournament.UserStore
import settings.AppLanguage
import tasks.ContextCoroutine
import tips.SubmitCoroutine
import update.ExternalUpdate
import update.ReadyToInstall
import update.UpdateState

/**
 * One class serves many UI callbacks. The kind value selects the branch and fixes how first,
 * second and third are cast, so mismatched arguments throw ClassCastException only when invoked.
 */
class UiActionTask(val kind: Int, val first: Any?, val second: Any?, val third: Any?) : () -> Unit {
    /** Runs [action] at most once, passing whether the reward was earned. */
    constructor(once: Ref.BooleanRef, action: (granted: Boolean) -> Unit, granted: Ref.BooleanRef) :
        this(0, once, granted, action)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke() {
        when (kind) {
            // The once flag lets the action fire a single time even if invoked again. The granted
            // flag is read at call time, so a reward recorded before this runs is reported.
            0 -> {
                val once = first as Ref.BooleanRef
                val action = third as (granted: Boolean) -> Unit
                val granted = second as Ref.BooleanRef
                if (!once.element) {
                    once.element = true
                    action(granted.element)
                }
            }
            // Moves game to the front and drops any other entry with the same id, so it appears
            // exactly once. For example, [A, B, C] with B gives [B, A, C].
            1 -> {
                val onGames = first as (List<Game>, Int) -> Any?
                val game = second as Game
                val games = third as MutableState<List<Game>>
                onGames(
                    listOf(game) + games.value.filterNot { it.id == game.id },
                    0
                )
            }
            // Only ReadyToInstall and ExternalUpdate act. Any other state, including null, does
            // nothing.
            2 -> {
                val rewardManager = first as RewardManager
                val activity = second as Activity
                val update = (third as MutableState<UpdateState?>).value
                if (update == ReadyToInstall) {
                    val info = rewardManager.updates.appUpdateManager.value as E4.e_2?
                    if (info != null) {
                        val appUpdateManager = info.a
                        val packageName = info.c.packageName
                        val listener = appUpdateManager.a
                        // With no listener, the update is not completed. Code -9 is logged, only
                        // when PlayCore error logging is enabled, and then passed on for
                        // reporting.
                        if (listener == null) {
                            val logger = E4.k_2.e
                            if (Log.isLoggable("PlayCore", 6)) {
                                Log.e("PlayCore", E3.h_2.f(logger.l, "onError(%d)", -9))
                            }
                            app.analytics.D_2.v(I4.a_2(-9))
                        } else {
                            E4.k_2.e.e("completeUpdate(%s)", packageName)
                            val inAppUpdateTask = C4.h_2()
                            val installResult = E4.g(
                                appUpdateManager,
                                inAppUpdateTask,
                                inAppUpdateTask,
                                packageName,
                                1
                            )
                            val startTask = E4.g(
                                listener,
                                inAppUpdateTask,
                                inAppUpdateTask,
                                installResult,
                                2
                            )
                            listener.a().post(startTask)
                        }
                    }
                } else if (update is ExternalUpdate) {
                    val url = update.url
                    // runCatching swallows a failure to start the view intent, for example when
                    // nothing handles the URL, so the tap does nothing instead of crashing.
                    runCatching {
                        activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                    }
                }
            }
            3 -> {
                val appCoroutineScope = first as CoroutineScope
                val rewardManager = second as RewardManager
                val text = third as String
                appCoroutineScope.launch(
                    block = SubmitCoroutine(rewardManager, text, null, 1) as suspend CoroutineScope.() -> Unit
                )
            }
            4 -> {
                val context = first as Context
                val game = second as Game
                val dismiss = third as () -> Any?
                context.getSystemService(ClipboardManager::class.java).setPrimaryClip(
                    ClipData.newPlainText("Arcade", "https://arcade.example/g/" + game.id)
                )
                // Duration 0 is Toast.LENGTH_SHORT. The dismiss callback runs only after the copy
                // and the toast.
                Toast.makeText(context, context.getString(R.string.link_copied), 0).show()
                dismiss()
            }
            5 -> {
                val rewardManager = first as RewardManager
                val input = second as MutableState<String>
                val dialogShowing = third as MutableState<Boolean>
                // The input is saved exactly as typed, including an empty string, before the
                // dialog is hidden.
                rewardManager.userStore.save(input.value)
                dialogShowing.value = false
            }
            6 -> {
                val appCoroutineScope = first as CoroutineScope
                val refreshing = second as MutableState<Boolean>
                val rewardManager = third as RewardManager
                // Set before launching, so the refresh indicator shows at once rather than after
                // the coroutine starts.
                refreshing.value = true
                appCoroutineScope.launch(
                    block = RefreshCoroutine(rewardManager, refreshing, null, 2) as suspend CoroutineScope.() -> Unit
                )
            }
            // Same reordering as kind 1, but over a plain list rather than a MutableState.
            7 -> {
                val onGames = first as (List<Game>, Int) -> Any?
                val game = second as Game
                val games = third as List<Game>
                onGames(
                    listOf(game) + games.filterNot { it.id == game.id },
                    0
                )
            }
            8 -> {
                val userStore = first as UserStore
                val input = second as MutableState<String>
                val dialogShowing = third as MutableState<Boolean>
                userStore.save(input.value)
                dialogShowing.value = false
            }
            9 -> {
                val action = first as () -> Any?
                val target = second as AppLanguage
                val current = third as AppLanguage
                // The action always runs. The locale changes only when the target differs from the
                // current language, and a null tag uses s1.d_2.b instead of a parsed list.
                action()
                if (target != current) {
                    val tag = target.tag
                    val locales = tag?.let { s1.d_2.a(it) } ?: s1.d_2.b
                    // On API 33 and above, the locales go to the system locale service as language
                    // tags. Below that, they are stored and applied under the lock only when they
                    // differ from the stored value.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val localeManager = i.m_2.c()
                        if (localeManager != null) {
                            i.k_2.b(localeManager, i.j.a(locales.a.a.toLanguageTags()))
                        }
                    } else if (locales != i.m_2.n) {
                        synchronized(i.m_2.s) {
                            i.m_2.n = locales
                            i.m_2.a()
                        }
                    }
                }
            }
            else -> {
                // Every kind outside 0 to 9 lands here.
                val appCoroutineScope = first as CoroutineScope
                val rewardManager = second as RewardManager
                val context = third as Context
                appCoroutineScope.launch(
                    block = ContextCoroutine(rewardManager, context, null, 2) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }
}
