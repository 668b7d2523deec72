/*
 * Creates search card holders by view type and binds an Aweme with an event.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface SearchCardFactory {
    SearchCardHolder createHolder(int type);

    void bindHolder(SearchCardHolder holder, VideoEvent event, Aweme aweme);
}
