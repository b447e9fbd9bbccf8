/*
 * A no-argument action on a SnapshotStateList. Kind 0 appends ListItemA.INSTANCE, kind 1 appends
 * ListItemB.INSTANCE, and any other kind removes whatever app.analytics.D_2.C yields for that
 * list.
 */
package app.arena2;

import kotlin.Unit;

public final class ListAddRemoveAction implements y5.a_2 {

    public final int kind;
    public final androidx.compose.runtime.snapshots.SnapshotStateList list;

    public ListAddRemoveAction(androidx.compose.runtime.snapshots.SnapshotStateList actionList, int i) {
        this.kind = i;
        this.list = actionList;
    }

    @Override
    public final Object invoke() {
        Object unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // Each call appends the same singleton again, so repeated calls leave duplicates
                // in the list.
                this.list.add(ListItemA.INSTANCE);
                break;
            }
            case 1: {
                this.list.add(ListItemB.INSTANCE);
                break;
            }
            default: {
                androidx.compose.runtime.snapshots.SnapshotStateList list = this.list;
                list.remove(app.analytics.D_2.C(list));
                break;
            }
        }
        return unit;
    }
}
