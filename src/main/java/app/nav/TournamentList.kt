package app.nav

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.Highlight
import app.theme.TextSecondary
import com.getpingplay.app.R

/** The tournament list's header (TournamentComposables.header): trophy, title and subtitle. */
@Composable
fun TournamentListHeader() {
    Row(Modifier.padding(start = 20.dp, top = 4.dp, end = 20.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Filled.EmojiEvents, null, Modifier.size(28.dp), tint = Highlight)
        Spacer(Modifier.size(10.dp))
        Column(Modifier.weight(1f)) {
            Text(stringResource(R.string.tournaments_title), color = Color.White, style = MaterialTheme.typography.titleLarge)
            Text(stringResource(R.string.tournaments_subtitle), color = TextSecondary, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
