/*
 * Renders the premium tab: a header, an entitlement line and a scrolling list of game cards, with
 * a spinner or an error text in place of the list until the repository state has loaded.
 * PremiumScreen collects the repository state, the Plus entitlement, connectivity and a clock
 * value. It starts a non-forced refresh once and a forced one on each pull gesture. Each
 * PremiumCard stacks a CoverImage, a darkening scrim, a new-chapter badge, a chapter count and a
 * text column built from renderCreatorLine and buildStatusText, which uses formatDate for a future
 * next-chapter time. The shared now value feeds both the badge check and that status text.
 */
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.tournament.releaseStatus
import clock.rememberNowState
import coil.compose.AsyncImage
import com.getpingplay.app.R
import app.common.VerifiedBadge
import app.common.formatCount
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch
import app.tournament.PremiumGame
import app.tournament.PremiumStatus
import app.events.RewardManager
import app.theme.Accent
import app.theme.AppBackground
import app.theme.BadgeGradient
import app.theme.PrimaryGradient
import app.theme.TextMuted

/**
 * Every card uses this fixed height, so the scrim stops and overlay positions in PremiumCard fall
 * at the same absolute offsets on each row.
 */
val CardHeight: Dp = 240.dp

/**
 * Draws the "@" handle, an optional verified badge and, when the game has plays, a play-count
 * suffix, all in one row; the handle is held to one ellipsized line.
 */
@Composable
@JvmName("renderCreatorLine") // FloatParamLambda calls it from Java
fun renderCreatorLine(
    game: PremiumGame,
    badgeSize: Dp = 14.dp
) {
    val plays = game.plays
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = "@" + game.creatorHandle,
            color = Color.White.copy(alpha = 0.85f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelLarge
        )
        if (game.creatorVerified) {
            Spacer(Modifier.width(4.dp))
            // VerifiedBadge takes a plain Int, so the Dp is reduced to its numeric value: the
            // default 14.dp becomes 14.
            VerifiedBadge(badgeSize.value.toInt())
        }
        // A count of zero or less hides the suffix entirely rather than showing a zero count.
        if (plays > 0) {
            // The raw count picks the plural form, while formatCount supplies the number that is
            // shown.
            Text(
                text = "  ·  " + pluralStringResource(
                    R.plurals.plays_count,
                    plays,
                    formatCount(plays)
                ),
                color = TextMuted,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

/**
 * Clipping comes before the background so BadgeGradient is cut to the capsule shape, and the
 * padding after it keeps the gradient under the padded area around the text.
 */
@Composable
fun NewChapterBadge() {
    Text(
        text = stringResource(R.string.premium_new_chapter),
        modifier = Modifier
            .clip(CircleShape)
            .background(BadgeGradient)
            .padding(horizontal = 10.dp, vertical = 4.dp),
        color = Color.White,
        maxLines = 1,
        style = MaterialTheme.typography.labelSmall
    )
}

/**
 * Fills the area given by modifier with a vertical gradient between the game's two cover colours,
 * then layers either the remote image or the emoji on top.
 */
@Composable
@JvmName("CoverImage")
fun CoverImage(
    game: PremiumGame,
    fontSize: TextUnit,
    modifier: Modifier
) {
    val url = game.thumbnailUrl
    Box(
        modifier = modifier.background(
            Brush.verticalGradient(listOf(game.coverTop, game.coverBottom))
        )
    ) {
        // Cover image when a URL is set, otherwise the emoji on the gradient
        if (url != null) {
            // Crop scales the image to cover the whole box and cuts off the overflow, so the
            // gradient is hidden wherever the image draws.
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        } else {
            // The 40dp bottom padding makes the centred box 40dp taller than the glyph, so the
            // emoji sits 20dp above the true centre.
            Text(
                text = game.emoji,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(bottom = 40.dp),
                fontSize = fontSize
            )
        }
    }
}

/**
 * Children of the outer Box are drawn in order, each later one on top: cover, scrim, top badges,
 * then the bottom text row with a play button. now decides the new-chapter badge and the
 * next-chapter wording; inProgress only changes the play icon's content description.
 */
@Composable
fun PremiumCard(
    game: PremiumGame,
    now: Long,
    inProgress: Boolean,
    onClick: () -> Unit
) {
    val typography = MaterialTheme.typography
    // The shape is clipped before the border and clickable, so both the content and the click
    // ripple stay inside the 24dp rounded corners.
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
            .height(CardHeight)
            .clip(RoundedCornerShape(24.dp))
            .border(1.dp, Color.White.copy(alpha = 0.08f), RoundedCornerShape(24.dp))
            .clickable(onClick = onClick)
    ) {
        // Drawn first so every later child, including the scrim, paints over the cover.
        CoverImage(
            game = game,
            fontSize = 110.sp,
            modifier = Modifier.fillMaxSize()
        )
        val category = game.category
        // A totalCount of zero hides the progress badge below. The scrim stays transparent for the
        // top 35% of the card, 84dp of the 240dp height, then fades to 92% opaque background at
        // the bottom edge, behind the white text.
        val totalCount = game.totalChapters
        // Scrim that darkens the lower part of the cover
        Box(
            Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        0.35f to Color.Transparent,
                        1.0f to AppBackground.copy(alpha = 0.92f)
                    )
                )
        )
        Row(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // The row spaces badges 6dp apart; only the new-chapter badge is placed here, and only
            // when releasedRecently is true for the current now.
            if (game.releasedRecently(now)) {
                NewChapterBadge()
            }
        }

        // Chapter progress badge
        if (totalCount > 0) {
            // Shows released over total chapters, for example "3/10". The first 12dp padding is
            // the margin from the card edge; the inner padding sizes the translucent pill.
            Text(
                text = "${game.releasedChapterCount()}/$totalCount",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(12.dp)
                    .clip(CircleShape)
                    .background(AppBackground.copy(alpha = 0.55f))
                    .padding(horizontal = 10.dp, vertical = 4.dp),
                color = Color.White,
                style = typography.labelMedium
            )
        }

        Row(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            // Weight gives the text column all width left after the 12dp spacer and the 48dp play
            // button, so long titles wrap or ellipsize instead of pushing the button off the card.
            Column(modifier = Modifier.weight(1f)) {
                // Category capsule
                if (category.isNotBlank()) {
                    // A blank category skips both the label and its 2dp spacer, so the title moves
                    // up without a gap.
                    Text(
                        text = category.uppercase(),
                        color = Accent,
                        maxLines = 1,
                        style = typography.labelSmall
                    )
                    Spacer(Modifier.height(2.dp))
                }

                Text(
                    text = game.title,
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = typography.headlineMedium
                )

                Spacer(Modifier.height(4.dp))
                renderCreatorLine(game)

                Spacer(Modifier.height(6.dp))
                // Allowed two lines because the status can hold both a released part and a
                // next-chapter part joined by a separator.
                Text(
                    text = buildStatusText(game.releaseStatus(), now),
                    color = Color.White.copy(alpha = 0.9f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = typography.labelLarge
                )
            }
            Spacer(Modifier.width(12.dp))
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(PrimaryGradient),
                contentAlignment = Alignment.Center
            ) {
                // The icon is the play arrow in both cases; only the description switches between
                // continue and play for games with progress.
                Icon(
                    imageVector = Icons.Filled.PlayArrow,
                    contentDescription = stringResource(
                        if (inProgress) R.string.premium_continue else R.string.premium_play
                    ),
                    modifier = Modifier.size(26.dp),
                    tint = Color.White
                )
            }
        }
    }
}

