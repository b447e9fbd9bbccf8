package app.tips

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.events.RewardManager
import app.tournament.GameRef
import kotlinx.coroutines.launch

/** Arena and tips composables that compiled-form code calls with its own composer. */
object ArenaComposables {
    /**
     * A game's cover of [size] dp with [corner] dp corners: its two colours as a gradient with its
     * emoji. Bit 3 of [default] leaves out [modifier].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun GradientBackground(game: GameRef, size: Float, corner: Float, modifier: Modifier?, composer: Composer, changed: Int, default: Int) {
        val m = if (default and 8 != 0 || modifier == null) Modifier else modifier
        val content: @Composable () -> Unit = { GameCover(game, size.dp, corner.dp, m) }
        X.runComposable(composer, changed, content)
    }

    /**
     * The Arena tab (ArenaScreen). Its callbacks, in order: open a tournament by id, list all
     * tournaments, open a challenge code, open a rival's challenge code, list all tip games, open
     * a game by id.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ownerActions(
        rm: RewardManager,
        onOpenTournament: Function1<*, *>,
        onAllTournaments: () -> Any?,
        onOpenCode: Function1<*, *>,
        onOpenChallenge: Function1<*, *>,
        onAllTips: () -> Any?,
        onOpenGame: Function1<*, *>,
        composer: Composer,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            ArenaScreen(
                rm, onOpenTournament as (String) -> Unit, { onAllTournaments() }, onOpenCode as (String) -> Unit,
                onOpenChallenge as (String) -> Unit, { onAllTips() }, onOpenGame as (String) -> Unit,
            )
        }
        X.runComposable(composer, changed, content)
    }

    /** The tip games list with search (TipGamesScreen); a row opens its game by id. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun tipActionsSection(rm: RewardManager, onBack: () -> Any?, onOpenGame: Function1<*, *>, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { TipGamesScreen(rm, { onBack() }, onOpenGame as (String) -> Unit) }
        X.runComposable(composer, changed, content)
    }

    /** An Arena section title without a "see all" action ([SectionHeader]). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun SectionTitle(title: String, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { SectionHeader(title, null) }
        X.runComposable(composer, changed, content)
    }

    /** One tip thread by its id (TipThreadScreen). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun tipDetailsSection(rm: RewardManager, tipId: String, onBack: () -> Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { TipThreadScreen(rm, tipId) { onBack() } }
        X.runComposable(composer, changed, content)
    }

    /** Sets [state] to [transform] of its value. */
    @JvmStatic
    fun updateState(state: androidx.compose.runtime.MutableState<Any?>, transform: (Any?) -> Any?) {
        state.value = transform(state.value)
    }

    // The tips lists, sort, search and voting (issue 8, tip list part).

    /** Sets [state] to [transform] of its value (TipActionCoroutine's delete). */
    @JvmStatic
    fun updateFeedState(state: androidx.compose.runtime.MutableState<*>, transform: (Any?) -> Any?) {
        @Suppress("UNCHECKED_CAST")
        (state as androidx.compose.runtime.MutableState<Any?>).value = transform(state.value)
    }

    /** [app.tips.ThumbsUpButton] in flat form; bit 4 of [default] leaves out [secondary]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ThumbsUpButton(active: Boolean, count: Int, enabled: Boolean, onClick: () -> Any?, secondary: Boolean, composer: Composer, changed: Int, default: Int) {
        val content: @Composable () -> Unit = { app.tips.ThumbsUpButton(active, count, enabled, { onClick() }, default and 16 == 0 && secondary) }
        X.runComposable(composer, changed, content)
    }

    /** [app.tips.UnderReviewBadge] in flat form; bit 0 of [default] leaves out [modifier]. */
    @JvmStatic
    fun UnderReviewBadge(modifier: Modifier?, composer: Composer, changed: Int, default: Int) {
        val m = if (default and 1 != 0 || modifier == null) Modifier else modifier
        val content: @Composable () -> Unit = { app.tips.UnderReviewBadge(m) }
        X.runComposable(composer, changed, content)
    }

    /** [app.tips.ScoreLabel] in flat form; bit 2 of [default] leaves out [modifier]. */
    @JvmStatic
    fun ScoreLabel(value: Int, score: Int, modifier: Modifier?, composer: Composer, changed: Int, default: Int) {
        val m = if (default and 4 != 0 || modifier == null) Modifier else modifier
        val content: @Composable () -> Unit = { app.tips.ScoreLabel(value, score, m) }
        X.runComposable(composer, changed, content)
    }

