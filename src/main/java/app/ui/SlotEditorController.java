/*
 * Contract for reading and editing a transition slot in the editor session: effect ids, category,
 * duration, slot index and label, plus LiveData streams for effect id, category and reset events.
 * Callers in this package fetch it fresh and null-check it before each use.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

public interface SlotEditorController extends ComponentMarker {
    /**
     * SlotActionHandler reads the transition effect id and resource category from extras on the
     * first slot of this pair.
     */
    Pair<NLETrackSlot, NLETrackSlot> getTrackSlotPair(EditorContext2 session);

    void setEffectId(String id);

    LiveData<String> getEffectIdLiveData();

    LiveData<String> getCategoryLiveData();

    List<String> getEffectIds(EditorContext2 editorContext);

    void setEffectIds(List<String> videoAnimEffectIds, EditorContext2 editorContext);

    void setCategory(String currentCategoryKey);

    String getCurrentCategory();

    MutableLiveData<Unit> getResetLiveData();

    String getResourceCategory(EditorContext2 editorContext);

    int getSlotIndex(EditorContext2 editorContext);

    String getSlotLabel(EditorContext2 editorContext);

    /**
     * SlotActionHandler uses this as the upper clamp bound for a new duration, with 100000 as the
     * fixed lower bound.
     */
    long getMaxDuration(EditorContext2 editorContext);

    void setEnabled(boolean enabled);

    void setSlotIndex(EditorContext2 editorContext, int slotIndex);

    void setEffectIdAt(String id, EditorContext2 editorContext);

    void setDuration(long duration, EditorContext2 editorContext);

    boolean containsEffectId(String id);

    boolean isTransitionVisible();

    void setSelectedEffectId(String effectId);

    void applyTransition(TransitionParam param, EditorContext2 editorContext);

    void setTransitionForSlot(EditorContext2 editorContext, String effectId);

    void clearSlot(EditorContext2 editorContext);

    String getTransitionEffectId(EditorContext2 editorContext);
}
