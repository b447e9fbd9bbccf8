/*
 * Immutable value holding an icon plus title and body ints, with equality, hashing and text form
 * built from all three fields. Two Benefits are equal when their icons are equal and both ints
 * match.
 */
package app.nav;

import hashing.HashCombiner;

public final class Benefit {

    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final int title;
    public final int body;

    public Benefit(androidx.compose.ui.graphics.vector.ImageVector icon, int title, int body) {
        this.icon = icon;
        this.title = title;
        this.body = body;
    }

    @Override
    public final boolean equals(Object other) {
        // A same-reference comparison returns true first. icon must be non-null, because equals
        // and hashCode both dereference it.
        if (this != other) {
            if (other instanceof Benefit benefit) {
                return this.icon.equals(benefit.icon) && this.title == benefit.title && this.body == benefit.body;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.body) + HashCombiner.combine(this.title, this.icon.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Benefit(icon=");
        sb.append(this.icon);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", body=");
        // The body value and the closing text go to appendAndFinish, whose result is returned.
        return app.management.ui.text.StringBuilders.appendAndFinish(this.body, ")", sb);
    }
}
