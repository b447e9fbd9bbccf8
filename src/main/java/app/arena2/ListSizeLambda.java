/*
 * Supplies a count from the captured list. Kind 0 scales the size by 10000; every other kind
 * returns the size unchanged.
 */
package app.arena2;

import java.util.List;

public final class ListSizeLambda implements y5.a_2 {

    public final int kind;
    public final List items;

    public ListSizeLambda(int i, List list) {
        this.kind = i;
        this.items = list;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                List list = this.items;
                // Three items give 30000. Past 214748 items, the product overflows int.
                return list.isEmpty() ? 0 : Integer.valueOf(list.size() * 10000);
            case 1:
            case 2:
                return Integer.valueOf(this.items.size());
            default:
                return Integer.valueOf(this.items.size());
        }
    }
}
