/*
 * A value holder that pairs an int start with a list of game ids as a Screen. Equality, hash code
 * and text all use both fields.
 */
package app.arena2;

import java.util.List;

public final class PlayerRecord implements Screen
{
    public final List<String> gameIds;
    public final int start;

    public PlayerRecord(final int start, final List<String> gameIds) {
        this.gameIds = gameIds;
        this.start = start;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof PlayerRecord) {
                final PlayerRecord playerRecord = (PlayerRecord)o;
                // gameIds.equals is called on this record's own list, so a null gameIds throws
                // here.
                if (!this.gameIds.equals(playerRecord.gameIds) || this.start != playerRecord.start) {
                    return false;
                }
            }
            else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A start of 2 with an empty list, whose hash is 1, gives 2 + 31 = 33.
        return Integer.hashCode(this.start) + this.gameIds.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "Player(gameIds=" + this.gameIds + ", start=" + this.start + ")";
    }
}
