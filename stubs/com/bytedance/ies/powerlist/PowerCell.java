package com.bytedance.ies.powerlist;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Stands for the power list library's cell (a stub: the maker's list library is not served): one
 * cell of a list, bound to items of type T, with its own lifecycle under the owner of its list.
 */
public abstract class PowerCell<T> implements LifecycleOwner {
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private LifecycleOwner parent;

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** The owner of the list that holds this cell. */
    public LifecycleOwner getParent() {
        return parent;
    }

    public void setParent(LifecycleOwner parent) {
        this.parent = parent;
    }
}
