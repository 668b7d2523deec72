/*
 * Tells a grid layout how many columns each position spans, with kind choosing both the rule and
 * the type host must be. Kind 0 gives position 0 the full span count of a WrapGridLayoutManager
 * and every other position 1. Kind 1 gives month headers in a calendar list 7. Kind 2 gives
 * skeleton placeholders 3 and empty items their own span count. Any other item spans 1, and
 * unknown kinds defer to the base lookup.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.archive2.calendar.StoryArchiveV2CalendarAssem;
import com.ss.android.ugc.aweme.story.archive2.list.StoryArchiveV2ListAssem;
import com.ss.android.ugc.aweme.views.WrapGridLayoutManager;

public class StorySpanProvider extends SpanSizeLookup3 {
    // selects which span rule this instance applies
    public final int kind;
    public Object host;

    public StorySpanProvider(Object host, int kind) {
        super();
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final int getSpanSize(int position) {
        switch (this.kind) {
            case 0:
                // position < 1 also catches negative positions, which get the full span as well.
                if (position < 1) {
                    return ((WrapGridLayoutManager) this.host).spanCount;
                }
                return 1;
            case 1:
                Object item = ListUtils17.getOrNull(position,
                        ((StoryArchiveV2CalendarAssem) this.host).im().getListItems());
                // An item that is not a MonthHeaderItem, null included, spans 1.
                if (item instanceof MonthHeaderItem) {
                    return 7;
                }
                return 1;
            case 2:
                // The result is cast to WithIndex before the checks; a null passes that cast,
                // fails both instanceof tests and spans 1.
                Object ref = ((WithIndex) ListUtils17.getOrNull(position,
                        ((StoryArchiveV2ListAssem) this.host).im().getListItems()));
                if (ref instanceof StoryArchiveSkeletonEmpty) {
                    return 3;
                }
                // Empty items take their span from their own field rather than a constant.
                if (ref instanceof StoryArchiveV2ListEmptyItem) {
                    return ((StoryArchiveV2ListEmptyItem) ref).spanCount;
                }
                return 1;
        }
        return super.getSpanSize(position);
    }
}
