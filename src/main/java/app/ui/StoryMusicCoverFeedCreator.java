/*
 * Gets the StoryMusicCoverFeedViewModel for a fragment, keyed by the feed's event type. The
 * provider comes from ViewModelProviderHelper with the fragment, the store owner and a
 * StoryMusicCoverFeedFactory that uses the fragment as its LifecycleOwner.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ss.android.ugc.aweme.story.feed.common.collection.viewmodel.StoryFeedViewModel;
import com.ss.android.ugc.aweme.story.feed.common.collection.viewmodel.StoryMusicCoverFeedViewModel;

public final class StoryMusicCoverFeedCreator implements StoryFeedViewModelCreator {
    @Override
    @NonNull
    public final StoryFeedViewModel create(@NonNull Fragment fragment,
                                           @NonNull ViewModelStoreOwner owner,
                                           @NonNull FeedParam2 feedParam) {
        ViewModelProvider provider = ViewModelProviderHelper.createProvider(
                fragment, owner, new StoryMusicCoverFeedFactory(fragment, feedParam)
        );

        // A null event type throws IllegalArgumentException; the provider already exists, but no
        // view model has been made yet.
        String eventType = feedParam.getEventType();
        if (eventType == null) {
            IllegalArgumentException iae = new IllegalArgumentException("Required value was null.");
            throw iae;
        }
        // The same store and event type return the stored instance; a new key creates one through
        // the factory.
        return provider.get(eventType, StoryMusicCoverFeedViewModel.class);
    }
}
