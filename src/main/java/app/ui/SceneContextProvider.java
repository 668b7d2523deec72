/*
 * Adapts an AutoPickLoadingComponent to DraftContext with drafts disabled and no listener, taking
 * its context from the component's scene host.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.services.draft.IDraftListener;

public final class SceneContextProvider implements DraftContext {

    public final AutoPickLoadingComponent component;
    public final Context context;

    public SceneContextProvider(AutoPickLoadingComponent component) {
        this.component = component;
        // The scene context is fetched once at construction and reused by every later call.
        this.context = component.host.requireSceneContext();
    }

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final LifecycleOwner getLifecycleOwner() {
        SceneHost6 sceneHost = component.host;
        // The host wins when it is itself a LifecycleOwner. Only otherwise does the cached context
        // count, and then only as a HostActivity.
        if (sceneHost instanceof LifecycleOwner && sceneHost != null) {
            return (LifecycleOwner) sceneHost;
        } else {
            Context context = this.context;
            return context instanceof HostActivity ? (HostActivity)this.context : null;
        }
    }

    @Override
    public final boolean isDraftEnabled() {
        return false;
    }

    @Override
    public final IDraftListener getDraftListener() {
        return null;
    }
}
