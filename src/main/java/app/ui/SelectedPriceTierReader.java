/*
 * Singleton mutable property reference for selectedPriceTier on CourseManageVMState. Its get
 * returns the field and its set assigns it.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.PriceTier;

public final class SelectedPriceTierReader extends MutablePropertyReference {
    public static final SelectedPriceTierReader INSTANCE = new SelectedPriceTierReader();

    public SelectedPriceTierReader() {
        super(CourseManageVMState.class, "selectedPriceTier", "getSelectedPriceTier()Lcom/bytedance/android/livesdk/chatroom/api/PriceTier;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((CourseManageVMState) receiver).selectedPriceTier;
    }

    /**
     * The value is cast before it is stored, so a value that is not a PriceTier throws
     * ClassCastException, and null is accepted.
     */
    @Override
    public final void set(Object receiver, Object value) {
        ((CourseManageVMState) receiver).selectedPriceTier = (PriceTier) value;
    }
}
