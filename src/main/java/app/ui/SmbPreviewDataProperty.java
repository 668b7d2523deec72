/*
 * Singleton property reference for the smbPreviewData field of PcsServiceSkuVMState. The property
 * name and getter signature are passed to the base class.
 */
package app.ui;

public final class SmbPreviewDataProperty extends PropertyGetterReference {
    public static final SmbPreviewDataProperty INSTANCE = new SmbPreviewDataProperty();

    public SmbPreviewDataProperty() {
        super(PcsServiceSkuVMState.class, "smbPreviewData", "getSmbPreviewData()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/foundation/serviceplus/servicebio/newui/powerlist/model/SmbPreviewData;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // The receiver is cast, so a receiver of any other type throws ClassCastException.
        return ((PcsServiceSkuVMState) receiver).smbPreviewData;
    }
}
