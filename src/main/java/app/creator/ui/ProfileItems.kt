/*
 * Draws three kinds of Profile list row: the player header, the section heads and the settings
 * block. Each class takes its inputs in its constructor and draws when the lazy list invokes it.
 * The header and the settings row collect RewardManager's player-name and user flows, so both
 * redraw whenever those change. The settings row holds no state of its own: the caller owns the
 * dialog flags. A card only sets its flag to true, and the dialog or sheet drawn below it sets the
 * flag back to false.
 */
package app.creator.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ads.UiActionTask
import app.common.formatCount
import app.events.RewardManager
import app.nav.PlusUiKt
import app.theme.Accent
import app.theme.TextMuted
import app.tournament.GameScore
import com.getpingplay.app.R
import kotlinx.coroutines.CoroutineScope
import settings.AppLanguage

// The Profile tab's list entries (PageListContent): the player header, the section heads and the
// settings with their dialogs.

/** The player header: initial, name and e-mail (or "not signed in"); a tap runs [onOpenAccount]. */
class ProfileScreenItem(
    val viewModel: RewardManager,
    val selectedPage: MutableState<*>,
    val expandedPage: MutableState<*>,
    val currentPage: MutableState<*>,
    val isLoading: MutableState<*>,
    val columnCount: Int,
    val loadedPages: List<*>,
    val savedGames: List<*>,
    val onExplore: () -> Unit,
    val hasError: MutableState<*>,
    val pageCount: MutableState<*>,
    val isRefreshing: MutableState<*>,
    val showHeader: Boolean,
    val onOpenAccount: () -> Unit,
) : (LazyItemScope, X.o_2, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: X.o_2, changed: Int) = X.runComposable(composer, changed) {
        val playerName by viewModel.userStore.playerNameFlow.collectAsState()
        val player by viewModel.ticketRepo.userFlow.collectAsState()
        // The whole row is the tap target: clickable comes before padding, so the 16 dp padding is
        // part of the touch area.
        Row(Modifier.fillMaxWidth().clickable(onClick = onOpenAccount).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // A 64 dp circle filled with a diagonal gradient from Accent to a fixed ARGB color.
            Box(Modifier.size(64.dp).clip(CircleShape).background(Brush.linearGradient(listOf(Accent, Color(0xFF8E2DE2)))), contentAlignment = Alignment.Center) {
                // take(1) on an empty name gives an empty string, so the circle is left blank
                // instead of throwing; a name "zed" shows "Z".
                Text(playerName.take(1).uppercase(), color = Color.White, fontSize = 28.sp, fontWeight = FontWeight.Bold)
            }
            Spacer(Modifier.width(14.dp))
            // weight(1f) gives the text column the width left after the avatar, spacer and arrow,
            // which pushes the arrow to the end.
            Column(Modifier.weight(1f)) {
                Text(playerName, color = Color.White, fontSize = 19.sp, fontWeight = FontWeight.Bold)
                // When userFlow holds null, the signed-out label takes the e-mail's place.
                Text(player?.email ?: stringResource(R.string.signed_out), color = TextMuted, fontSize = 13.sp)
            }
            // The arrow's description is the account title, so accessibility services read out
            // where the row leads.
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = stringResource(R.string.account_title), tint = TextMuted)
        }
    }
}

/**
 * A section head: kind 0 the player's counts over [items] (their game records: games played and
 * plays), kind 1 the title over the played games' rows ([items]); an empty list draws nothing.
 */
class ProfileSectionItem(val kind: Int, val items: List<*>) : (LazyItemScope, X.o_2, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: X.o_2, changed: Int) = X.runComposable(composer, changed) {
        // An empty list draws nothing at all, not even the title, so callers can always add this
        // item.
        if (items.isNotEmpty()) {
            if (kind == 0) {
                Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    // The count label uses the plural resource for items.size, so 1 and 3 records
                    // can choose different wordings.
                    StatItem(formatCount(items.size), pluralStringResource(R.plurals.stat_games_title, items.size))
                    StatDivider()
                    // Every element must be a GameScore or the cast throws; the plays are summed,
                    // so records with 2 and 5 plays show 7.
                    StatItem(formatCount(items.sumOf { (it as GameScore).plays }), stringResource(R.string.stat_plays))
                }
            } else {
                // Any kind other than 0 draws only the title.
                SectionTitle(stringResource(R.string.your_best))
            }
        }
    }
}

