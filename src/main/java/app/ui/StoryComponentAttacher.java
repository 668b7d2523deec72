/*
 * Attaches story component assems to a feed cell by testing a registry-held list of
 * StoryComponentRule objects against the item and the cell's CellContextState.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import java.util.Iterator;
import java.util.List;

public final class StoryComponentAttacher {
    /**
     * Loads the component of every rule that matches the item and removes that rule from the list.
     */
    public static final <ASSEM extends ReusedUIAssem<? extends PagingMarker>> void attachComponents(
            ASSEM assem,
            ListenerRegistry14 listenerRegistry14,
            VideoItemParams videoItemParams) {

        // Items with a user story skip the whole pass, so no rule is tested and the list is left
        // as it is.
        if (StoryFeedHelper.hasUserStory(videoItemParams.getAweme())) {
            return;
        }
        // The list comes from a lazy value and is changed in place through the iterator, so
        // removals carry over to later calls that share this registry.
        Iterator<StoryComponentRule> it = ((List<StoryComponentRule>) listenerRegistry14.listenersLazy.getValue())
                .iterator();
        while (it.hasNext()) {
            StoryComponentRule rule = it.next();
            // This check runs inside the loop, so it is skipped for an empty list; otherwise an
            // assem that is not a FeedCellView throws on the first rule.
            if (!(assem instanceof FeedCellView)) {
                String message = "Failed requirement.".toString();
                throw new IllegalArgumentException(message);
            }
            if (rule.matches(videoItemParams, ((FeedCellView) assem).getItemState())) {
                ReusedAssemLoader.safeTriggerLazyLoad(assem, rule.getType(), true, null);
                it.remove();
            }
        }
    }

}
