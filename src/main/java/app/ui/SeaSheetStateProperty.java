/*
 * Shared property reference on SeaPdpMainState's sheet state int, returned as a boxed Integer.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;

public final class SeaSheetStateProperty extends StatePropertyReference {
    public static final SeaSheetStateProperty INSTANCE = new SeaSheetStateProperty();

    public SeaSheetStateProperty() {
        super(SeaPdpMainState.class, "sheetState", "getSheetState()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The receiver must be a SeaPdpMainState, or the cast throws.
        return Integer.valueOf(((SeaPdpMainState) obj).getSheetState());
    }
}
