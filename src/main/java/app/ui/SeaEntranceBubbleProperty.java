/*
 * Shared property reference that returns SeaPdpMainState's entrance bubble object as the getter
 * gives it.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;

public final class SeaEntranceBubbleProperty extends StatePropertyReference {
    public static final SeaEntranceBubbleProperty INSTANCE = new SeaEntranceBubbleProperty();

    public SeaEntranceBubbleProperty() {
        // The descriptor names the getter's EntranceBubble return type in JVM form.
        super(SeaPdpMainState.class, "seaEntranceBubble", "getSeaEntranceBubble()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/repository/dto/EntranceBubble;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SeaPdpMainState) obj).getSeaEntranceBubble();
    }
}
