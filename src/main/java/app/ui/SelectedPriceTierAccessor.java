/*
 * Mutable property reference, held as a singleton, for selectedPriceTier on CourseManageVMState.
 * Its get reads the field and its set writes it.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.PriceTier;

public final class SelectedPriceTierAccessor extends MutablePropertyReference {
    public static final SelectedPriceTierAccessor INSTANCE = new SelectedPriceTierAccessor();

    public SelectedPriceTierAccessor() {
        super(CourseManageVMState.class, "selectedPriceTier", "getSelectedPriceTier()Lcom/bytedance/android/livesdk/chatroom/api/PriceTier;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((CourseManageVMState) receiver).selectedPriceTier;
    }

    /**
     * The value is cast to PriceTier, so a value of any other type throws ClassCastException,
     * while null is stored as is.
     */
    @Override
    public final void set(Object receiver, Object value) {
        ((CourseManageVMState) receiver).selectedPriceTier = (PriceTier) value;
    }
}
