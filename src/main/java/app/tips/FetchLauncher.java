/*
 * Click action that passes its scope and a new BackgroundJob for the RewardManager to I5.z_2.u;
 * kind 0 builds the job with 5 and any other kind builds it with 7.
 */
package app.tips;

import app.events.BackgroundJob;
import app.events.RewardManager;
import kotlin.Unit;

public final class FetchLauncher implements y5.a_2 {
    // Selects which background job this instance launches.
    public final int kind;
    public final RewardManager $onWin;
    public final kotlinx.coroutines.CoroutineScope $scope;

    public FetchLauncher(kotlinx.coroutines.CoroutineScope coroutineScope, RewardManager manager, int kind) {
        this.kind = kind;
        this.$scope = coroutineScope;
        this.$onWin = manager;
    }

    @Override // y5.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                I5.z_2.u(this.$scope, null, new BackgroundJob(this.$onWin, 5), 3);
                return Unit.INSTANCE;
            // Any kind other than 0 takes this branch, not only 1.
            default:
                I5.z_2.u(this.$scope, null, new BackgroundJob(this.$onWin, 7), 3);
                return Unit.INSTANCE;
        }
    }
}
