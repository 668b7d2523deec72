/*
 * Exposes headerImgList of a SeaPdpSkcPanelHeaderState as a singleton property object built on
 * _18oh.
 */
package app.ui;

import X._18oh;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.header.skc.SeaPdpSkcPanelHeaderState;

public final class SeaSkcHeaderImgListProperty extends _18oh {
    public static final SeaSkcHeaderImgListProperty INSTANCE = new SeaSkcHeaderImgListProperty();

    @Override
    public final Object get(Object obj) {
        return ((SeaPdpSkcPanelHeaderState) obj).getHeaderImgList();
    }

    public SeaSkcHeaderImgListProperty() {
        // The super call passes the owner class, property name and getter signature, and these
        // must match get.
        super(SeaPdpSkcPanelHeaderState.class, "headerImgList", "getHeaderImgList()Ljava/util/List;", 0);
    }
}
