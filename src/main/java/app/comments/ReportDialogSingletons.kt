package app.comments

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.getpingplay.app.R

/** The fixed slots of the report dialogs (showPostReportDialog). */
object ReportDialogSingletons {
    /** Title of the player-name dialog. */
    val nameDialogTitle: @Composable () -> Unit = { Text(stringResource(R.string.player_name_title), color = Color.White) }
}

