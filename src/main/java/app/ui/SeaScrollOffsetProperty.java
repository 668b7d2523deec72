/*
 * Shared property reference on SeaPdpMainState's scroll offset, read through the getter and
 * returned as a boxed Integer.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;

public final class SeaScrollOffsetProperty extends StatePropertyReference {
    public static final SeaScrollOffsetProperty INSTANCE = new SeaScrollOffsetProperty();

    public SeaScrollOffsetProperty() {
        super(SeaPdpMainState.class, "scrollOffset", "getScrollOffset()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The receiver must be a SeaPdpMainState, or the cast throws.
        return Integer.valueOf(((SeaPdpMainState) obj).getScrollOffset());
    }
}
