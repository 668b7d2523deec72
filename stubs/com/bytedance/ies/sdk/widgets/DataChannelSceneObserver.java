package com.bytedance.ies.sdk.widgets;

import androidx.constraintlayout.widget.ConstraintProperties;

/**
 * Stands for the maker's live widget layer's data channel observer (a stub: the SDK is not served):
 * an element of a layered scene watches the room's data channel for one channel (getType) and
 * applies each of its values (V) to the element's constraint properties (onEvent); dispose ends
 * the watch. The flag is the one that the SDK builds each observer with.
 */
public abstract class DataChannelSceneObserver<T, V> {
    public final boolean flag;

    public DataChannelSceneObserver(boolean flag) {
        this.flag = flag;
    }

    public abstract Class<T> getType();

    public abstract void onEvent(LayeredElementContext context, ConstraintProperties property, V value);

    public void dispose(LayeredElementContext context, ConstraintProperties property) {
    }
}
