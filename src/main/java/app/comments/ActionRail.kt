/*
 * Draws a fixed-width column of tappable actions for a video item and turns each tap into one of
 * the caller's callbacks, keeping no state except each item's animation. ActionRail takes every
 * display value (follow, like and save flags, counts, rank) from its caller and passes them down
 * to ActionItem, which draws an icon with an optional count under it. When the caller turns liked
 * or saved to true, ActionItem sees its pressed value change and plays a scale pop, so the pop
 * appears only after the caller feeds the new flag back in. Follow, like and save taps also fire a
 * haptic pulse before their callback.
 */
package app.comments

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Leaderboard
import androidx.compose.material.icons.filled.Sms
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.common.formatCount
import com.getpingplay.app.R

// Shadow under the counts so they stay readable over video.
private val countStyle = Shadow(color = Color.Black.copy(alpha = 0.6f), blurRadius = 6f)

/**
 * The vertical action column drawn on top of a full-screen video item: the creator
 * avatar with its follow badge, then like, comments, leaderboard, save, share and more.
 */
@Composable
fun ActionRail(
    creatorHandle: String,
    following: Boolean,
    liked: Boolean,
    likeCount: Int,
    commentCount: Int,
    /** Rank shown on the leaderboard item; null or not positive shows a placeholder. */
    leaderboardRank: Long?,
    saved: Boolean,
    saveCount: Int,
    shareCount: Int,
    onCreator: () -> Unit,
    onFollow: () -> Unit,
    onLike: () -> Unit,
    onComments: () -> Unit,
    onLeaderboard: () -> Unit,
    onSave: () -> Unit,
    onShare: () -> Unit,
    onMore: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read once here and captured by the follow, like and save click lambdas; comments,
    // leaderboard, share and more give no haptic feedback.
    val haptic = LocalHapticFeedback.current

    // The fixed 68dp width centres every item on one axis, so a long count is cut short in
    // ActionItem rather than widening the rail.
    Column(
        modifier = modifier.width(68.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Bottom padding leaves room for the follow badge hanging below the avatar.
        Box(
            modifier = Modifier.padding(bottom = 10.dp),
        ) {
            // Two clips make a ring: the 48dp circle is filled with the accent brush, the 2dp
            // padding shrinks the inner area to 44dp, and the second clip with the surface fill
            // covers all but a 2dp border. Clickable comes after the padding, so the tap target is
            // the 44dp inner circle.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(AppColors.accentBrush())
                    .padding(2.dp)
                    .clip(CircleShape)
                    .background(AppColors.Surface)
                    .clickable(onClick = onCreator),
                contentAlignment = Alignment.Center,
            ) {
                // Shows the handle's first character upper-cased, e.g. "maya" gives "M"; an empty
                // handle shows "?".
                Text(
                    text = creatorHandle.firstOrNull()?.uppercase() ?: "?",
                    color = Color.White,
                    style = MaterialTheme.typography.titleLarge,
                )
            }

            // Anchored to the avatar's bottom centre and pushed down 10dp, so half of the 20dp
            // badge hangs below the avatar into the outer Box's bottom padding.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .offset(y = 10.dp)
                    .size(20.dp)
                    .clip(CircleShape)
                    .background(if (following) Color.White else AppColors.Accent)
                    .clickable {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        onFollow()
                    },
                contentAlignment = Alignment.Center,
            ) {
                // Colours swap with the follow state: when not following, a white Add icon sits on
                // an accent disc; when following, an accent icon sits on a white disc. The
                // description switches between the follow and following strings.
                Icon(
                    imageVector = if (following) app.analytics.D_2.A() else Icons.Filled.Add,
                    contentDescription = stringResource(if (following) R.string.following else R.string.follow),
                    modifier = Modifier.size(14.dp),
                    tint = if (following) AppColors.Accent else Color.White,
                )
            }
        }

        // Positional arguments fill icon, count, label, accent and pressed, and the trailing
        // lambda is onClick. Passing liked as pressed makes the heart pop only when liked turns
        // true, and the label names what the next tap does (unlike while liked).
        ActionItem(Icons.Filled.Favorite, formatCount(likeCount), stringResource(if (liked) R.string.unlike else R.string.like), if (liked) AppColors.Accent else Color.White, liked) {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            onLike()
        }

        // No pressed value is passed, so this item never pops.
        ActionItem(Icons.Filled.Sms, formatCount(commentCount), stringResource(R.string.comments), onClick = onComments)

        ActionItem(
            icon = Icons.Filled.Leaderboard,
            count = if (leaderboardRank != null && leaderboardRank > 0L) {
                // Only a positive rank is formatted; null, zero or a negative value fall through
                // to the placeholder string.
                formatCount(leaderboardRank.toInt())
            } else {
                stringResource(R.string.rail_rank)
            },
            label = stringResource(R.string.leaderboard),
            accent = AppColors.Highlight,
            onClick = onLeaderboard,
        )

        // Same pattern as like, with the highlight colour while saved and the label switching to
        // the remove-from-saved string.
        ActionItem(Icons.Filled.Bookmark, formatCount(saveCount), stringResource(if (saved) R.string.remove_from_saved else R.string.save), if (saved) AppColors.Highlight else Color.White, saved) {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            onSave()
        }

        // Mirrored flips this icon horizontally through a negative scaleX in ActionItem.
        ActionItem(Z5.d_2.C(), formatCount(shareCount), stringResource(R.string.share), mirrored = true, onClick = onShare)

        // A null count drops the text line, and faded draws the icon at 30dp instead of 36dp.
        ActionItem(
            icon = d3.a_2.B(),
            count = null,
            label = stringResource(R.string.more_options),
            faded = true,
            onClick = onMore,
        )
    }
}

