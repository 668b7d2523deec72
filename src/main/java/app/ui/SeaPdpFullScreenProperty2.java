/*
 * Property reference over SeaPdpMainState.isFullScreen. The super call names the owner class, the
 * property and the JVM signature, and get casts its argument and returns the boolean boxed as
 * Object.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;

public final class SeaPdpFullScreenProperty2 extends StatePropertyReference {
    public static final SeaPdpFullScreenProperty2 INSTANCE = new SeaPdpFullScreenProperty2();

    public SeaPdpFullScreenProperty2() {
        super(SeaPdpMainState.class, "isFullScreen", "isFullScreen()Z", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((SeaPdpMainState) obj).isFullScreen();
    }
}
