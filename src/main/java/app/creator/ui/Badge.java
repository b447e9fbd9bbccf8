/*
 * Immutable value for one badge: an emoji string, an integer title and hint, and an earned flag,
 * with equals, hashCode and toString all built over those same four fields.
 */
package app.creator.ui;

public final class Badge {
    public final int title;
    public final String emoji;
    public final int hint;
    public final boolean earned;

    public Badge(String emoji, int title, int hint, boolean earned) {
        this.emoji = emoji;
        this.title = title;
        this.hint = hint;
        this.earned = earned;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identical references skip every field check; otherwise obj must be a Badge with equal
        // emoji text and matching title, hint and earned values.
        if (this != obj) {
            if (!(obj instanceof Badge)) {
                return false;
            }
            Badge other = (Badge) obj;
            if (!this.emoji.equals(other.emoji) || this.title != other.title || this.hint != other.hint || this.earned != other.earned) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the same four fields that equals compares, so equal badges hash alike; emoji is
        // dereferenced here and in equals, so it must not be null.
        return Boolean.hashCode(this.earned) + s.I_2.d(this.hint, s.I_2.d(this.title, this.emoji.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        String emoji = this.emoji;
        int title = this.title;
        int hint = this.hint;
        boolean earned = this.earned;
        StringBuilder sb = new StringBuilder();
        sb.append("Badge(emoji=");
        sb.append(emoji);
        sb.append(", title=");
        sb.append(title);
        sb.append(", hint=");
        sb.append(hint);
        sb.append(", earned=");
        sb.append(earned);
        sb.append(")");
        return sb.toString();
    }
}
