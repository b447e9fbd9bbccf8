/*
 * Binds the arguments for one CommentsScreenKt.FeedPager call and makes that call when invoked
 * with a composer. The arguments are a reward manager, the item list, pager state, five Function1
 * callbacks, a modifier and a dimension. Both id branches make the same call with the same
 * arguments, so the id has no effect on what is drawn.
 */
package app.comments;

import app.events.RewardManager;

import java.util.List;

public final class ListLambda implements kotlin.jvm.functions.Function2 {
    public final int $id;
    public final RewardManager $rewardManager;
    public final List $items;
    public final androidx.compose.foundation.pager.PagerState $pagerState;
    public final kotlin.jvm.functions.Function1 $onSupportDeveloper;
    public final kotlin.jvm.functions.Function1 $onSelect;
    public final androidx.compose.ui.Modifier $modifier;
    public final float $dimension;
    public final kotlin.jvm.functions.Function1 $onSelectUa;
    public final kotlin.jvm.functions.Function1 $onRefresh;
    public final kotlin.jvm.functions.Function1 $onSettings;
    public final int $$default;

    /**
     * The five Function1 arguments map in order to $onSupportDeveloper, $onSelect, $onSelectUa,
     * $onRefresh and $onSettings, with the modifier and dimension between the second and third,
     * and the id comes last. Swapping two callbacks still compiles but wires the pager to the
     * wrong action.
     */
    public ListLambda(RewardManager rewardManager, List list, androidx.compose.foundation.pager.PagerState feedPagerState, kotlin.jvm.functions.Function1 valueAction, kotlin.jvm.functions.Function1 valueAction2, androidx.compose.ui.Modifier uiModifier, float dimension, kotlin.jvm.functions.Function1 valueAction3, kotlin.jvm.functions.Function1 valueAction4, kotlin.jvm.functions.Function1 valueAction5, int i, int i2, int id) {
        this.$id = id;
        this.$rewardManager = rewardManager;
        this.$items = list;
        this.$pagerState = feedPagerState;
        this.$onSupportDeveloper = valueAction;
        this.$onSelect = valueAction2;
        this.$modifier = uiModifier;
        this.$dimension = dimension;
        this.$onSelectUa = valueAction3;
        this.$onRefresh = valueAction4;
        this.$onSettings = valueAction5;
        // Taken from the second-to-last int argument and passed on unchanged as FeedPager's last
        // argument.
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            case 0: {
                runtime.Composer composer = (runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // The changed value is always the fixed 100887553 run through X.b_2.B, so it does
                // not follow any caller flags.
                int iB = X.b_2.B(100887553);
                CommentsScreenKt.FeedPager(this.$rewardManager, this.$items, this.$pagerState, this.$onSupportDeveloper, this.$onSelect, this.$modifier, this.$dimension, this.$onSelectUa, this.$onRefresh, this.$onSettings, composer, iB, this.$$default);
                break;
            }
            default: {
                runtime.Composer composer2 = (runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int iB2 = X.b_2.B(100887553);
                CommentsScreenKt.FeedPager(this.$rewardManager, this.$items, this.$pagerState, this.$onSupportDeveloper, this.$onSelect, this.$modifier, this.$dimension, this.$onSelectUa, this.$onRefresh, this.$onSettings, composer2, iB2, this.$$default);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
