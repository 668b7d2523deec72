/*
 * Keeps a process-wide map from a sound effect id string to a stored copy. cacheEffect fills the
 * map, and getEffect reads it and hands out a fresh copy each time.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.SoundEffect;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SoundEffectCache {
   public static final Map<String, SoundEffect> effectsById = new LinkedHashMap<>();

   public static void cacheEffect(SoundEffect effect) {
      // The first entry wins: a later effect with the same id is ignored, so its changes are never
      // cached.
      if (getEffect(String.valueOf(effect.id)) == null) {
         // The key is String.valueOf(effect.id), the same string form getEffect looks up.
         // SoundEffect.copy is stored rather than the caller's object.
         effectsById.put(String.valueOf(effect.id), SoundEffect.copy(effect));
      }

   }

   // returns a copy of the cached effect, or null when none is cached for the id
   public static SoundEffect getEffect(String id) {
      SoundEffect result = null;
      if (!effectsById.isEmpty()) {
         boolean idEmpty;
         // A null or empty id always misses, even if the map has entries.
         if (id != null && id.length() != 0) {
            idEmpty = false;
         } else {
            idEmpty = true;
         }

         if (!idEmpty && effectsById.containsKey(id)) {
            SoundEffect cached = effectsById.get(id);
            if (cached != null) {
               result = SoundEffect.copy(cached);
            }
         }
      }

      return result;
   }
}
