/*
 * Holds the suspended state of FeedScreenKt.resolveDeepLink, keeping its values in these fields
 * across a suspension. h records the incoming result and re-enters that function with this object
 * as its last argument and null for the rest.
 */
package app.arena2;

import app.tournament.ChallengeInfo;
import app.events.RewardManager;

import android.content.Context;

public final class HomeContinuation extends p5.c_2
{
    public RewardManager repository;
    public androidx.compose.runtime.snapshots.SnapshotStateList itemList;
    public Context context;
    public ChallengeInfo navState;
    public Object lastResult;
    public int resumeLabel;

    public HomeContinuation(final kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object h(final Object lastResult) {
        final int resumeLabel = this.resumeLabel;
        this.lastResult = lastResult;
        // Setting the sign bit leaves the step number in the lower bits intact.
        this.resumeLabel = (resumeLabel | Integer.MIN_VALUE);
        return FeedScreenKt.resolveDeepLink(null, null, null, null, this);
    }
}
