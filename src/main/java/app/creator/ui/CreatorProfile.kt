/*
 * Draws a creator's profile header as one centered column. It shows an initial-letter avatar with
 * a gradient ring, the handle with an optional badge, counts of games, plays and likes, follow and
 * share buttons, an optional bio, a games tab header and an empty-state message. It keeps no state
 * of its own, so everything shown comes from the parameters. Taps go out through
 * viewModel.toggleFollow and shareProfile, and the follow button changes look only when the caller
 * passes a new following value.
 */
package app.creator.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Reply
import androidx.compose.material.icons.filled.GridView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.VerifiedBadge
import app.common.formatCount
import app.events.RewardManager
import app.theme.Accent
import app.theme.ButtonSurface
import app.theme.DividerColor
import app.theme.TextMuted
import app.tournament.Game
import com.getpingplay.app.R

/**
 * Expects a non-empty username, since first() throws on an empty string. Bio may be null, and
 * context is used only for sharing.
 */
@Composable
fun CreatorProfile(
    bio: String?,
    games: List<Game>,
    username: String,
    plays: Int,
    likes: Int,
    following: Boolean,
    viewModel: RewardManager,
    context: Context,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Avatar: gradient ring around the creator's initial
        Box(
            modifier = Modifier
                .size(96.dp)
                .clip(CircleShape)
                .background(Brush.linearGradient(listOf(Accent, Color(0xFF8E2DE2))))
                .padding(3.dp)
                .clip(CircleShape)
                .background(Color(0xFF151518)),
            contentAlignment = Alignment.Center,
        ) {
            // The box paints a 96dp gradient circle, insets 3dp and clips again to a dark 90dp
            // circle, which leaves a 3dp ring. Only the first character is shown, uppercased, so
            // "maya" gives "M".
            Text(
                text = username.first().toString().uppercase(),
                color = Color.White,
                fontSize = 40.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        Spacer(Modifier.height(10.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "@$username",
                color = Color.White,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
            )
            // Badge shown when any of the creator's games is a teaser
            if (games.any { it.isTeaser }) {
                // The 5dp spacer sits inside the condition, so no gap is left when the badge is
                // hidden.
                Spacer(Modifier.width(5.dp))
                VerifiedBadge(18)
            }
        }
        Spacer(Modifier.height(16.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // games.size is both the shown number and the plural quantity, so the label agrees
            // with the count; for example, 1 picks the singular form.
            StatItem(formatCount(games.size), pluralStringResource(R.plurals.stat_games_title, games.size))
            StatDivider()
            // Plays and likes use fixed labels rather than plurals, so only the games label
            // changes with its count.
            StatItem(formatCount(plays), stringResource(R.string.stat_plays))
            StatDivider()
            StatItem(formatCount(likes), stringResource(R.string.stat_likes))
        }
        Spacer(Modifier.height(16.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Label and colour depend only on the following parameter. Padding comes after
            // clickable, so the whole padded 164dp-wide area responds to taps.
            Text(
                text = if (following) stringResource(R.string.following)
                else stringResource(R.string.follow),
                modifier = Modifier
                    .width(164.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(if (following) ButtonSurface else Accent)
                    .clickable { viewModel.toggleFollow(username) }
                    .padding(vertical = 11.dp),
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            )
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(ButtonSurface)
                    .clickable { shareProfile(context, username) },
                contentAlignment = Alignment.Center,
            ) {
                // scaleX of -1 mirrors the reply arrow horizontally so that it serves as the share
                // glyph.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.Reply,
                    contentDescription = stringResource(R.string.share_profile),
                    modifier = Modifier.size(20.dp).graphicsLayer { scaleX = -1f },
                    tint = Color.White,
                )
            }
        }
        // A null bio skips both the spacer and the text, while an empty string still adds the 14dp
        // spacer.
        bio?.let {
            Spacer(Modifier.height(14.dp))
            Text(
                text = it,
                modifier = Modifier.padding(horizontal = 32.dp),
                color = Color.White,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
        }
        Spacer(Modifier.height(16.dp))
        // Games tab header with its underline
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Quantity 2 is passed so the description always uses the plural form, whatever the
            // number of games.
            Icon(
                imageVector = Icons.Filled.GridView,
                contentDescription = pluralStringResource(R.plurals.stat_games_title, 2),
                modifier = Modifier.size(22.dp),
                tint = Color.White,
            )
            Spacer(Modifier.height(8.dp))
            // A 48dp white bar marks the active tab and is drawn directly above a 0.5dp full-width
            // divider.
            Box(Modifier.width(48.dp).height(2.dp).background(Color.White))
            Box(Modifier.fillMaxWidth().height(0.5.dp).background(DividerColor))
        }
        Spacer(Modifier.height(2.dp))
        // With no games, a muted placeholder message with 40dp padding appears below the tab
        // header.
        if (games.isEmpty()) {
            Text(
                text = stringResource(R.string.creator_no_games),
                modifier = Modifier.padding(40.dp),
                color = TextMuted,
            )
        }
    }
}
