/*
 * Singleton property reference for CvvFillState's changeBindCardStatus, a ChangeBindCardStatus
 * value.
 */
package app.ui;

public final /* synthetic */ class SheetChangeBindCardStatusProperty extends PropertyReference {
    public static final SheetChangeBindCardStatusProperty INSTANCE = new SheetChangeBindCardStatusProperty();

    public SheetChangeBindCardStatusProperty() {
        super(CvvFillState.class, "changeBindCardStatus", "getChangeBindCardStatus()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/payment/ChangeBindCardStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Same property name as ChangeBindCardStatusProperty2, but the argument must be a
        // CvvFillState, not a CCDCAddCardState.
        return ((CvvFillState) obj).changeBindCardStatus;
    }
}
