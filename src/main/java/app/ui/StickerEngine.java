/*
 * Interface to a sticker engine that keys sticker models by integer id. Callers add, replace,
 * update, delete, select and look up stickers by id or by StickerType4. They bind gesture panels
 * and callbacks, and they push batches through updateStickers, commitStickers or applyStickerIds
 * together with a CommitMode. Observers attach through observeState, observeIdMap and the add and
 * remove listener pair. initService and release bracket the engine's use.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface StickerEngine {
    /**
     * Takes a function from the current BooleanModel to a new one, so the change is computed from
     * the existing state rather than set blindly.
     */
    void transformState(Function1<? super BooleanModel, BooleanModel> transform);

    void setEnabled(boolean enabled);

    void setStickerType(int id, StickerType4 type);

    void updateSticker(StickerModel stickerModel, CommitMode mode);

    void setRequestListener(StickerHelpBoxConfig config);

    void addAddYours(AddYoursStickerModel model);

    void deleteById(int id);

    StickerModel replaceSticker(StickerModel model, CommitMode mode);

    void bindPanel(StickerType4 type, GestureAction action);

    void attachPanel(int id, GestureAction action);

    void bindPanelAt(int id, GestureAction action);

    void addStickerWithContainer(StickerType4 type, HitResult<? extends StickerModel> result, StickerContainer container, String text, Function1<? super StickerModel, Unit> callback);

    StickerModel getStickerById(int id);

    LayerManager getEngineState();

    void selectStickerById(int id);

    void setCallback(GestureHandler handler);

    void registerCallback(int id, GestureHandler handler);

    void setPanelCallback(GestureAction callback);

    List<BackPressListener3> getStickerItems();

    /**
     * StickerEngineInitTask sends the text stickers that need updating here, with
     * CommitMode.COMMIT.
     */
    List<StickerModel> updateStickers(List<? extends StickerModel> stickers, CommitMode mode);

    List<StickerModel> getStickersByType(StickerType4 type);

    void observeIdMap(Function1<? super Map<Integer, String>, Unit> callback);

    void clearByType(StickerType4 type);

    /**
     * Returns the model created for the given id, text and enabled flag.
     */
    StickerModel addSticker(int id, String text, boolean enabled, CommitMode mode);

    void clearAll();

    void addListener(StickerEventListener listener);

    void removeListener(StickerEventListener listener);

    StickerActionHandler getActionHandler();

    List<StickerModel> getStickers();

    /**
     * Single-sticker lookup that returns a HitResult wrapper, whereas getStickerById returns the
     * model itself.
     */
    HitResult<StickerModel> getStickerRef(int id);

    <T> T getStickerAs(StickerType4 type);

    List<HitResult<StickerModel>> getStickerRefs(StickerType4 type);

    /**
     * Reports the outcome through the onSuccess or onFailure callbacks rather than through a
     * return value.
     */
    void loadStickers(StickerType4 type, List<? extends StickerModel> stickers, String text, Function0<Unit> onSuccess, Function0<Unit> onFailure);

    void observeState(Function1<? super BooleanModel, Unit> callback);

    void release();

    void initService();

    /**
     * StickerEngineInitTask passes the ids of the stickers to remove here, with null text and
     * CommitMode.COMMIT.
     */
    void applyStickerIds(List<Integer> ids, String text, CommitMode mode);

    /**
     * StickerEngineInitTask sends the stickers to append here, after its removal and update
     * batches.
     */
    void commitStickers(List<? extends StickerModel> stickers, CommitMode mode);
}