/**
 * The settings: Plus, account, player name, language and blocked users, each opening its sheet or
 * dialog while its flag ([editName], [pickLanguage], [showBlocked], [showPlus]) is set.
 */
class PageActions(
    val scope: CoroutineScope,
    val viewModel: RewardManager,
    val context: Context,
    val editName: MutableState<*>,
    val pickLanguage: MutableState<*>,
    val showBlocked: MutableState<*>,
    val showPlus: MutableState<*>,
    val openAccount: MutableState<*>,
    val unused: MutableState<*>,
) : (LazyItemScope, X.o_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: X.o_2, changed: Int) = X.runComposable(composer, changed) {
        // The same store supplies the flows below and is handed to the name dialog, which edits
        // it.
        val store = viewModel.userStore
        val playerName by store.playerNameFlow.collectAsState()
        val player by viewModel.ticketRepo.userFlow.collectAsState()
        val blocked by store.blockedFlow.collectAsState()
        // plusActive decides what the Plus card shows: the support subtitle when inactive, the
        // active label when active.
        val plusActive by viewModel.billing.isPlusActive.collectAsState()
        // The flags come in as MutableState<*>; these casts assume the caller created them holding
        // Booleans, otherwise reading .value throws.
        val editName = editName as MutableState<Boolean>
        val pickLanguage = pickLanguage as MutableState<Boolean>
        val showBlocked = showBlocked as MutableState<Boolean>
        val showPlus = showPlus as MutableState<Boolean>
        // openAccount holds the account callback itself, and it is read on every composition, so a
        // replaced callback takes effect at the next redraw.
        val onOpenAccount = (openAccount as MutableState<() -> Unit>).value
        // Read once per composition and used both for the language card's label and to mark the
        // selected radio button.
        val current = currentLanguage()
        Column {
            SectionTitle(stringResource(R.string.settings_title))
            // Exactly one of subtitle and value is set: inactive gives the support text with no
            // value, active gives no subtitle and the active label.
            StatCard(stringResource(R.string.plus_name), if (plusActive) null else stringResource(R.string.plus_support), if (plusActive) stringResource(R.string.plus_active) else null, onClick = { showPlus.value = true })
            // The account card calls the callback straight away and has no flag or dialog here.
            StatCard(stringResource(R.string.account_title), player?.name ?: stringResource(R.string.signed_out), null, onClick = onOpenAccount)
            StatCard(stringResource(R.string.player_name_title), null, playerName, onClick = { editName.value = true })
            StatCard(stringResource(R.string.language_title), null, languageLabel(current), onClick = { pickLanguage.value = true })
            // The count appears only when someone is blocked; an empty list shows no value, not 0.
            StatCard(stringResource(R.string.blocked_users), null, if (blocked.isEmpty()) null else blocked.size.toString(), onClick = { showBlocked.value = true })
        }
        // Each dialog is composed only while its flag is true; dismissing it sets the flag back to
        // false, which removes it on the next redraw.
        if (editName.value) {
            // editName is passed so the dialog can close itself.
            PlayerNameDialog(store, playerName, editName)
        }
        if (pickLanguage.value) {
            AlertDialog(
                onDismissRequest = { pickLanguage.value = false },
                title = { Text(stringResource(R.string.language_title)) },
                text = {
                    Column {
                        // One row per AppLanguage entry, in declaration order; tapping a row hands
                        // the language, the current one and a closer to UiActionTask.
                        AppLanguage.entries.forEach { language ->
                            Row(
                                Modifier.fillMaxWidth().clickable { UiActionTask(9, { pickLanguage.value = false }, language, current).invoke() },
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // onClick = null makes the radio button display-only, so the
                                // surrounding row handles the tap.
                                RadioButton(selected = language == current, onClick = null)
                                Spacer(Modifier.width(8.dp))
                                Text(languageLabel(language))
                            }
                        }
                    }
                },
                confirmButton = { TextButton(onClick = { pickLanguage.value = false }) { Text(stringResource(R.string.cancel)) } },
            )
        }
        if (showBlocked.value) {
            // The lambda clears the flag, which is how the sheet removes itself.
            BlockedUsersSheet(viewModel) { showBlocked.value = false }
        }
        if (showPlus.value) {
            // Closes the same way, by clearing showPlus.
            PlusUiKt.PlusSheet(viewModel) { showPlus.value = false }
        }
    }
}
