/*
 * FrameLayout that shows one child view per load state, building each view from a factory map the
 * first time its state is set. setState hides the outgoing state's view and records the new state.
 * If a factory exists, it creates the view, sizes it to match the parent, adds it and caches it,
 * then makes it visible. Cached views in stateViews are reused on later switches.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class StateContainerView extends FrameLayout implements StateHolder12<LoadState62> {
    public final Map<LoadState62, View> stateViews = new LinkedHashMap<>();
    public final Map<LoadState62, Function1<ViewGroup, View>> stateFactories = new LinkedHashMap<>();
    public LoadState62 currentState;

    public StateContainerView(
            Context context,
            Map factories,
            LoadState62 initialState
    ) {
        super(context, null);
        stateFactories.putAll(factories);
        // Only records the state: no view exists until setState is called for the first time.
        this.currentState = initialState;
    }

    @Override
    public LoadState62 getState() {
        return currentState;
    }

    @Override
    public void setState(LoadState62 state) {
        View previousView = stateViews.get(currentState);
        if (previousView != null) {
            ViewUtils5.setVisibility(View.GONE, previousView);
        }
        currentState = state;
        Function1<ViewGroup, View> factory = stateFactories.get(state);
        // With no factory, the previous view stays hidden and nothing is shown, though
        // currentState has already changed.
        if (factory == null) return;
        // Views for each state are created lazily on first use
        if (!stateViews.containsKey(currentState)) {
            View createdView = factory.invoke(this);
            ViewUtils5.setLayoutParams(
                    createdView,
                    new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    )
            );
            this.addView(createdView);
            stateViews.put(currentState, createdView);
        }
        View currentView = stateViews.get(currentState);
        if (currentView != null) {
            ViewUtils5.setVisibility(View.VISIBLE, currentView);
        }
    }
}
