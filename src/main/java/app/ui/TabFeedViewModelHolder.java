/*
 * Wraps a TabFeedViewModel as a FeedHolder and keeps the given instance in a final field.
 */
package app.ui;

import com.bytedance.android.livesdk.feed.viewmodel.TabFeedViewModel;

public final class TabFeedViewModelHolder implements FeedHolder {
public final TabFeedViewModel viewModel;
    public TabFeedViewModelHolder(TabFeedViewModel vm){
            viewModel = vm;
        }}
