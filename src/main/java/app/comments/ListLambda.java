package app.comments;

import app.events.RewardManager;

import java.util.List;

/**
 * Both ids run FeedPager with the same captured arguments, so $id does not change what is drawn.
 */
public final class ListLambda implements functions.SuspendFunction2 {
    public final int $id;
    public final RewardManager $rewardManager;
    public final List $items;
    public final pager.FeedPagerState $pagerState;
    public final functions.ValueAction $onSupportDeveloper;
    public final functions.ValueAction $onSelect;
    public final ui.UiModifier $modifier;
    public final float $dimension;
    public final functions.ValueAction $onSelectUa;
    public final functions.ValueAction $onRefresh;
    public final functions.ValueAction $onSettings;
    public final int $$default;

    /**
     * The last argument is the id and the one before it is the defaults mask. The int before those
     * two is not stored.
     */
    public ListLambda(RewardManager rewardManager, List list, pager.FeedPagerState feedPagerState, functions.ValueAction valueAction, functions.ValueAction valueAction2, ui.UiModifier uiModifier, float f, functions.ValueAction valueAction3, functions.ValueAction valueAction4, functions.ValueAction valueAction5, int i, int i2, int i3) {
        this.$id = i3;
        this.$rewardManager = rewardManager;
        this.$items = list;
        this.$pagerState = feedPagerState;
        this.$onSupportDeveloper = valueAction;
        this.$onSelect = valueAction2;
        this.$modifier = uiModifier;
        this.$dimension = f;
        this.$onSelectUa = valueAction3;
        this.$onRefresh = valueAction4;
        this.$onSettings = valueAction5;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            case 0: {
                runtime.Composer composer = (runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // A fixed constant stands in for captured flags, so every re-run passes the same
                // changed mask whatever the caller first sent. Only $$default is carried over from
                // construction.
                int iB = runtime.ComposeUtils.updateChangedFlags(100887553);
                CommentsScreenKt.FeedPager(this.$rewardManager, this.$items, this.$pagerState, this.$onSupportDeveloper, this.$onSelect, this.$modifier, this.$dimension, this.$onSelectUa, this.$onRefresh, this.$onSettings, composer, iB, this.$$default);
                break;
            }
            default: {
                runtime.Composer composer2 = (runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int iB2 = runtime.ComposeUtils.updateChangedFlags(100887553);
                CommentsScreenKt.FeedPager(this.$rewardManager, this.$items, this.$pagerState, this.$onSupportDeveloper, this.$onSelect, this.$modifier, this.$dimension, this.$onSelectUa, this.$onRefresh, this.$onSettings, composer2, iB2, this.$$default);
                break;
            }
        }
        return lang.Unit.INSTANCE;
    }
}
