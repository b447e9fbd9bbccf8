/*
 * Orders Game objects by a per-game number looked up by game id in the map currently held by a
 * Compose state. kind 0 reads GameStats play counts and any other kind reads GameScore best
 * values. Because the arguments are swapped, larger numbers sort first.
 */
package app.creator.ui;

import java.util.Comparator;
import java.util.Map;

import app.tournament.Game;
import app.tournament.GameScore;
import app.tournament.GameStats;

public final class BadgeComparator implements Comparator {
    public final int kind;
    public final androidx.compose.runtime.MutableState stats;

    public BadgeComparator(androidx.compose.runtime.MutableState stats, int kind) {
        this.kind = kind;
        this.stats = stats;
    }

    /**
     * The second argument's value is passed to compareValues first, so the comparison runs in swapped
     * order. Ids missing from the map count as 0.
     */
    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Game other = (Game) obj2;
                    androidx.compose.runtime.State state = this.stats;
                    // The map's values must be GameStats for kind 0 and GameScore for other kinds,
                    // or these casts fail.
                    GameStats otherStats = (GameStats) ((Map) state.getValue()).get(other.id);
                    int otherValue = otherStats != null ? otherStats.getPlayCount() : 0;
                    Game game = (Game) obj;
                    GameStats gameStats = (GameStats) ((Map) state.getValue()).get(game.id);
                    // Example: play counts of 5 for obj and 2 for obj2 give compareValues(2, 5), a
                    // negative result, so the game with 5 comes first.
                    return kotlin.comparisons.ComparisonsKt.compareValues(otherValue, gameStats != null ? gameStats.getPlayCount() : 0);
                }
            default:
                {
                    Game other = (Game) obj2;
                    androidx.compose.runtime.State state = this.stats;
                    GameScore otherScore = (GameScore) ((Map) state.getValue()).get(other.id);
                    int otherValue = otherScore != null ? otherScore.getBest() : 0;
                    Game game = (Game) obj;
                    GameScore gameScore = (GameScore) ((Map) state.getValue()).get(game.id);
                    return kotlin.comparisons.ComparisonsKt.compareValues(otherValue, gameScore != null ? gameScore.getBest() : 0);
                }
        }
    }
}