    /** [app.tips.TipItem] (an empty state) in flat form; bit 3 of [default] leaves out [modifier]. */
    @JvmStatic
    fun TipItem(icon: String, title: String, body: String, modifier: Modifier?, composer: Composer, changed: Int, default: Int) {
        val m = if (default and 8 != 0 || modifier == null) Modifier else modifier
        val content: @Composable () -> Unit = { app.tips.TipItem(icon, title, body, m) }
        X.runComposable(composer, changed, content)
    }

    /** [app.tips.showSkeleton] with [size] dp corners; bit 0 of [default] leaves out [modifier], bit 1 the corners. */
    @JvmStatic
    fun showSkeleton(size: Float, changed: Int, default: Int, composer: Composer, modifier: Modifier?) {
        val m = if (default and 1 != 0 || modifier == null) Modifier else modifier
        val corner = if (default and 2 != 0) 12.dp else size.dp
        val content: @Composable () -> Unit = { app.tips.showSkeleton(m, corner) }
        X.runComposable(composer, changed, content)
    }

    /** [app.tips.AuthorMessage] in flat form; bit 3 of [default] leaves out [size]. */
    @JvmStatic
    fun AuthorMessage(author: app.tournament.Author, mine: Boolean, detail: String, size: Float, composer: Composer, changed: Int, default: Int) {
        val s = if (default and 8 != 0) 12f else size
        val content: @Composable () -> Unit = { app.tips.AuthorMessage(author, mine, detail, s) }
        X.runComposable(composer, changed, content)
    }

    /** A dialog: [title], [body], a [confirm] button running [onConfirm], and Cancel running [onDismiss]. */
    @JvmStatic
    fun ConfirmDialog(title: String, body: String, confirm: String, onConfirm: () -> Any?, onDismiss: () -> Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            androidx.compose.material3.AlertDialog(
                onDismissRequest = { onDismiss() },
                title = { Text(title) },
                text = { Text(body) },
                confirmButton = { androidx.compose.material3.TextButton(onClick = { onConfirm() }) { Text(confirm) } },
                dismissButton = { androidx.compose.material3.TextButton(onClick = { onDismiss() }) { Text(androidx.compose.ui.res.stringResource(com.getpingplay.app.R.string.cancel)) } },
            )
        }
        X.runComposable(composer, changed, content)
    }

    /**
     * Asks to block [author] of the post [postId]: Block blocks them through the post
     * (POST /api/v1/tips/{id}/block), keeps the block and hands it to [onBlocked]; Cancel runs [onDismiss].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun BlockInfo(rm: RewardManager, postId: String, author: app.tournament.Author, onDismiss: () -> Any?, onBlocked: Function1<*, *>, composer: Composer, changed: Int, default: Int) {
        val content: @Composable () -> Unit = {
            val scope = androidx.compose.runtime.rememberCoroutineScope()
            val context = androidx.compose.ui.platform.LocalContext.current
            val name = author.name
            val label = if (name != null) androidx.compose.ui.res.stringResource(com.getpingplay.app.R.string.block_user, name)
                else androidx.compose.ui.res.stringResource(com.getpingplay.app.R.string.arena_block_anon)
            androidx.compose.material3.AlertDialog(
                onDismissRequest = { onDismiss() },
                title = { Text(label) },
                confirmButton = {
                    androidx.compose.material3.TextButton(onClick = {
                        scope.launch {
                            runCatching { rm.api.blockTip(postId) }
                                .onSuccess { user -> rm.userStore.blockUser(user); (onBlocked as (Any?) -> Any?)(user) }
                                .onFailure { android.widget.Toast.makeText(context, context.getString(com.getpingplay.app.R.string.arena_action_failed), 0).show() }
                        }
                    }) { Text(label) }
                },
                dismissButton = { androidx.compose.material3.TextButton(onClick = { onDismiss() }) { Text(androidx.compose.ui.res.stringResource(com.getpingplay.app.R.string.cancel)) } },
            )
        }
        X.runComposable(composer, changed, content)
    }
}

@Composable
fun GameCover(game: GameRef, size: Dp, corner: Dp, modifier: Modifier = Modifier) {
    Box(
        modifier.size(size).clip(RoundedCornerShape(corner))
            .background(Brush.verticalGradient(listOf(game.coverTop, game.coverBottom))),
        contentAlignment = Alignment.Center,
    ) {
        Text(game.emoji, fontSize = (size.value * 0.5f).sp)
    }
}
