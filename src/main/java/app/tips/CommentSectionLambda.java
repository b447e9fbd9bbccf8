/*
 * Emits small composable pieces built around one MutableState, or, for kind 1, applies a like
 * update to it. The composable kinds pass the holder's text to a field or a clear icon, choose a
 * label from it, or hand it to a SetStateAction or StateAction. Every composable kind first calls
 * composer.O and runs composer.R instead of its body when that returns false. Each one also reuses
 * whatever composer.L returns unless that equals X.k_2.a.
 */
package app.tips;

import T.V0_2;
import T.a1_2;
import T.y0_2;

import app.arena2.SetStateAction;
import app.comments.CommentsScreenKt;
import app.comments.StateAction;
import app.creator.ui.GameScreensKt;
import app.premium.ui.PremiumScreen;
import app.tournament.Message;
import app.tournament.MessageDetails;
import app.tournament.RemoteComment;

import com.getpingplay.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import y5.Function2;

/**
 * Function2 whose body is picked by kind: values 0 to 8 each select a case, and any
 * other value runs the default body. Every body reads or writes the one holder in state, so the
 * holder's content type must match the chosen case.
 */
public final class CommentSectionLambda implements Function2 {
    // selects which of the merged lambda bodies runs
    public final int kind;
    /**
     * Holds a String for kinds 0, 4, 6 and default, a LoadResult for kind 1, and a RemoteComment
     * or null for kind 2. Kinds 3, 5, 7 and 8 only pass it to an action constructor.
     */
    public final androidx.compose.runtime.MutableState state;

