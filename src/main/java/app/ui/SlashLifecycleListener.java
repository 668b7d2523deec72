/*
 * Callbacks for a page being created, resumed and destroyed, and for a component being bound,
 * clicked or having its view attached. SlashEventDispatcher relays each of them to its registered
 * listeners.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public interface SlashLifecycleListener {
    void onComponentBound(SlashComponentView<?> slashComponentView, BaseComponentData baseComponentData);

    void onComponentClicked(SlashComponentView<?> slashComponentView, BaseComponentData baseComponentData);

    void onPageCreated(SlashComponentView<?> slashComponentView);

    void onPageDestroyed(SlashComponentView<?> slashComponentView);

    void onPageResumed(SlashComponentView<?> slashComponentView);

    void onViewAttached(SlashComponentView<?> slashComponentView, View view);
}
