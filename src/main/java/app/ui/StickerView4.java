/*
 * Sticker section contract: measured size pair, model updates, teardown.
 */
package app.ui;

import kotlin.Pair;

public interface StickerView4<T extends RankStickerModel> {
    Pair<Integer, Integer> measure();

    void onDestroy();

    void update(T model);
}