    /**
     * StartupActionLambda builds kind 1 from its replyText holder.
     */
    public CommentSectionLambda(androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * Every branch returns Unit.INSTANCE, but the argument types differ: kind 1 takes a Boolean
     * and an Integer, and every other kind takes a composer and an Integer changed value.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0:
                {
                    X.o_2 composer = (X.o_2) first;
                    int changed = (Integer) second;
                    // changed & 1 and whether the two low bits differ from binary 10 are passed to
                    // O. For changed 2 that is 0 and false; for changed 3 it is 1 and true.
                    if (composer.O(changed & 1, (changed & 3) != 2)) {
                        androidx.compose.runtime.MutableState text = state;
                        // A null value here throws NullPointerException, so the holder must hold
                        // at least an empty string; the clear icon is emitted only when the text
                        // is non-empty.
                        if (((String) text.getValue()).length() > 0) {
                            // Each branch calls X with its own constant, and the single p(false)
                            // after the if/else follows either call.
                            composer.X(2025127454);
                            boolean textChanged = composer.g(text);
                            Object action = composer.L();
                            // Unlike most other kinds, a new SetStateAction is also built when
                            // composer.g(text) returns true, not only when L returned X.k_2.a; the
                            // new action is passed to h0.
                            if (textChanged || action == X.k_2.a) {
                                action = new SetStateAction(text, 13);
                                composer.h0(action);
                            }
                            y0_2.d((Function0) action, null, false, null, ArenaComposables.clearTextIcon, composer, 196608, 30);
                        } else {
                            composer.X(-1651690722);
                        }
                        composer.p(false);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    boolean liked = (Boolean) first;
                    int likes = (Integer) second;
                    androidx.compose.runtime.MutableState loadState = state;
                    // Any value other than a Loaded, including null, leaves the holder untouched.
                    LoadResult value = (LoadResult) loadState.getValue();
                    Loaded loaded;
                    if (value instanceof Loaded) {
                        loaded = (Loaded) value;
                    } else {
                        loaded = null;
                    }
                    if (loaded != null) {
                        // A Loaded whose data is null is ignored as well.
                        MessageDetails details = (MessageDetails) loaded.data;
                        if (details != null) {
                            // Replaces rather than mutates. With liked true and likes 5, the
                            // holder gets a new Loaded around MessageDetails.copy(details,
                            // Message.copy(details.message, 5, true, 0, 15999), null, 2).
                            loadState.setValue(new Loaded(MessageDetails.copy(details, Message.copy(details.message, likes, liked, 0, 15999), null, 2)));
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    X.o_2 composer = (X.o_2) first;
                    int changed = (Integer) second;
                    if (composer.O(changed & 1, (changed & 3) != 2)) {
                        // A non-null RemoteComment in the holder selects R.string.add_reply and
                        // null selects R.string.add_comment; the chosen resource is resolved
                        // through d3.a_2.M with the composer.
                        a1_2.b(d3.a_2.M((RemoteComment) state.getValue() != null ? R.string.add_reply : R.string.add_comment, composer),
                                null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0, 3120,
                                120830);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    X.o_2 composer = (X.o_2) first;
                    int changed = (Integer) second;
                    if (composer.O(changed & 1, (changed & 3) != 2)) {
                        // Only an L result equal to X.k_2.a triggers a new SetStateAction here;
                        // unlike kind 0, no check on the holder is made.
                        Object action = composer.L();
                        if (action == X.k_2.a) {
                            action = new SetStateAction(state, 29);
                            composer.h0(action);
                        }
                        y0_2.f((Function0) action, null, false, null, null, null, CommentsScreenKt.actionIcon, composer, 805306374, 510);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    X.o_2 composer = (X.o_2) first;
                    int changed = (Integer) second;
                    if (composer.O(changed & 1, (changed & 3) != 2)) {
                        androidx.compose.runtime.MutableState text = state;
                        // Reads the current String on each run. The SetStateAction built below
                        // takes 11 where the default branch takes 14, and the placeholder comes
                        // from CommentsScreenKt.
                        String value = (String) text.getValue();
                        Object action = composer.L();
                        if (action == X.k_2.a) {
                            action = new SetStateAction(text, 11);
                            composer.h0(action);
                        }
                        V0_2.a(value, (Function1) action, null, false, null, null, null, null, CommentsScreenKt.fieldPlaceholder, null, null, null,
                                true, 0, 0, null, null, composer, 48, 12583296, 8253436);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    X.o_2 composer = (X.o_2) first;
                    int changed = (Integer) second;
                    if (composer.O(changed & 1, (changed & 3) != 2)) {
                        Object action = composer.L();
                        if (action == X.k_2.a) {
                            // Kinds 5 to 8 build StateAction rather than SetStateAction.
                            action = new StateAction(state, 9);
                            composer.h0(action);
                        }
                        y0_2.f((Function0) action, null, false, null, null, null, PremiumScreen.actionIcon, composer, 805306374, 510);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    X.o_2 composer = (X.o_2) first;
                    int changed = (Integer) second;
                    if (composer.O(changed & 1, (changed & 3) != 2)) {
                        androidx.compose.runtime.MutableState text = state;
                        // Mirrors kind 0, but with GameScreensKt's icon and StateAction 12; the
                        // holder must again hold a non-null String.
                        if (((String) text.getValue()).length() > 0) {
                            composer.X(119568649);
                            boolean textChanged = composer.g(text);
                            Object action = composer.L();
                            if (textChanged || action == X.k_2.a) {
                                action = new StateAction(text, 12);
                                composer.h0(action);
                            }
                            y0_2.d((Function0) action, null, false, null, GameScreensKt.clearTextIcon, composer, 196608, 30);
                        } else {
                            composer.X(-593308134);
                        }
                        composer.p(false);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    X.o_2 composer = (X.o_2) first;
                    int changed = (Integer) second;
                    if (composer.O(changed & 1, (changed & 3) != 2)) {
                        Object action = composer.L();
                        if (action == X.k_2.a) {
                            action = new StateAction(state, 18);
                            composer.h0(action);
                        }
                        // Kinds 7 and 8 differ only in the StateAction number and the label passed
                        // in.
                        y0_2.f((Function0) action, null, false, null, null, null, GameScreensKt.dismissLabel, composer, 805306374, 510);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    X.o_2 composer = (X.o_2) first;
                    int changed = (Integer) second;
                    if (composer.O(changed & 1, (changed & 3) != 2)) {
                        Object action = composer.L();
                        if (action == X.k_2.a) {
                            action = new StateAction(state, 17);
                            composer.h0(action);
                        }
                        y0_2.f((Function0) action, null, false, null, null, null, GameScreensKt.secondaryDismissLabel, composer, 805306374, 510);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    X.o_2 composer = (X.o_2) first;
                    int changed = (Integer) second;
                    // Any kind outside 0 to 8 reaches this text field. It mirrors kind 4 but uses
                    // SetStateAction 14 and GameScreensKt.fieldPlaceholder.
                    if (composer.O(changed & 1, (changed & 3) != 2)) {
                        androidx.compose.runtime.MutableState text = state;
                        String value = (String) text.getValue();
                        Object action = composer.L();
                        if (action == X.k_2.a) {
                            action = new SetStateAction(text, 14);
                            composer.h0(action);
                        }
                        V0_2.a(value, (Function1) action, null, false, null, null, null, null, GameScreensKt.fieldPlaceholder, null, null, null,
                                true, 0, 0, null, null, composer, 48, 12583296, 8253436);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
