/*
 * Holds shop load state and sends its changes to registered listeners. setLoadState records the
 * finished flag and the stage before notifying, so a listener that calls getState sees the new
 * values. onLoadFinished only notifies. Listeners are kept in registration order in a plain list,
 * and duplicates are allowed.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class ShopStateHub implements ShopStateObservable, LoadingView7 {
    public boolean enabled;
    public boolean loadFinished;
    public int lastStage;
    public final List<ShopStateListener> listeners = new ArrayList<>();


    @Override
    public final void addListener(ShopStateListener shopStateListener) {
        this.listeners.add(shopStateListener);
    }

    @Override
    public final void removeListener(ShopStateListener shopStateListener) {
        this.listeners.remove(shopStateListener);
    }

    @Override
    public final Pair<Boolean, Integer> getState() {
        Boolean bool = loadFinished;
        Integer num = lastStage;
        return new Pair<>(bool, num);
    }


    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final void setLoadState(int i, boolean z) {
        loadFinished = z;
        lastStage = i;
        // The list is iterated directly, so adding or removing a listener inside a callback throws
        // ConcurrentModificationException.
        for (ShopStateListener shopStateListener : listeners) {
            shopStateListener.onStateChanged(i, z);
        }
    }

    @Override
    public final void onLoadFinished() {
        for (ShopStateListener shopStateListener : listeners) {
            shopStateListener.onCartFinished();
        }
    }
}
