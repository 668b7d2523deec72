/*
 * Turns transition panel actions into calls on a TransitionPanelComponent and its slot controller.
 * Handlers that use the controller fetch it again through getPanelDataApi2 and skip that work when
 * it is null, so those actions shrink to component calls alone. Deleting and changing the duration
 * both end in applyTransitionAtSlot with a source tag, "click" or "edit_duration".
 */
package app.ui;

import android.app.Activity;

import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

public final class SlotActionHandler implements SlotActionListener {
    public final TransitionPanelComponent component;

    public SlotActionHandler(TransitionPanelComponent transitionPanelComponent) {
        this.component = transitionPanelComponent;
    }

    @Override
    public final void onCategorySelected(String category, List list) {
        String selected;
        // The category is kept only when the list has two or more entries and BooleanFlag is
        // enabled; for example, a one-entry list always stores "".
        if (list.size() <= 1 || !BooleanFlag.isFlagEnabled()) {
            category = "";
        }
        SlotEditorController panelDataApi2 = this.component.getPanelDataApi2();
        if (panelDataApi2 != null) {
            panelDataApi2.setCategory(category);
        }
        // A null category can still reach setCategory above; only updateSelectedCategory receives
        // it converted to "".
        if (category == null) {
            selected = "";
        } else {
            selected = category;
        }
        this.component.updateSelectedCategory(selected);
    }

    @Override
    public final void onDeleteTransition() {
        this.component.deleteTransition();
        SlotEditorController controller = this.component.getPanelDataApi2();
        if (controller != null) {
            controller.setEffectId("");
        }
        this.component.applyTransitionAtSlot("", "", "click");
    }

    @Override
    public final void onDurationChanged(int progress) {
        // progress is in tenths: a value of 15 becomes 1.5 before floorToTenth, and a result of
        // 1.5 scales to 1,500,000.
        float tenth = this.component.floorToTenth(progress / 10.0F) * 1000000;
        Long min = 100000L;
        SlotEditorController controller = this.component.getPanelDataApi2();
        // With no controller, the upper bound falls back to 100000, which equals the lower bound.
        Long max = controller != null ? controller.getMaxDuration(this.component.getSession()) : 100000L;
        Pair minMax = new Pair<>(min, max);
        // For example, 1,500,000 with a max of 3,000,000 stays 1,500,000, while a progress of 0
        // gives 0 and is raised to 100,000.
        long clamp = MathUtils.clamp((long) tenth, ((Number) minMax.getFirst()).longValue(), ((Number) minMax.getSecond()).longValue());
        SlotEditorController durationController = this.component.getPanelDataApi2();
        if (durationController != null) {
            durationController.setDuration(clamp, this.component.getSession());
        }
        SlotEditorController slotController = this.component.getPanelDataApi2();
        if (slotController != null) {
            // After the duration is written, the transition is reapplied with the effect id and
            // resource category stored as extras on the first slot of the pair. Each defaults to
            // "" when the slot or the extra is missing, and the call is tagged "edit_duration".
            Pair<NLETrackSlot, NLETrackSlot> slots = slotController.getTrackSlotPair(this.component.getSession());
            if (slots != null) {
                NLENode first = slots.getFirst();
                String effectId;
                if (first == null || (effectId = first.getExtra("slot_extra_transition_effect_id")) == null) {
                    effectId = "";
                }

                String resourceCategory;
                if (first == null || (resourceCategory = first.getExtra("slot_extra_transition_resource_category")) == null) {
                    resourceCategory = "";
                }

                this.component.applyTransitionAtSlot(effectId, resourceCategory, "edit_duration");
            }
        }
    }

    @Override
    public final void onApplyToAll() {
        EditorContext2 session = this.component.getSession();
        // Without a session nothing happens, not even the toast.
        if (session != null) {
            TransitionPanelComponent transitionPanelComponent = this.component;
            SlotEditorController controller = transitionPanelComponent.getPanelDataApi2();
            if (controller != null) {
                controller.clearSlot(session);
            }
            transitionPanelComponent.applyTransitionToAll();
            SlotEditorController labelController = transitionPanelComponent.getPanelDataApi2();
            String label;
            if (labelController == null || (label = labelController.getSlotLabel(session)) == null) {
                label = "";
            }
            // An empty slot label is replaced by a fixed string resource, and the chosen text
            // fills the single placeholder of the toast message.
            String displayLabel = label.length() == 0 ? transitionPanelComponent.activity.getString(R.string.u6_) : label;
            String message = ViewUtils5.formatString(transitionPanelComponent.activity.getString(R.string.u6j), Arrays.copyOf(new Object[]{displayLabel}, 1));
            Activity activity = transitionPanelComponent.activity;
            CreativeToastBuilder builder = new CreativeToastBuilder();
            builder.message(message);
            ToastHelper7.show(activity, 3037, builder);
        }
    }

    @Override
    public final void onPanelHidden() {
        this.component.registerLiveDataObservers();
    }

    @Override
    public final void onItemsUpdated(ArrayList<ResourceCategory> items) {
        this.component.restoreSelectedTransition(items);
    }

    @Override
    public final void closePanel() {
        // Closing does nothing when the component has no dialog.
        PanelController2 dialog = this.component.getDialog();
        if (dialog != null) {
            dialog.close();
        }
    }
}
