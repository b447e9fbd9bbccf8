/*
 * Composable body for MainActivity, with $id choosing the branch: id 0 wraps the screen in
 * AppTheme and hands it a new instance with id 1 as content, and any other id draws feedScreen
 * from the activity's graph and its gameId, challengeId and linkState values. Each pending value
 * comes with a ClearStateCallback that nulls it, so the feed screen can mark it handled. Both
 * branches draw only when $composer.O accepts the low bits of $changed, and call R otherwise.
 */
package app.events;

import app.arena2.FeedScreenKt;
import app.theme.ThemeKt;

import com.dorrolio.app.MainActivity;
import kotlin.Unit;

public final class ActivityContent implements y5.e_2 {
    public final int $id;
    public final MainActivity $self;

    public ActivityContent(MainActivity mainActivity, int id) {
        this.$id = id;
        this.$self = mainActivity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Object unit = Unit.INSTANCE;
        MainActivity self = this.$self;
        switch (this.$id) {
            case 0:
                {
                    X.o_2 $composer = (X.o_2) p0;
                    int $changed = (Integer) p1;
                    if ($composer.O($changed & 1, ($changed & 3) != 2)) {
                        // The content is a fresh id 1 instance passed through f0.i_2.d under a
                        // fixed key, so the default branch runs inside the theme.
                        ThemeKt.AppTheme((kotlin.jvm.functions.Function2) f0.i_2.d(1846974708, new ActivityContent(self, 1), $composer), $composer, 6);
                    } else {
                        $composer.R();
                    }
                    return unit;
                }
            default:
                {
                    X.o_2 $composer1 = (X.o_2) p0;
                    int $changed = (Integer) p1;
                    if ($composer1.O($changed & 1, ($changed & 3) != 2)) {
                        RewardManager graph = self.getGraph();
                        String gameId = (String) self.gameId.getValue();
                        boolean selfChanged = $composer1.i(self);
                        // Each callback is read from the composer slot and rebuilt only when
                        // $composer.i reports that self changed or the slot holds the empty marker
                        // X.k_2.a, so the same instance is reused across recompositions.
                        Object clearGameId = $composer1.L();
                        Object empty = X.k_2.a;
                        if (selfChanged || clearGameId == empty) {
                            clearGameId = new ClearStateCallback(self, 0);
                            $composer1.h0(clearGameId);
                        }
                        y5.a_2 onGameIdHandled = (y5.a_2) clearGameId;
                        String challengeId = (String) self.challengeId.getValue();
                        boolean selfChanged1 = $composer1.i(self);
                        Object clearChallengeId = $composer1.L();
                        if (selfChanged1 || clearChallengeId == empty) {
                            clearChallengeId = new ClearStateCallback(self, 1);
                            $composer1.h0(clearChallengeId);
                        }
                        y5.a_2 onChallengeIdHandled = (y5.a_2) clearChallengeId;
                        link.LinkState link = (link.LinkState) self.linkState.getValue();
                        // A null linkState passes a null target rather than failing.
                        String linkTarget = link == null ? null : link.target;
                        boolean selfChanged2 = $composer1.i(self);
                        Object clearLinkState = $composer1.L();
                        if (selfChanged2 || clearLinkState == empty) {
                            clearLinkState = new ClearStateCallback(self, 2);
                            $composer1.h0(clearLinkState);
                        }
                        FeedScreenKt.feedScreen(graph, gameId, onGameIdHandled, challengeId, onChallengeIdHandled,
                                linkTarget, (y5.a_2) clearLinkState, $composer1, 0);
                    } else {
                        $composer1.R();
                    }
                    return unit;
                }
        }
    }
}
