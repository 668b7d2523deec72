/*
 * Exposes the String hidePriceTip of a SeaPdpSkcPanelHeaderState as a shared property singleton
 * extending _18oh.
 */
package app.ui;

import X._18oh;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.header.skc.SeaPdpSkcPanelHeaderState;

public final class SeaSkcHidePriceTipProperty extends _18oh {
    public static final SeaSkcHidePriceTipProperty INSTANCE = new SeaSkcHidePriceTipProperty();

    @Override
    public final Object get(Object obj) {
        // The string is returned unchanged, null included.
        return ((SeaPdpSkcPanelHeaderState) obj).getHidePriceTip();
    }

    public SeaSkcHidePriceTipProperty() {
        super(SeaPdpSkcPanelHeaderState.class, "hidePriceTip", "getHidePriceTip()Ljava/lang/String;", 0);
    }
}
