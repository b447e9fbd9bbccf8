/*
 * A single Comparator whose ordering is fixed by the kind given at construction. Every case builds
 * its result with compareValues, and passing b before a turns an ascending comparison into a
 * descending one.
 */
package app.arena2;

import app.tournament.Game;
import app.tournament.Message;
import app.tournament.RemoteComment;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import kotlin.comparisons.ComparisonsKt;

public final class FieldComparator implements Comparator {
    
    /**
     * 0 orders games by publishedAt newest first and 1 orders messages by sortKey descending. 2
     * and 3 order comments by createdAt, descending and ascending. 4 and 5 order by list size
     * descending, 6 by field a ascending, and other kinds order map entries by key.
     */
    public final int kind;
    
    public FieldComparator(int i) {
        this.kind = i;
    }
    
    @Override
    public final int compare(final Object a, final Object b) {
        switch (kind) {
            case 0:
                String lhs = ((Game) b).publishedAt;
                // A null publishedAt becomes the empty string, which sorts below any other string,
                // so in this descending order undated games come last.
                if (lhs == null) {
                    lhs = "";
                }
                final String rhs = ((Game) a).publishedAt;
                return ComparisonsKt.compareValues(lhs, rhs != null ? rhs : "");
            case 1:
                return ComparisonsKt.compareValues(((Message) b).sortKey, ((Message) a).sortKey);
            case 2:
                return ComparisonsKt.compareValues(((RemoteComment) b).createdAt, ((RemoteComment) a).createdAt);
            case 3:
                return ComparisonsKt.compareValues(((RemoteComment) a).createdAt, ((RemoteComment) b).createdAt);
            case 4:
                // When a has 3 items and b has 1, this is compareValues(1, 3), a negative result,
                // so the larger list comes first.
                return ComparisonsKt.compareValues(((List) ((j5.f_2) b).m).size(), ((List) ((j5.f_2) a).m).size());
            case 5:
                return ComparisonsKt.compareValues(((List) ((j5.f_2) b).m).size(), ((List) ((j5.f_2) a).m).size());
            case 6:
                return ComparisonsKt.compareValues(((f6.g) a).a, ((f6.g) b).a);
            default:
                final Map.Entry entry = (Map.Entry) a;
                final Map.Entry entry2 = (Map.Entry) b;
                Objects.requireNonNull(entry);
                Objects.requireNonNull(entry2);
                final Comparable key = (Comparable) entry.getKey();
                final Comparable key2 = (Comparable) entry2.getKey();
                // These calls throw NullPointerException for a null key before compareTo runs.
                key.getClass();
                key2.getClass();
                return key.compareTo(key2);
        }
    }
}
