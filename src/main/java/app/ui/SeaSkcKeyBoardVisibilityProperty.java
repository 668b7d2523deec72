/*
 * Exposes the boolean keyBoardVisibility of a SeaPdpSkcPanelHeaderState as a singleton property
 * object extending _18oh.
 */
package app.ui;

import X._18oh;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.header.skc.SeaPdpSkcPanelHeaderState;

public final class SeaSkcKeyBoardVisibilityProperty extends _18oh {
    public static final SeaSkcKeyBoardVisibilityProperty INSTANCE = new SeaSkcKeyBoardVisibilityProperty();

    @Override
    public final Object get(Object obj) {
        // Boolean.valueOf boxes the primitive because get returns Object; the Z in the signature
        // marks the boolean.
        return Boolean.valueOf(((SeaPdpSkcPanelHeaderState) obj).getKeyBoardVisibility());
    }

    public SeaSkcKeyBoardVisibilityProperty() {
        super(SeaPdpSkcPanelHeaderState.class, "keyBoardVisibility", "getKeyBoardVisibility()Z", 0);
    }
}
