package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

/** Rule mapping a {@link VideoItemParams} to the story component assem type it should hold. */
public interface StoryComponentRule {

    AssemType<? extends ReusedUIAssem<? extends PagingMarker>> getType();

    /**
     * StoryComponentAttacher calls this first and reads getType only for rules that match.
     */
    boolean matches(VideoItemParams videoItemParams, CellContextState cellContextState);
}
