/*
 * Small building blocks of the new-tip sheet: a hint line, the field placeholders, a length
 * counter, error text and the field colours. It also maps a refused post to the message the sheet
 * shows. The composables only read string resources and theme colours and keep no state. The one
 * stateful piece, TextChangeHandler, passes the caller's text and error states on to
 * TextLimitCallback.
 */
package app.tips

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.tournament.ApiFailure
import app.tournament.LinksNotAllowed
import app.tournament.RateLimited
import app.tournament.SlowMode
import app.tournament.TextBlocked
import com.getpingplay.app.R

// The parts of the new-tip sheet (TipsSheetContent).

/** The post button's action: sends the tip through postTipAndNotify. */
typealias PostTipAction = SubmitActionLambda

/** A tip field's edit: the field's input rule (TextLimitCallback [mode]) clears the shown error. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun TextChangeHandler(text: MutableState<String>, error: MutableState<*>, mode: Int): (String) -> Unit =
    TextLimitCallback(mode, text, error as MutableState<Boolean?>)

@Composable
fun TipsSheetHint() = Text(stringResource(R.string.tips_sheet_hint), color = AppColors.textSecondary, fontSize = 13.sp)

/**
 * Held as a value rather than a function, so it can be passed straight into a text field's
 * placeholder slot; the string is looked up each time it composes.
 */
val TitlePlaceholder: @Composable () -> Unit = { Text(stringResource(R.string.tips_title_hint)) }

val BodyPlaceholder: @Composable () -> Unit = { Text(stringResource(R.string.tips_body_hint)) }

/** "length/max", in the error colour once the text reaches [max]. */
@Composable
fun CharacterCounter(length: Int, max: Int, modifier: Modifier) = Text(
    "$length/$max", modifier, color = if (length >= max) AppColors.Danger else AppColors.textSecondary,
    style = MaterialTheme.typography.labelSmall,
)

@Composable
fun ErrorText(text: String) = Text(text, color = AppColors.Danger, style = MaterialTheme.typography.bodySmall)

/** The text of a failed post; [fallback] for failures without their own text. */
@Composable
fun errorMessage(failure: ApiFailure, fallback: String): String = when (failure) {
    is RateLimited, is SlowMode -> stringResource(R.string.tips_error_slow_down)
    // The two data classes above match by type, whatever their retryAfter, while these objects
    // match by equality; ValidationFailure and UnknownFailure take the fallback.
    LinksNotAllowed, TextBlocked -> stringResource(R.string.tips_error_not_allowed)
    else -> fallback
}

/**
 * Only the text and container colours are set, the same for focused and unfocused; every other
 * colour keeps the OutlinedTextField default.
 */
@Composable
fun tipsTextFieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedTextColor = Color.White, unfocusedTextColor = Color.White,
    focusedContainerColor = AppColors.fieldBackground, unfocusedContainerColor = AppColors.fieldBackground,
)
