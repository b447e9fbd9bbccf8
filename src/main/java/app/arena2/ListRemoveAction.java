/*
 * Removes the captured Screen from a SnapshotStateList when invoked and returns Unit.INSTANCE.
 * Every kind performs the same removal, so kind only tells instances apart.
 */
package app.arena2;

import kotlin.Unit;

public final class ListRemoveAction implements y5.a_2 {

    public final int kind;
    public final androidx.compose.runtime.snapshots.SnapshotStateList list;
    public final Screen item;

    public ListRemoveAction(androidx.compose.runtime.snapshots.SnapshotStateList actionList, Screen playerEntry, int i) {
        this.kind = i;
        this.list = actionList;
        this.item = playerEntry;
    }

    @Override
    public final Object invoke() {
        Object unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // remove(Object) drops only the first element equal to item and changes nothing
                // when no element is equal. For a PlayerRecord, that equality compares gameIds and
                // start, so an equal but separate record is removed too.
                this.list.remove(this.item);
                break;
            }
            case 1: {
                this.list.remove(this.item);
                break;
            }
            case 2: {
                this.list.remove(this.item);
                break;
            }
            case 3: {
                this.list.remove(this.item);
                break;
            }
            case 4: {
                this.list.remove(this.item);
                break;
            }
            case 5: {
                this.list.remove(this.item);
                break;
            }
            case 6: {
                this.list.remove(this.item);
                break;
            }
            case 7: {
                this.list.remove(this.item);
                break;
            }
            default: {
                this.list.remove(this.item);
                break;
            }
        }
        return unit;
    }
}
