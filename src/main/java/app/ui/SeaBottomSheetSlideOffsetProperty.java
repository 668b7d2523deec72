/*
 * Shared property reference on SeaPdpMainState's bottom sheet slide offset, returned as a boxed
 * Float.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;

public final class SeaBottomSheetSlideOffsetProperty extends StatePropertyReference {
    public static final SeaBottomSheetSlideOffsetProperty INSTANCE = new SeaBottomSheetSlideOffsetProperty();

    public SeaBottomSheetSlideOffsetProperty() {
        // The "F" return descriptor marks the getter as returning a float primitive.
        super(SeaPdpMainState.class, "bottomSheetSlideOffset", "getBottomSheetSlideOffset()F", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Float.valueOf(((SeaPdpMainState) obj).getBottomSheetSlideOffset());
    }
}
