/*
 * Renders the comment sheet body: a title with the total comment count, a middle area chosen by
 * loadState, an optional "replying to" bar, and a single-line input row with a send button. All
 * shared state comes in as MutableState holders owned by the caller. Because the holders are
 * passed rather than their values, writes from this composable, from CommentListContent and from
 * SendCommentAction all reach the same state, and a recomposition picks up each change. The list
 * and the send action are built through remember, so they are rebuilt only when their keys change.
 */
package app.comments

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.Comment
import app.data.UserRepository
import app.theme.Accent
import app.theme.DividerColor
import app.theme.InputBackground
import app.theme.TextSecondary
import app.util.formatCompactNumber
import app.viewmodel.CommentsViewModel
import com.getpingplay.app.R
import kotlinx.coroutines.CoroutineScope

/**
 * Holds no state of its own beyond the constructor references; each call to invoke reads the
 * current values of the holders.
 */
class CommentsSheetContent(
    private val comments: List<CommentThread>?,
    private val scope: CoroutineScope,
    private val viewModel: CommentsViewModel,
    private val userRepository: UserRepository,
    private val showMessage: (String) -> Unit,
    private val context: Context,
    private val keyboardController: SoftwareKeyboardController?,
    private val loadState: MutableState<CommentsLoadState>,
    private val retryKey: MutableIntState,
    private val focusRequester: FocusRequester,
    private val replyTarget: MutableState<Comment?>,
    private val highlightedCommentId: MutableState<Int?>,
    private val scrollToBottom: MutableState<Boolean>,
    private val isSending: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(sheetScope: ColumnScope) {
        // The sheet takes 70% of the available height, and imePadding lifts the whole column above
        // the on-screen keyboard so the input row stays visible while typing.
        Column(modifier = Modifier.fillMaxWidth().fillMaxHeight(0.7f).imePadding()) {
            // Every thread counts itself plus its replies.
            val commentCount = comments?.sumOf { it.replies.size + 1 }
            // A null list (not yet loaded) and a zero total both fall back to the plain title;
            // only a positive count uses the plural form. Example: threads with 2, 0 and 1 replies
            // give 3 + 3 = 6.
            val title = if (commentCount != null && commentCount != 0) {
                pluralStringResource(R.plurals.comments_count, commentCount, formatCompactNumber(commentCount))
            } else {
                stringResource(R.string.comments)
            }
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleSmall,
            )
            HorizontalDivider(color = DividerColor)
            // weight(1f) gives this box all height left between the header and the bottom rows, so
            // the input stays pinned at the bottom whatever the list length.
            Box(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                // Loaded is matched with is, so it carries data, while Loading and Error are
                // matched as single values.
                when (loadState.value) {
                    CommentsLoadState.Loading -> {
                        CircularProgressIndicator(
                            modifier = Modifier.size(28.dp),
                            color = Accent,
                            strokeWidth = 2.dp,
                        )
                    }
                    CommentsLoadState.Error -> {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Text(
                                text = stringResource(R.string.comments_load_failed),
                                color = Color.White,
                                fontWeight = FontWeight.SemiBold,
                            )
                            Text(
                                text = stringResource(R.string.check_connection),
                                color = TextSecondary,
                                fontSize = 13.sp,
                            )
                            Spacer(Modifier.height(12.dp))
                            // Each tap only bumps retryKey by one, so every retry yields a new key
                            // value even after repeated failures.
                            Text(
                                text = stringResource(R.string.retry),
                                modifier = Modifier
                                    .clip(RoundedCornerShape(8.dp))
                                    .clickable { retryKey.intValue++ }
                                    .padding(8.dp),
                                color = Accent,
                                fontWeight = FontWeight.Bold,
                            )
                        }
                    }
                    is CommentsLoadState.Loaded -> {
                        // A Loaded state with a null or empty list shows the empty placeholder
                        // instead of an empty LazyColumn.
                        if (comments != null && comments.isNotEmpty()) {
                            // The list-building lambda is rebuilt only when one of these six keys
                            // changes. The state holders passed in are not keys, but their current
                            // values are still read through the holders, so changes to them still
                            // show.
                            val listContent: LazyListScope.() -> Unit = remember(
                                comments, keyboardController, scope, viewModel, showMessage, context,
                            ) {
                                CommentListContent(
                                    comments, keyboardController, scope, viewModel, showMessage, context,
                                    focusRequester, replyTarget, loadState, highlightedCommentId, scrollToBottom,
                                )
                            }
                            LazyColumn(
                                modifier = Modifier.fillMaxSize(),
                                contentPadding = PaddingValues(vertical = 6.dp),
                                content = listContent,
                            )
                        } else {
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                Text(text = "\ud83d\udcac", fontSize = 40.sp)
                                Spacer(Modifier.height(8.dp))
                                Text(
                                    text = stringResource(R.string.comments_empty_title),
                                    color = Color.White,
                                    fontWeight = FontWeight.SemiBold,
                                )
                                Text(
                                    text = stringResource(R.string.comments_empty_body),
                                    color = TextSecondary,
                                    fontSize = 13.sp,
                                )
                            }
                        }
                    }
                }
            }
            HorizontalDivider(color = DividerColor)
            // The reply bar appears only while a reply target is set, and it disappears as soon as
            // replyTarget is cleared.
            val reply = replyTarget.value
            if (reply != null) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(InputBackground)
                        .padding(start = 16.dp, end = 4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val mention = "@" + reply.username
                    val label = stringResource(R.string.replying_to, mention)
                    // If the localized label does not contain the mention, indexOf returns -1 and
                    // the text stays unstyled. Example: with mention "@ana" inside the label
                    // "Replying to @ana", mentionStart is 12 and the style covers 12 to 16.
                    val mentionStart = label.indexOf(mention)
                    // Only the mentioned user name is emphasised.
                    val annotated = buildAnnotatedString {
                        append(label)
                        if (mentionStart >= 0) {
                            addStyle(
                                SpanStyle(color = Color.White, fontWeight = FontWeight.SemiBold),
                                mentionStart,
                                mention.length + mentionStart,
                            )
                        }
                    }
                    Text(
                        text = annotated,
                        modifier = Modifier.weight(1f),
                        color = TextSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    // Clearing replyTarget removes this bar and also changes the input
                    // placeholder, which reads the same holder.
                    IconButton(
                        onClick = { replyTarget.value = null },
                        content = CommentsSheetIcons.cancelReply,
                    )
                }
            }
            // The draft text is remembered inside this composition, so it survives recomposition
            // but not leaving the composition. SendCommentAction receives the holder itself, so it
            // can read and reset it.
            val input = remember { mutableStateOf("") }
            // Whitespace-only input counts as empty, so "  " gives false, and an in-flight send
            // also blocks a second one.
            val canSend = input.value.isNotBlank() && !isSending.value
            // Keying on canSend rebuilds the action whenever sendability flips, so the value it
            // captured always matches what the button shows.
            val send: () -> Unit = remember(canSend, scope, viewModel, userRepository, showMessage, context) {
                SendCommentAction(
                    canSend, scope, input, replyTarget, isSending, viewModel, userRepository, showMessage,
                    scrollToBottom, loadState, context,
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 8.dp)
                    .navigationBarsPadding(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The same focusRequester is also handed to CommentListContent. Send on the
                // keyboard calls the same action as the button.
                TextField(
                    value = input.value,
                    onValueChange = { input.value = it },
                    modifier = Modifier.weight(1f).focusRequester(focusRequester),
                    placeholder = { CommentInputPlaceholder(replyTarget.value) },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                    keyboardActions = KeyboardActions(onSend = { send() }),
                    singleLine = true,
                    shape = RoundedCornerShape(24.dp),
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = InputBackground,
                        unfocusedContainerColor = InputBackground,
                        cursorColor = Accent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                    ),
                )
                // Only the button is gated by enabled; the keyboard Send action calls send
                // directly, with canSend captured at build time.
                IconButton(onClick = send, enabled = canSend) {
                    SendButtonContent(isSending, canSend)
                }
            }
        }
    }
}
