/*
 * Maps stickers to list positions using three maps: effect ID for used effects, effect ID for all
 * other effects, and resource ID. recordPositions clears the maps on the calling thread and hands
 * the filling to StickerPositionRecordJob on a background dispatcher, and getPosition reads them.
 * getPosition only finds an entry once that job has stored it.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.HashMap;
import java.util.List;

public final class StickerPositionMapper implements EffectPositionProvider {
    public final HashMap<String, Integer> effectIdPositions = new HashMap<>();
    public final HashMap<String, Integer> otherIdPositions = new HashMap<>();
    public final HashMap<String, Integer> resourceIdPositions = new HashMap<>();

    @Override
    public final void recordPositions(int startPosition, List effects) {
        effectIdPositions.clear();
        otherIdPositions.clear();
        resourceIdPositions.clear();

        CoroutineLauncher.launch(
                ScopeFactory.create(CoroutineDispatchers.backgroundDispatcher),
                null, null, new StickerPositionRecordJob(effects, startPosition, this, null), 3
        );
    }

    @Override
    public final int getPosition(Object item) {
        Effect effect = (Effect) item;
        if (effect != null) {
            // Used effects look only in the used-effect map, and special effects only in the other
            // map; any other effect tries both, used map first.
            if (EffectSourceHelper.isUsedEffect(effect)) {
                Integer pos = effectIdPositions.get(effect.getEffectId());
                if (pos != null) {
                    return pos;
                }
            } else if (EffectSourceHelper.isSpecialEffect(effect)) {
                Integer pos = otherIdPositions.get(effect.getEffectId());
                if (pos != null) {
                    return pos;
                }
            } else {
                Integer pos = effectIdPositions.get(effect.getEffectId());
                if (pos != null) {
                    return pos;
                }
                pos = otherIdPositions.get(effect.getEffectId());
                if (pos != null) {
                    return pos;
                }
            }

            // If the ID lookup misses, a non-empty resource ID gives a second chance.
            if (!TextUtils.isEmpty(effect.getResourceId())) {
                Integer pos = resourceIdPositions.get(effect.getResourceId());
                if (pos != null) {
                    return pos;
                }
            }
        }
        // -1 means a null item or no match in any map.
        return -1;
    }
}