/**
 * Title and subtitle take the remaining width on the left, with a 44dp gradient circle holding an
 * emoji on the right.
 */
@Composable
fun PremiumHeader() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.tab_premium),
                color = Color.White,
                style = MaterialTheme.typography.headlineLarge
            )
            Text(
                text = stringResource(R.string.premium_subtitle),
                color = TextMuted,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        Box(
            modifier = Modifier
                .size(44.dp)
                .clip(CircleShape)
                .background(PrimaryGradient),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "📖",
                fontSize = 20.sp
            )
        }
    }
}

/**
 * Entry composable for the premium tab; it reads everything through rewardManager and reports taps
 * only as game ids through onOpenGame.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PremiumScreen(
    rewardManager: RewardManager,
    onOpenGame: (String) -> Unit
) {
    val repo = rewardManager.premiumRepository
    val scope = rememberCoroutineScope()
    val state by repo.state.collectAsState()
    val entitlement by rewardManager.billing.isPlusActive.collectAsState()
    val online by rewardManager.connectivityState.isOnline.collectAsState()
    // Asked to tick every 60 000 ms, so card badges and status texts recompose about once a minute
    // with a fresh time.
    val now by rememberNowState(tickMs = 60_000L)
    // Drives the pull indicator only; the first load is shown by the spinner branch instead.
    var refreshing by remember { mutableStateOf(false) }

    // Keyed on Unit, so the non-forced refresh runs once when the screen enters composition and
    // not on later recompositions.
    LaunchedEffect(Unit) {
        rewardManager.premiumRepository.refreshPremium(force = false)
    }

    val pullState = rememberPullToRefreshState()
    // A pull launches a forced refresh in the composition's scope and keeps refreshing true until
    // refreshPremium returns, which keeps the indicator visible for the whole call.
    PullToRefreshBox(
        isRefreshing = refreshing,
        onRefresh = {
            scope.launch {
                refreshing = true
                rewardManager.premiumRepository.refreshPremium(force = true)
                refreshing = false
            }
        },
        modifier = Modifier
            .fillMaxSize()
            .background(AppBackground),
        state = pullState,
        indicator = {
            PullToRefreshDefaults.Indicator(
                state = pullState,
                isRefreshing = refreshing,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            PremiumHeader()

            // Branches are checked in order: neither loaded nor failed shows the spinner, not
            // loaded but failed shows an error, and any loaded state shows the list, even when
            // failed is also set.
            when {
                !state.loaded && !state.failed -> {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        contentAlignment = Alignment.Center
                    ) { CircularProgressIndicator() }
                }

                !state.loaded -> {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        // Offline connectivity picks the offline message; otherwise the generic
                        // failure text is shown.
                        val msg = when (online) {
                            false -> R.string.premium_error_offline
                            true -> R.string.premium_error_generic
                        }
                        Text(
                            text = stringResource(msg),
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                }

                else -> {
                    val games = state.games
                    LazyColumn(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // The entitlement line is always the first list item, above both the empty
                        // message and the cards.
                        item {
                            // Entitlement banner (non-interactive informational chip).
                            val chip = premiumChipText(entitlement)
                            Text(
                                text = chip.text,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.labelSmall,
                                modifier = Modifier.padding(horizontal = 16.dp)
                            )
                        }

                        if (games.isEmpty()) {
                            item {
                                Text(
                                    text = stringResource(R.string.premium_empty),
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    modifier = Modifier.padding(16.dp)
                                )
                            }
                        } else {
                            // Keying by id keeps each card's item state tied to its game across
                            // reorders; Compose lazy lists reject duplicate keys, so ids must be
                            // unique. hasProgress is asked once per card per composition.
                            items(games, key = { it.id }) { game ->
                                PremiumCard(
                                    game = game,
                                    now = now,
                                    inProgress = rewardManager.hasProgress(game.id),
                                    onClick = { onOpenGame(game.id) }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Formats [epochMs] with the `premium_date_pattern` string, in the current
 * locale and the system time zone.
 */
