/*
 * A no-argument function that returns the assem's current tag params on each call, reading them
 * from the assem rather than storing them.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.multitag.VideoFeedMultiTagAssem;

import kotlin.jvm.functions.Function0;

public final class StateFlagProvider
extends Lambda
implements Function0<FeedComponentParams> {
    public final VideoFeedMultiTagAssem assem;

    public StateFlagProvider(VideoFeedMultiTagAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final FeedComponentParams invoke() {
        return this.assem.getTagParams();
    }
}
