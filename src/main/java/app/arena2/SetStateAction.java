/*
 * Writes into one captured MutableState and returns Unit.INSTANCE. The no-argument invoke stores a
 * constant chosen by kind, and the one-argument invoke stores whatever value it receives.
 */
package app.arena2;

import kotlin.Unit;

public final class SetStateAction implements y5.a_2<Object>, functions.ValueAction {

    public final int kind;
    public final androidx.compose.runtime.MutableState state;

    public SetStateAction(final androidx.compose.runtime.MutableState stateHolder, final int kind) {
        this.kind = kind;
        this.state = stateHolder;
    }

    @Override
    public final Object invoke() {
        // The constants by kind are: null for 0, 7 to 12, 14 to 17 and 20 to 25; FeedRoute.ForYou
        // for 3; the empty string for 13; MainTab.Default for 1, 2 and 4; MainTab.Home for 5; TRUE
        // for 18, 26 and 27; a toggle for 6; and FALSE for 19, 28 and every other kind.
        switch (this.kind) {
            case 0: {
                this.state.setValue(null);
                break;
            }
            case 3: {
                this.state.setValue(FeedRoute.ForYou);
                break;
            }
            case 13: {
                this.state.setValue("");
                break;
            }
            case 1:
            case 2:
            case 4: {
                this.state.setValue(MainTab.Default);
                break;
            }
            case 5: {
                this.state.setValue(MainTab.Home);
                break;
            }
            case 18: {
                this.state.setValue(Boolean.TRUE);
                break;
            }
            case 26:
            case 27: {
                this.state.setValue(Boolean.TRUE);
                break;
            }
            case 6: {
                // Reads the current value and writes its negation, so true becomes false. A null
                // or non-Boolean value makes the cast or unboxing throw instead.
                this.state.setValue(!(Boolean) this.state.getValue());
                break;
            }
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 14:
            case 15:
            case 16:
            case 17:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25: {
                this.state.setValue(null);
                break;
            }
            case 19: {
                this.state.setValue(Boolean.FALSE);
                break;
            }
            case 28: {
                this.state.setValue(Boolean.FALSE);
                break;
            }
            default: {
                this.state.setValue(Boolean.FALSE);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /** As a text field's onValueChange (the report dialogs' note): the state takes the typed value. */
    @Override
    public final Object invoke(Object value) {
        this.state.setValue(value);
        return Unit.INSTANCE;
    }
}
