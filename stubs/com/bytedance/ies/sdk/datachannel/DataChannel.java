package com.bytedance.ies.sdk.datachannel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ui.WritableValueHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Stands for the maker's live data bus (datachannel): values and events keyed by a channel class.
 * A put stores a channel's value and hands it to the channel's observers; observe also hands over
 * the value held at that moment, observeEvent only later ones. Observers tied to a lifecycle owner
 * are dropped when it is destroyed.
 */
public class DataChannel {
    /** The owner whose lifecycle this channel lives by, if any. */
    public LifecycleOwner lifecycleOwner;

    private final Map<Class<?>, Object> values = new HashMap<>();
    private final Map<Class<?>, List<Entry>> observers = new HashMap<>();

    private static final class Entry {
        final Object owner;
        final Function1 observer;

        Entry(Object owner, Function1 observer) {
            this.owner = owner;
            this.observer = observer;
        }
    }

    public DataChannel() {
    }

    public DataChannel(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /** The channel's value; before its first write, the initial value that its key gives. */
    public synchronized Object get(Class<?> channel) {
        if (!values.containsKey(channel)) {
            return WritableValueHolder.initialValueOf(channel);
        }
        return values.get(channel);
    }

    public Object getData(Class<?> channel) {
        return get(channel);
    }

    public Object getValue(Class<?> channel) {
        return get(channel);
    }

    public Object cd0(Class<?> channel) {
        return get(channel);
    }

    /** Stores value as channel's and hands it to channel's observers. */
    public DataChannel put(Class<?> channel, Object value) {
        List<Entry> current;
        synchronized (this) {
            values.put(channel, value);
            List<Entry> list = observers.get(channel);
            current = list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
        for (Entry entry : current) {
            entry.observer.invoke(value);
        }
        return this;
    }

    public DataChannel set(Class<?> channel, Object value) {
        return put(channel, value);
    }

    public DataChannel post(Class<?> channel, Object value) {
        return put(channel, value);
    }

    public DataChannel postEvent(Class<?> channel, Object value) {
        return put(channel, value);
    }

    public DataChannel notifyEvent(Class<?> channel, Object value) {
        return put(channel, value);
    }

    private DataChannel register(Object owner, Class<?> channel, Function1 observer, boolean handCurrent) {
        Object current;
        synchronized (this) {
            List<Entry> list = observers.get(channel);
            if (list == null) {
                list = new ArrayList<>();
                observers.put(channel, list);
            }
            list.add(new Entry(owner, observer));
            current = get(channel);
        }
        if (owner instanceof LifecycleOwner) {
            ((LifecycleOwner) owner).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    removeObserver(owner);
                }
            });
        }
        if (handCurrent && current != null) {
            observer.invoke(current);
        }
        return this;
    }

    public DataChannel observe(LifecycleOwner owner, Class<?> channel, Function1 observer) {
        return register(owner, channel, observer, true);
    }

    public DataChannel observe(Object subscriber, LifecycleOwner owner, Class<?> channel, Function1 observer) {
        return register(owner != null ? owner : subscriber, channel, observer, true);
    }

    public DataChannel observeEvent(LifecycleOwner owner, Class<?> channel, Function1 observer) {
        return register(owner, channel, observer, false);
    }

    public DataChannel observeEvent(Object subscriber, LifecycleOwner owner, Class<?> channel, Function1 observer) {
        return register(owner != null ? owner : subscriber, channel, observer, false);
    }

    /** Drops every observer that owner registered, or that is owner itself. */
    public synchronized void removeObserver(Object owner) {
        for (List<Entry> list : observers.values()) {
            for (Iterator<Entry> it = list.iterator(); it.hasNext(); ) {
                Entry entry = it.next();
                if (entry.owner == owner || entry.observer == owner) {
                    it.remove();
                }
            }
        }
    }
}
