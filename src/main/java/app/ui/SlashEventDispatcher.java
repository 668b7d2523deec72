/*
 * Relays every page and component lifecycle callback to each listener in its set, in the set's
 * iteration order. Because it implements SlashLifecycleListener itself, it can be passed anywhere
 * a single listener is expected.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

import java.util.concurrent.CopyOnWriteArraySet;

public final class SlashEventDispatcher implements SlashLifecycleListener {
    /**
     * The copy-on-write set ignores duplicate registrations and lets listeners be added or removed
     * during a dispatch. Each loop walks the snapshot taken when it started.
     */
    public final CopyOnWriteArraySet<SlashLifecycleListener> listeners = new CopyOnWriteArraySet<>();

    @Override
    public final void onComponentBound(SlashComponentView<?> slashComponentView, BaseComponentData baseComponentData) {
        // An exception from one listener ends the loop, so the listeners after it miss that event.
        // The same holds for every method here.
        for (SlashLifecycleListener listener : this.listeners) {
            listener.onComponentBound(slashComponentView, baseComponentData);
        }
    }

    @Override
    public final void onComponentClicked(SlashComponentView<?> slashComponentView, BaseComponentData baseComponentData) {
        for (SlashLifecycleListener listener : this.listeners) {
            listener.onComponentClicked(slashComponentView, baseComponentData);
        }
    }

    @Override
    public final void onPageCreated(SlashComponentView<?> slashComponentView) {
        for (SlashLifecycleListener listener : this.listeners) {
            listener.onPageCreated(slashComponentView);
        }
    }

    @Override
    public final void onPageDestroyed(SlashComponentView<?> slashComponentView) {
        for (SlashLifecycleListener listener : this.listeners) {
            listener.onPageDestroyed(slashComponentView);
        }
    }

    @Override
    public final void onPageResumed(SlashComponentView<?> slashComponentView) {
        for (SlashLifecycleListener listener : this.listeners) {
            listener.onPageResumed(slashComponentView);
        }
    }

    @Override
    public final void onViewAttached(SlashComponentView<?> slashComponentView, View view) {
        for (SlashLifecycleListener listener : this.listeners) {
            listener.onViewAttached(slashComponentView, view);
        }
    }
}
