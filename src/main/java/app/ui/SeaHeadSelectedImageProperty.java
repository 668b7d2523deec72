/*
 * Shared property reference that returns SeaPdpMainState's selected head image object as the
 * getter gives it.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;

public final class SeaHeadSelectedImageProperty extends StatePropertyReference {
    public static final SeaHeadSelectedImageProperty INSTANCE = new SeaHeadSelectedImageProperty();

    public SeaHeadSelectedImageProperty() {
        // The descriptor names the getter's Image return type in JVM form.
        super(SeaPdpMainState.class, "headSelectedImage", "getHeadSelectedImage()Lcom/ss/android/ugc/aweme/ecommerce/service/vo/Image;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SeaPdpMainState) obj).getHeadSelectedImage();
    }
}
