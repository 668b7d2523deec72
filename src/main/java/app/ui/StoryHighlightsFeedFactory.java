/*
 * Builds StoryHighlightsFeedViewModel instances from a LifecycleOwner and feed parameters captured
 * at construction; the requested class does not change what is built.
 */
package app.ui;

import X._0OYR;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.story.feed.common.collection.viewmodel.StoryHighlightsFeedViewModel;

public final class StoryHighlightsFeedFactory implements ViewModelProvider.Factory {
    public final LifecycleOwner owner;
    public final FeedParam2 feedParam;

    public StoryHighlightsFeedFactory(LifecycleOwner owner, FeedParam2 feedParam) {
        this.owner = owner;
        this.feedParam = feedParam;
    }

    @Override
    public final ViewModel create(AssemType assemType, _0OYR extras) {
        // Defers to ViewModelFactoryHelper, passing this factory so the helper can reach the plain
        // create.
        return ViewModelFactoryHelper.createForHost(this, assemType, extras);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public final <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // A fresh view model per call; the calling ViewModelProvider decides whether an existing
        // one is reused.
        return (T) new StoryHighlightsFeedViewModel(owner, feedParam);
    }

    @Override
    public final ViewModel create(Class modelClass, _0OYR extras) {
        return ViewModelFactoryHelper.createForClass(this, modelClass, extras);
    }
}
