package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import app.event.ToolbarItemConfig;

import java.util.List;

/**
 * Factory that ignores the key and returns a new InteractiveViewHolder on each call. All the
 * holders it creates share the one ThumbnailPageContract passed to the constructor.
 */
public final class SectionViewHolderFactory implements ViewHolderFactory6<ToolbarItemConfig, ToolbarAction2>  {

    public final ThumbnailPageContract contract;

    public SectionViewHolderFactory(ThumbnailPageContract contract) {
        this.contract = contract;
    }

    @Override
    public StateActionHandler<ToolbarItemConfig, ToolbarAction2> create(
            KeyedState<? extends ToolbarItemConfig> key, LifecycleOwner owner, List<View> reusePool
    ) {
        return new InteractiveViewHolder(owner, reusePool, contract);
    }
}
