/*
 * Caches string resources and count labels by integer key, so repeated lookups skip resource
 * loading and placeholder filling. getCountString builds its label through getString, so the
 * template also goes into the resource cache. The config, text list, flags and placeholder fields
 * are held here but not used by these two methods.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

public final class ShootTextCache {
    public static final int DEFAULT_VALUE = 0;
    public final FlashState2 config = new FlashState2();
    public final List<CharSequence> texts = new ArrayList<>();

    public final HashMap<Integer, String> countCache = new HashMap<>();

    public boolean isDirty;
    public boolean isReady;
    public String placeholder = "";

    public final HashMap<Integer, String> resourceCache = new HashMap<>();

    public final String getString(int i) {
        Integer valueOf = Integer.valueOf(i);
        String str = this.resourceCache.get(valueOf);
        // A missing entry and a stored null look the same here, so either one triggers a fresh
        // load.
        if (str == null) {
            str = ResourceHelper4.getStringRes(i);
            this.resourceCache.put(valueOf, str);
        }
        return str;
    }

    public final String getCountString(int i) {
        HashMap<Integer, String> hashMap = this.countCache;
        Integer valueOf = Integer.valueOf(i);
        String fillPlaceholders = hashMap.get(valueOf);
        // A cached null, as stored for counts of zero or below, also reads as a miss and is
        // recomputed each time.
        if (fillPlaceholders == null) {
            String str = null;
            // Counts of zero or below give a null label. For example, 3 fills the number
            // placeholder with "3".
            if (i > 0) {
                String string = getString(R.string.b47);
                String countString = String.valueOf(i);
                str = PlaceholderUtils4.replacePlaceholders(string, MapsHelper.mapOf(new Pair<>("number", countString)));
            }
            fillPlaceholders = str;
            hashMap.put(valueOf, fillPlaceholders);
        }
        return fillPlaceholders;
    }
}