/**
 * An icon with an optional count below it. The icon pops when [pressed] turns true,
 * is flipped horizontally when [mirrored], and drawn smaller when [faded].
 */
@Composable
@JvmName("ActionItem")
fun ActionItem(
    icon: ImageVector,
    count: String?,
    label: String,
    accent: Color = Color.White,
    pressed: Boolean = false,
    mirrored: Boolean = false,
    faded: Boolean = false,
    onClick: () -> Unit,
) {
    // Scale factor shared by the effect below and the graphicsLayer block; it starts at 1, so a
    // new item is drawn unscaled.
    val pop = remember { Animatable(1f) }
    // Set to false by the effect's first run. It is remembered only while the item stays in
    // composition, so an item that re-enters with pressed true does not pop.
    val firstRun = remember { mutableStateOf(true) }

    // Keyed on pressed, so each change cancels any running pop and starts again. A quick toggle
    // mid-animation ends either in the snap to 1 or in a new pop from 0.85.
    LaunchedEffect(pressed) {
        // No pop for the initial state, only when it changes.
        if (firstRun.value) {
            firstRun.value = false
            return@LaunchedEffect
        }
        // Only a change to true pops. The icon shrinks to 0.85, overshoots to 1.2, then settles at
        // 1. A change back to false is not animated: it snaps the icon back to 1.
        if (pressed) {
            pop.snapTo(0.85f)
            pop.animateTo(1.2f)
            pop.animateTo(1f)
        } else {
            pop.snapTo(1f)
        }
    }

    // Remembered so the clickable keeps one source across recompositions. With indication null
    // there is no ripple, which leaves the pop as the only visual response.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = label,
            modifier = Modifier
                .size(if (faded) 30.dp else 36.dp)
                .graphicsLayer {
                    // Reading pop.value inside graphicsLayer redraws only the layer on each
                    // animation frame, not the composition. A negative scaleX flips the icon
                    // around its centre, e.g. at the pop's peak a mirrored icon gets scaleX -1.2
                    // and scaleY 1.2.
                    scaleX = pop.value * if (mirrored) -1f else 1f
                    scaleY = pop.value
                },
            tint = accent,
        )
        // One line with ellipsis keeps a long count or placeholder from wrapping under the icon in
        // the narrow rail.
        if (count != null) {
            Text(
                text = count,
                color = Color.White,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium.copy(
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    shadow = countStyle,
                ),
            )
        }
    }
}
