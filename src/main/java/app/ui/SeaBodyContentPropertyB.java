/*
 * Shared property reference on SeaPdpMainState's bodyContent, read through the getter and returned
 * as a boxed Integer.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;

public final class SeaBodyContentPropertyB extends StatePropertyReference {
    public static final SeaBodyContentPropertyB INSTANCE = new SeaBodyContentPropertyB();

    public SeaBodyContentPropertyB() {
        super(SeaPdpMainState.class, "bodyContent", "getBodyContent()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The receiver must be a SeaPdpMainState, or the cast throws.
        return Integer.valueOf(((SeaPdpMainState) obj).getBodyContent());
    }
}
