/*
 * Collects game ids from a flow and, when an id names a teaser in the current list, hands that id
 * to a stored callback. Each emitted id is checked against the callback in one state and the game
 * list in another. If either is null, the list is empty or no game matches, emit returns Unit and
 * changes nothing. On a match, a third state is cleared, the view manager is told the stored
 * scope's owner is gone, and only then does the callback run with the id.
 */
package app.comments;

import app.game.webview.GameViewManager;
import app.tournament.Game;

import java.util.Iterator;
import java.util.List;

public final class SelectionCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final androidx.compose.runtime.MutableState $flag$delegate;
    public final GameViewManager $items;
    public final androidx.compose.runtime.MutableState $onSelectPost$delegate;
    public final Object $scope;
    public final androidx.compose.runtime.MutableState $selectedItem$delegate;

    public SelectionCollector(GameViewManager gameViewManager, Object scope, androidx.compose.runtime.MutableState stateHolder, androidx.compose.runtime.MutableState stateHolder2, androidx.compose.runtime.MutableState stateHolder3) {
        this.$items = gameViewManager;
        this.$scope = scope;
        this.$onSelectPost$delegate = stateHolder;
        this.$selectedItem$delegate = stateHolder2;
        this.$flag$delegate = stateHolder3;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        String str = (String) obj;
        // Read on each emit rather than captured, so a callback set or cleared later takes effect
        // for the next id.
        kotlin.jvm.functions.Function1 onSelectPost = (kotlin.jvm.functions.Function1) this.$onSelectPost$delegate.getValue();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        if (onSelectPost != null) {
            List list = (List) this.$selectedItem$delegate.getValue();
            if (list != null && !list.isEmpty()) {
                Iterator it = list.iterator();
                Game game2;
                // Looks for the first teaser whose id matches the emitted one.
                do {
                    if (!it.hasNext()) {
                        return unit;
                    }
                    game2 = (Game) it.next();
                } while (!game2.id.equals(str) || !game2.isTeaser());
                // Both resets happen before the callback runs, so the callback sees the holder
                // already null and the owner already released.
                this.$flag$delegate.setValue(null);
                this.$items.onOwnerDestroyed(this.$scope);
                onSelectPost.invoke(str);
            }
        }
        return unit;
    }
}