@Composable
fun formatDate(epochMs: Long): String {
    // Only the first configured locale is used for month and day names.
    val locale = LocalConfiguration.current.locales.get(0)
    val label = stringResource(R.string.premium_date_pattern)
    // The keys cover the time, locale and pattern, so the formatter is rebuilt only when one of
    // them changes, not on every recomposition.
    return remember(epochMs, locale, label) {
        val fmt = DateTimeFormatter
            .ofPattern(label, locale)
            .withZone(ZoneId.systemDefault())
        fmt.format(Instant.ofEpochMilli(epochMs))
    }
}

/**
 * Joins the released-chapters part and the next-chapter part with " · ".
 * Empty when neither applies.
 */
@Composable
fun buildStatusText(next: PremiumStatus, now: Long): String {
    // Worked cases: released 3 with no next gives the "all" text; released 1 with next 2 at a
    // future time gives the out-one text, then the separator, then the dated next text; released 0
    // with next 1 and no time gives only the TBA part.
    val parts = buildList {
        // The "all" wording needs more than one released chapter and no next; a single released
        // chapter falls through to the out-one text even when nothing is next.
        if (next.next == null && next.released > 1) {
            add(stringResource(R.string.premium_status_all, next.released))
        } else if (next.released == 1) {
            add(stringResource(R.string.premium_status_out_one))
        } else if (next.released > 1) {
            // The range always starts at chapter 1, so released is read as a count of chapters
            // from the first.
            add(stringResource(R.string.premium_status_out_range, 1, next.released))
        }
        if (next.next != null) {
            val nextAt = next.nextAt
            // A missing nextAt, or one at or before now, falls back to the TBA wording instead of
            // showing a date that has passed.
            if (nextAt != null && nextAt > now) {
                add(
                    stringResource(
                        R.string.premium_status_next_date,
                        next.next,
                        formatDate(nextAt)
                    )
                )
            } else {
                add(stringResource(R.string.premium_status_next_tba, next.next))
            }
        }
    }
    // The separator appears only between parts, so a single part comes back unchanged.
    return parts.joinToString(" · ")
}
