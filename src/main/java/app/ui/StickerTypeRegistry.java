/*
 * Maps integer keys 0 to 3 to OnThisDayStickerSource implementations in a mutable map built once
 * at class load.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class StickerTypeRegistry {
   public static final Map<Integer, OnThisDayStickerSource> TYPE_MAP;

   static {
      TYPE_MAP = MapUtils.mutableMapOf(new Pair[]{new Pair<>(Integer.valueOf(0), new TextStickerLayoutTop()), new Pair<>(Integer.valueOf(1), new TextStickerLayoutAbove()), new Pair<>(Integer.valueOf(2), new TextStickerLayoutBottom()), new Pair<>(Integer.valueOf(3), new TextStickerDefaults())});
   }
}
