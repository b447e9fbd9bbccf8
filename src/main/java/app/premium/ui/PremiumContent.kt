package app.premium.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.events.RewardManager
import app.i18n.currentLanguage
import app.i18n.formatDuration
import app.theme.Accent
import app.theme.AppBackground
import app.theme.CardBackground
import app.theme.TextMuted
import app.theme.TextSecondary
import app.theme.primaryGradient
import app.tournament.PremiumChapter
import app.tournament.PremiumGame
import app.tournament.releaseStatus
import clock.rememberNowState
import com.getpingplay.app.R

/**
 * The premium game page (source form of PremiumScreen.PremiumContent): the game from the
 * repository's list at once, then GET /api/v1/premium/{gameId}; a spinner or a retry message with
 * the back button while there is none. Then the 340-high cover header fading into the page, the
 * "new chapter" badge, title, creator line, release status, the Play (Continue once started) button
 * (dimmed and disabled before the first chapter is out), the category and tags, and the chapters,
 * the next one to come with its release date and a countdown.
 */
@Composable
fun PremiumContent(appContainer: RewardManager, gameId: String, onBack: () -> Unit, onPlay: (PremiumGame) -> Unit) {
    val repository = appContainer.premiumRepository
    val gameState = remember(gameId) { mutableStateOf(repository.findGame(gameId)) }
    val loading = remember(gameId) { mutableStateOf(gameState.value == null) }
    val retry = remember { mutableIntStateOf(0) }
    LaunchedEffect(gameId, retry.intValue) {
        loading.value = gameState.value == null
        repository.loadGame(gameId)?.let { gameState.value = it }
        loading.value = false
    }
    val started = repository.started.collectAsState()
    val game = gameState.value
    val back: @Composable (Modifier) -> Unit = { modifier ->
        IconButton(
            onClick = onBack,
            modifier = modifier.padding(8.dp).size(40.dp).clip(CircleShape).background(Color.Black.copy(alpha = 0.35f)),
        ) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back), tint = Color.White)
        }
    }
    if (game == null) {
        Box(Modifier.fillMaxSize().background(AppBackground)) {
            Box(Modifier.align(Alignment.Center)) {
                if (loading.value) {
                    CircularProgressIndicator(Modifier.size(28.dp), color = Accent, strokeWidth = 2.dp)
                } else {
                    Text(
                        stringResource(R.string.premium_open_failed),
                        modifier = Modifier.padding(horizontal = 12.dp).clip(RoundedCornerShape(8.dp))
                            .clickable { retry.intValue++ }.padding(8.dp),
                        color = TextSecondary,
                        textAlign = TextAlign.Center,
                    )
                }
            }
            back(Modifier.statusBarsPadding())
        }
        return
    }
    val now = rememberNowState(1000L).value
    Column(Modifier.fillMaxSize().background(game.background).verticalScroll(rememberScrollState()).navigationBarsPadding()) {
        Box(Modifier.fillMaxWidth().height(340.dp)) {
            CoverImage(game, 96.sp, Modifier.fillMaxSize())
            Box(
                Modifier.fillMaxSize().background(
                    Brush.verticalGradient(0.45f to Color.Transparent, 1f to game.background),
                ),
            )
            back(Modifier.statusBarsPadding())
            Column(Modifier.align(Alignment.BottomStart).padding(horizontal = 20.dp)) {
                if (game.releasedRecently(now)) {
                    NewChapterBadge()
                    Spacer(Modifier.height(8.dp))
                }
                Text(game.title, color = Color.White, style = MaterialTheme.typography.headlineMedium)
                Spacer(Modifier.height(4.dp))
                renderCreatorLine(game)
            }
        }
        Column(Modifier.padding(horizontal = 20.dp)) {
            Spacer(Modifier.height(10.dp))
            Text(buildStatusText(game.releaseStatus(), now), color = TextSecondary, style = MaterialTheme.typography.bodyMedium)
            Spacer(Modifier.height(14.dp))
            val playable = game.releasedChapterCount() > 0
            Row(
                Modifier.fillMaxWidth().alpha(if (playable) 1f else 0.45f).clip(RoundedCornerShape(28.dp))
                    .background(primaryGradient()).clickable(enabled = playable) { onPlay(game) }.padding(vertical = 14.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(Icons.Filled.PlayArrow, null, tint = Color.White)
                Spacer(Modifier.width(6.dp))
                Text(
                    stringResource(if (game.id in started.value) R.string.premium_continue else R.string.premium_play),
                    color = Color.White,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
            if (game.description.isNotBlank()) {
                Spacer(Modifier.height(14.dp))
                Text(game.description, color = Color.White.copy(alpha = 0.85f), style = MaterialTheme.typography.bodyMedium)
            }
            val tags = (listOf(game.category) + game.tags).filterNot { it.isBlank() }.distinct()
            if (tags.isNotEmpty()) {
                Spacer(Modifier.height(10.dp))
                Text(tags.joinToString("  ") { "#$it" }, color = TextMuted, style = MaterialTheme.typography.labelMedium)
            }
            Spacer(Modifier.height(20.dp))
            Text("\uD83D\uDCDA  " + stringResource(R.string.premium_chapters), color = Color.White, style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(8.dp))
            // The next chapter to come is the current one: it alone gets the accent border and the
            // countdown; its release time falls back to the game's next release.
            val current = game.nextUnreleasedChapter()
            val lang = currentLanguage()
            for (chapter in game.chapters.sortedBy { it.n }) {
                val isCurrent = chapter.n == current?.n
                val releaseAt = chapter.releaseAt ?: if (isCurrent && !chapter.tba) game.nextReleaseAt else null
                ChapterRow(chapter, isCurrent, releaseAt, now, lang)
                Spacer(Modifier.height(8.dp))
            }
            Spacer(Modifier.height(24.dp))
        }
    }
}

/** One chapter: number badge (a check once out), label with minutes, title, summary and release state. */
@Composable
internal fun ChapterRow(chapter: PremiumChapter, isCurrent: Boolean, releaseAt: Long?, now: Long, lang: String = currentLanguage()) {
    val released = chapter.released
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp))
            .background(if (released) CardBackground else CardBackground.copy(alpha = 0.6f))
            .then(if (isCurrent) Modifier.border(1.dp, Accent.copy(alpha = 0.6f), RoundedCornerShape(16.dp)) else Modifier)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            Modifier.size(34.dp).clip(CircleShape)
                .background(if (released) primaryGradient() else Brush.verticalGradient(listOf(TextMuted, TextMuted))),
            contentAlignment = Alignment.Center,
        ) {
            if (released) {
                Icon(Icons.Filled.Check, null, Modifier.size(18.dp), tint = Color.White)
            } else {
                Text(chapter.n.toString(), color = Color.White, style = MaterialTheme.typography.labelLarge)
            }
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            val minutes = chapter.minutes?.let { " \u00b7 " + stringResource(R.string.premium_minutes, it) } ?: ""
            Text(stringResource(R.string.premium_chapter_n, chapter.n) + minutes, color = TextMuted, style = MaterialTheme.typography.labelSmall)
            if (chapter.title.isNotBlank()) {
                Text(chapter.title, color = if (released) Color.White else TextSecondary, maxLines = 2,
                    overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleSmall)
            }
            if (chapter.summary.isNotBlank()) {
                Spacer(Modifier.height(2.dp))
                Text(chapter.summary, color = TextSecondary, maxLines = 3, overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodySmall)
            }
            Spacer(Modifier.height(4.dp))
            when {
                released -> Text(stringResource(R.string.premium_chapter_out), color = Accent, style = MaterialTheme.typography.labelMedium)
                !chapter.tba && releaseAt != null && releaseAt > now -> {
                    Text(stringResource(R.string.premium_chapter_on, formatDate(releaseAt)), color = TextSecondary,
                        style = MaterialTheme.typography.labelMedium)
                    if (isCurrent) {
                        Text(stringResource(R.string.premium_countdown, formatDuration(lang, releaseAt - now)), color = Accent,
                            style = MaterialTheme.typography.labelMedium)
                    }
                }
                else -> Text(stringResource(R.string.premium_coming_soon), color = TextSecondary, style = MaterialTheme.typography.labelMedium)
            }
        }
    }
}
