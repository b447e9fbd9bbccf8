/*
 * Holds the arguments for one of four composable calls and makes that call when invoked with a
 * composer. The id picks the call: 0 is AnimatedVisibilityWrapper, 1 is drawGamePoster, 2 is
 * WebViewHost, and any other id is RewardChip. The two Object fields are cast back to the types
 * the chosen call needs, so a constructor's arguments that don't fit its id give a
 * ClassCastException at invoke time. In case 1, $flags and $extraFlags swap roles, and $extraFlags
 * carries the changed bits.
 */
package app.comments;

import android.webkit.WebView;

import app.game.webview.PreviewFrame;
import app.rewards.RewardUtilsKt;
import app.tournament.Game;

public final class DispatchLambda implements kotlin.jvm.functions.Function2 {
    public final int $id;
    public final Object $onitemclick;
    public final Object $onlongclick;
    public final int $flags;
    public final boolean $onhandle;
    public final int $extraFlags;

    /**
     * Always id 1. The game goes in $onitemclick and the preview frame in $onlongclick. $flags
     * reaches drawGamePoster as a plain argument rather than as changed bits.
     */
    public DispatchLambda(Game game2, PreviewFrame previewFrame, int flags, boolean onhandle, int extraFlags) {
        this.$id = 1;
        this.$onitemclick = game2;
        this.$onlongclick = previewFrame;
        this.$flags = flags;
        this.$onhandle = onhandle;
        this.$extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            case 0: {
                // For id 0 the modifier sits in $onitemclick and the content function in
                // $onlongclick, matching the last constructor.
                androidx.compose.ui.Modifier uiModifier = (androidx.compose.ui.Modifier) this.$onitemclick;
                kotlin.jvm.functions.Function2 screenState = (kotlin.jvm.functions.Function2) this.$onlongclick;
                runtime.Composer composer = (runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int iB = X.b_2.B(this.$flags | 1);
                CommentsScreenKt.AnimatedVisibilityWrapper(this.$onhandle, uiModifier, screenState, composer, iB, this.$extraFlags);
                break;
            }
            case 1: {
                Game game2 = (Game) this.$onitemclick;
                PreviewFrame previewFrame = (PreviewFrame) this.$onlongclick;
                runtime.Composer composer2 = (runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Here $extraFlags, not $flags, gets bit 0 set and becomes the changed value,
                // while $flags is the third argument.
                int iB2 = X.b_2.B(this.$extraFlags | 1);
                GameComposables.drawGamePoster(game2, previewFrame, this.$flags, this.$onhandle, composer2, iB2);
                break;
            }
            case 2: {
                // Ids 2 and up use the general constructor, which stores its first argument in
                // $onlongclick: a WebView for id 2 and a Function0 for any other id.
                WebView webView = (WebView) this.$onlongclick;
                androidx.compose.ui.Modifier uiModifier2 = (androidx.compose.ui.Modifier) this.$onitemclick;
                runtime.Composer composer3 = (runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int iB3 = X.b_2.B(this.$flags | 1);
                CommentsScreenKt.WebViewHost(webView, uiModifier2, this.$onhandle, composer3, iB3, this.$extraFlags);
                break;
            }
            default: {
                kotlin.jvm.functions.Function0 noArgAction = (kotlin.jvm.functions.Function0) this.$onlongclick;
                androidx.compose.ui.Modifier uiModifier3 = (androidx.compose.ui.Modifier) this.$onitemclick;
                runtime.Composer composer4 = (runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int iB4 = X.b_2.B(this.$flags | 1);
                RewardUtilsKt.RewardChip(noArgAction, uiModifier3, this.$onhandle, composer4, iB4, this.$extraFlags);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * General constructor for ids 2 and up. The caller's id decides whether the Object is later
     * read as a WebView or as a Function0, and $flags becomes the changed value.
     */
    public DispatchLambda(Object onlongclick, androidx.compose.ui.Modifier uiModifier, boolean onhandle, int flags, int extraFlags, int id) {
        this.$id = id;
        this.$onlongclick = onlongclick;
        this.$onitemclick = uiModifier;
        this.$onhandle = onhandle;
        this.$flags = flags;
        this.$extraFlags = extraFlags;
    }

    /**
     * Always id 0, with the content lambda as the second Object.
     */
    public DispatchLambda(boolean onhandle, androidx.compose.ui.Modifier uiModifier, kotlin.jvm.functions.Function2 screenState, int flags, int extraFlags) {
        this.$id = 0;
        this.$onhandle = onhandle;
        this.$onitemclick = uiModifier;
        this.$onlongclick = screenState;
        this.$flags = flags;
        this.$extraFlags = extraFlags;
    }
}
