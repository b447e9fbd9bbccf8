/*
 * Packs many small UI actions into one no-argument callable. kind selects the branch, and first,
 * second and third carry its inputs, which are cast back to the types that branch expects. The
 * values are cast only when invoke() runs, so a wrong pairing surfaces then rather than at
 * construction. Kinds without a branch, such as 3, do nothing.
 */
package ads

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.MutableState
import androidx.core.os.LocaleListCompat
import com.getpingplay.app.R
import app.comments.RefreshCoroutine
import app.events.RewardManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.Game
import app.tournament.UserStore
import settings.AppLanguage
import update.ExternalUpdate
import update.ReadyToInstall
import update.UpdateState

class UiActionTask(val kind: Int, val first: Any?, val second: Any?, val third: Any?) : () -> Unit {
    /** Runs [action] at most once, passing whether the reward was earned. */
    constructor(once: Ref.BooleanRef, action: (granted: Boolean) -> Unit, granted: Ref.BooleanRef) :
        this(0, once, granted, action)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke() {
        when (kind) {
            0 -> {
                val once = first as Ref.BooleanRef
                val action = third as (granted: Boolean) -> Unit
                val granted = second as Ref.BooleanRef
                // Once the flag is set, later invocations skip the action, so a second dismiss or
                // reward event cannot report twice; the value passed is whatever granted holds at
                // that moment.
                if (!once.element) {
                    once.element = true
                    action(granted.element)
                }
            }
            // Moves game to the front of the current list, drops any other entry with the same id
            // and passes index 0; for example, [A, B, C] with B gives [B, A, C].
            1 -> {
                val onGames = first as (List<Game>, Int) -> Any?
                val game = second as Game
                val games = third as MutableState<List<Game>>
                onGames(
                    listOf(game) + games.value.filterNot { it.id == game.id },
                    0
                )
            }
            2 -> {
                val rewardManager = first as RewardManager
                val activity = second as Activity
                val update = (third as MutableState<UpdateState?>).value
                // ReadyToInstall is matched by equality and ExternalUpdate by type; any other
                // state, including null, does nothing.
                if (update == ReadyToInstall) {
                    // Restarts into the downloaded update.
                    rewardManager.updates.appUpdateManager.value?.completeUpdate()
                } else if (update is ExternalUpdate) {
                    val url = update.url
                    // A failed launch, such as no activity able to handle the intent, is ignored.
                    runCatching {
                        activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                    }
                }
            }
            4 -> {
                val context = first as Context
                val game = second as Game
                val dismiss = third as () -> Any?
                context.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(
                    ClipData.newPlainText("Arcade", "https://arcade.example/g/" + game.id)
                )
                // The dismiss callback runs only after the copy and the toast.
                Toast.makeText(context, context.getString(R.string.link_copied), Toast.LENGTH_SHORT).show()
                dismiss()
            }
            5 -> {
                val rewardManager = first as RewardManager
                val input = second as MutableState<String>
                val dialogShowing = third as MutableState<Boolean>
                // Saves the field text without trimming, then closes the dialog.
                rewardManager.userStore.setPlayerName(input.value)
                dialogShowing.value = false
            }
            6 -> {
                val appCoroutineScope = first as CoroutineScope
                val refreshing = second as MutableState<Boolean>
                val rewardManager = third as RewardManager
                // The flag is set before launching so the indicator shows at once;
                // RefreshCoroutine receives the same state object.
                refreshing.value = true
                appCoroutineScope.launch(
                    block = RefreshCoroutine(rewardManager, refreshing, 2) as suspend CoroutineScope.() -> Unit
                )
            }
            // Same reordering as kind 1, but it works from a plain list captured at construction
            // rather than reading a MutableState at call time.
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
                // Same as kind 5, but with the UserStore passed directly.
                userStore.setPlayerName(input.value)
                dialogShowing.value = false
            }
            9 -> {
                val action = first as () -> Any?
                val target = second as AppLanguage
                val current = third as AppLanguage
                // The action always runs. The locale changes only when the target differs from the
                // current language, and a null tag follows the system language.
                action()
                if (target != current) {
                    AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(target.tag))
                }
            }
        }
    }
}
