/*
 * Lays out the new-tip bottom sheet as a column: a heading built from title, a hint, a single-line
 * title field and a multi-line body field, each with a length counter, the current error beside
 * the body counter, and a post button. Both fields read and write titleState and contentState.
 * Their change handlers share resultState with the post action, so all three act on the same
 * error. While loadingState is true, the button shows a spinner instead of its label.
 */
package app.tips

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.events.RewardManager
import app.theme.DisabledButtonColor
import app.theme.DisabledTextColor
import app.theme.primaryGradient
import app.tournament.ApiFailure
import com.getpingplay.app.R
import kotlinx.coroutines.CoroutineScope

/**
 * Content of the new-tip bottom sheet: title and body fields with character
 * counters, the current error and the post button.
 */
class TipsSheetContent(
    val title: String,
    val titleState: MutableState<String>,
    val contentState: MutableState<String>,
    val enabled: Boolean,
    val scope: CoroutineScope,
    val onTitleChange: Function1<*, *>,
    val repository: RewardManager,
    val key: String,
    val resultState: MutableState<ApiFailure?>,
    val region: String,
    val loadingState: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(sheetScope: ColumnScope) {
        // The navigation-bar and keyboard insets are applied before the side and bottom padding,
        // so the fields and the button stay above the keyboard while the user types.
        Column(
            modifier =
                Modifier.fillMaxWidth().navigationBarsPadding().imePadding()
                    .padding(horizontal = 16.dp).padding(bottom = 12.dp)
        ) {
            // The heading stays on one line, and a long title is cut with an ellipsis.
            Text(
                stringResource(R.string.tips_new_title, title),
                color = Color.White,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge,
            )
            Spacer(Modifier.height(10.dp))
            TipsSheetHint()
            Spacer(Modifier.height(10.dp))
            // Editing either field clears the shown error.
            val onTitleValueChange = remember(titleState) { TextChangeHandler(titleState, resultState, 1) }
            // singleLine keeps the title on one line that scrolls sideways.
            OutlinedTextField(
                value = titleState.value,
                onValueChange = onTitleValueChange,
                modifier = Modifier.fillMaxWidth(),
                textStyle = MaterialTheme.typography.titleSmall,
                placeholder = TitlePlaceholder,
                singleLine = true,
                shape = RoundedCornerShape(14.dp),
                colors = tipsTextFieldColors(),
            )
            // The title's character count is shown against 80; for example, a 25-character title
            // passes 25 and 80 to CharacterCounter.
            CharacterCounter(
                titleState.value.length,
                80,
                Modifier.align(Alignment.End).padding(top = 3.dp, end = 4.dp),
            )
            // This is the same TextChangeHandler as the title's, but with 2 in place of 1 and
            // keyed only on contentState.
            val onContentValueChange = remember(contentState) { TextChangeHandler(contentState, resultState, 2) }
            // The body field grows from 4 to 8 visible lines, then scrolls inside the field.
            OutlinedTextField(
                value = contentState.value,
                onValueChange = onContentValueChange,
                modifier = Modifier.fillMaxWidth(),
                placeholder = BodyPlaceholder,
                maxLines = 8,
                minLines = 4,
                shape = RoundedCornerShape(14.dp),
                colors = tipsTextFieldColors(),
            )
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 3.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the error all the width that the counter leaves, so the counter
                // stays at the row's end even when no error shows.
                Box(Modifier.weight(1f)) {
                    val error = resultState.value
                    if (error != null) {
                        // errorMessage turns the failure into text, using region.
                        ErrorText(errorMessage(error, region))
                    }
                }
                CharacterCounter(
                    contentState.value.length,
                    1000,
                    Modifier.padding(start = 8.dp, end = 4.dp),
                )
            }
            Spacer(Modifier.height(12.dp))
            // background takes a Brush, so the disabled look is a gradient of one repeated colour,
            // which draws as a flat fill.
            val buttonBrush =
                if (enabled) primaryGradient()
                else Brush.linearGradient(listOf(DisabledButtonColor, DisabledButtonColor))
            // The action is rebuilt only when one of these keys changes; loadingState and
            // resultState are held as they were when it was first built.
            val onPost = remember(scope, onTitleChange, repository, key, titleState, contentState) {
                PostTipAction(scope, loadingState, resultState, onTitleChange, repository, key, titleState, contentState)
            }
            // Clicks reach onPost only when enabled is true. The clip before background makes the
            // button pill-shaped, and the vertical padding sits inside that shape.
            Box(
                modifier =
                    Modifier.fillMaxWidth().clip(CircleShape).background(buttonBrush)
                        .clickable(enabled = enabled, onClick = onPost)
                        .padding(vertical = 13.dp),
                contentAlignment = Alignment.Center,
            ) {
                // While loading, the 20 dp spinner takes the label's place, and whether the button
                // can be clicked still depends on enabled alone.
                if (loadingState.value) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = Color.White,
                        strokeWidth = 2.dp,
                    )
                } else {
                    Text(
                        stringResource(R.string.tips_post),
                        color = if (enabled) Color.White else DisabledTextColor,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            }
        }
    }
}
