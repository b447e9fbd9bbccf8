package app.creator.ui;

/**
 * equals and hashCode both cover emoji, title, hint and earned, so two badges that differ only in
 * earned are unequal.
 */
public final class Badge {
    public final int title;
    public final String emoji;
    public final int hint;
    public final boolean earned;

    public Badge(String emoji, int i, int i2, boolean z) {
        this.emoji = emoji;
        this.title = i;
        this.hint = i2;
        this.earned = z;
    }

    @Override
    public final boolean equals(Object obj) {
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
        // emoji is dereferenced here and in equals, so a null emoji throws NullPointerException.
        return Boolean.hashCode(this.earned) + s.I_2.d(this.hint, s.I_2.d(this.title, this.emoji.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        String str = this.emoji;
        int i = this.title;
        int i2 = this.hint;
        boolean z = this.earned;
        StringBuilder sb = new StringBuilder();
        sb.append("Badge(emoji=");
        sb.append(str);
        sb.append(", title=");
        sb.append(i);
        sb.append(", hint=");
        sb.append(i2);
        sb.append(", earned=");
        sb.append(z);
        sb.append(")");
        return sb.toString();
    }
}
