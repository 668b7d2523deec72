/*
 * Composite item that builds a LifecycleDelegate and a LoadDelegate over the same
 * EntityPatchBinder and appends both to the inherited children list.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.lynx.core.communicate.delegate.LifecycleDelegate;

import java.util.ArrayList;

public final class SearchLifecycleHolder extends CompositeJsonItem {
    public static final int $stable = 0;
    public final LifecycleDelegate lifecycleDelegate;
    public final LoadDelegate dataHolder;

    public SearchLifecycleHolder(EntityPatchBinder entityPatchBinder) {
        super(entityPatchBinder);
        this.lifecycleDelegate = new LifecycleDelegate(entityPatchBinder);
        // The load delegate is appended before the lifecycle delegate, so code walking children in
        // order reaches it first.
        this.dataHolder = new LoadDelegate(entityPatchBinder);
        ((ArrayList) children).add(this.dataHolder);
        ((ArrayList) children).add(this.lifecycleDelegate);
    }
}
