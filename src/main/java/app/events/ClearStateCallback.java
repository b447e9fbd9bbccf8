/*
 * Resets one MainActivity value to null when invoked: id 0 clears gameId, id 1 clears challengeId
 * and any other id clears linkState. ActivityContent builds one per value and hands them to the
 * feed screen, and the result is always Unit.
 */
package app.events;

import com.dorrolio.app.MainActivity;
import kotlin.Unit;

public final class ClearStateCallback implements y5.a_2 {
    public final int $id;
    public final MainActivity $self;

    public ClearStateCallback(MainActivity mainActivity, int id) {
        this.$id = id;
        this.$self = mainActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                this.$self.gameId.setValue(null);
                break;
            case 1:
                this.$self.challengeId.setValue(null);
                break;
            default:
                this.$self.linkState.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
