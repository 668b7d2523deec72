/*
 * Contract for a component that owns a set of sticker items and their playback. Callers add, find,
 * update and remove items by string id, set transforms, bounds, layers, alpha and time ranges, and
 * attach data sources and a lifecycle. State changes are published through LiveEvent streams for
 * selection, transform, size, progress, update, end and holder values.
 */
package app.ui;

import com.bytedance.als.LiveEvent;
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel;
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

public interface StickerManager2 extends ComponentMarker {
    void setMaxCount(int count);

    Object getTag();

    List<StickerItemModel> getStickerItems();

    void setStickerItems(List<? extends StickerItemModel> items);

    void prepare();

    void addInfoSticker(InfoStickerModel model);

    void setTransform(float rotation, float scaleX, float scaleY);

    void animateTranslation(float translateY, long duration);

    void reset();

    EditorManager getEditorManager();

    void restoreState();

    void releaseStickers();

    /**
     * Padding takes left and top as ints plus a separate margins array whose length the signature
     * does not fix.
     */
    void setPadding(int left, int top, int[] margins);

    void addEffect(StickerParams stickerParams, String[] paths, int index);

    InfoStickerItem findItem(String id);

    void removeItem(String id);

    /**
     * Items are keyed by string id, and the same kind of id is passed to findItem, updateItem,
     * setTimeRange, setAlpha and removeItem.
     */
    void addSticker(String id, String name, int contentType, int timelineDuration, boolean rollback, Map<String, String> meta);

    void setDataSource(StickerDataSource<?> dataSource);

    boolean isPlaying();

    void updateItem(String id, int contentType);

    /**
     * Counterpart of setDataSource, and both accept a data source of any element type.
     */
    void removeDataSource(StickerDataSource<?> dataSource);

    void setRunning(boolean running);

    void setBounds(int index, int left, int top, int right, int bottom);

    LiveEvent<Unit> getEndEvent();

    boolean hasLayer(int slot);

    void selectItem(StickerItemModel stickerItem);

    void setSize(Pair<Integer, Integer> dimensions);

    LiveEvent<UnitValueHolder> getHolderEvent();

    void hideStickers();

    void setLayer(int slot, boolean selected);

    LiveEvent<ValueTriple<Float, Float, Float>> getTransformEvent();

    boolean isVisible();

    void setTimeRange(String id, int start, int end);

    LiveEvent<StickerItemModel> getSelectEvent();

    StickerItemModel getItemById(String id);

    void attachLifecycle(StickerLifecycle lifecycle);

    void removeById(String stickerId);

    void pausePlay();

    void setPlayable(boolean playable);

    void show();

    void applyEffect(Effect effect, Map<String, String> meta);

    LiveEvent<Pair<Integer, Integer>> getStickerSizeEvent();

    void setAlpha(String id, float alpha);

    /**
     * Each progress event pairs a Float with a Long.
     */
    LiveEvent<Pair<Float, Long>> getProgressEvent();

    LiveEvent<Unit> getUpdateEvent();
}
