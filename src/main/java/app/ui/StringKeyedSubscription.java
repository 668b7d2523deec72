/*
 * Unsubscribe handle for a player-change listener registered under a string key in
 * KmpLetsDanceService.keyedSubscriptions. Calling unsubscribe removes the listener's weak entries
 * from that key's list. Once the list is empty, it deletes the key, so the map keeps no empty
 * lists.
 */
package app.ui;

import app.ui.lambda.RemoveListenerPredicate;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

public final class StringKeyedSubscription implements Unsubscribable {
    public final String key;
    public final ThreeArgCallback<PlayerSnapshot2, PlayerSnapshot2, StateChangeCause, Unit> listener;

    public StringKeyedSubscription(String str, ThreeArgCallback<? super PlayerSnapshot2, ? super PlayerSnapshot2, ? super StateChangeCause, Unit> threeArgCallback) {
        this.key = str;
        this.listener = (ThreeArgCallback<PlayerSnapshot2, PlayerSnapshot2, StateChangeCause, Unit>) threeArgCallback;
    }

    @Override
    public void unsubscribe() {
        Map<String, List<WeakListenerReference<ThreeArgCallback<PlayerSnapshot2, PlayerSnapshot2, StateChangeCause, Unit>>>> map = KmpLetsDanceService.keyedSubscriptions;
        String str = this.key;
        List<WeakListenerReference<ThreeArgCallback<PlayerSnapshot2, PlayerSnapshot2, StateChangeCause, Unit>>> list = map.get(str);
        // An unknown key, or one already removed, leaves the map untouched.
        if (list != null) {
            list.size();
            ThreeArgCallback<PlayerSnapshot2, PlayerSnapshot2, StateChangeCause, Unit> threeArgCallback = this.listener;
            ListUtils14.removeWhere(list, new RemoveListenerPredicate(threeArgCallback, 6), true);
            // Removing the emptied list means a later lookup of this key returns null rather than
            // an empty list.
            if (list.isEmpty()) {
                map.remove(this.key);
            }
        }
    }
}
