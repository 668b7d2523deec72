/*
 * Loads the sub-payment default selection model from settings under
 * ecom_checkout_sub_payment_default_selection_fix, with a fallback model built from two true
 * flags.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcomCheckoutSubPaymentDefaultSelectionFixModel;

public final class SubPaymentDefaultSelectionSettings {
    public static final EcomCheckoutSubPaymentDefaultSelectionFixModel DEFAULT = new EcomCheckoutSubPaymentDefaultSelectionFixModel(true, true);

    public static final EcomCheckoutSubPaymentDefaultSelectionFixModel getDefaultSelectionFix() {
        Object obj = SettingsManager.getInstance().getValueSafely(
                "ecom_checkout_sub_payment_default_selection_fix",
                EcomCheckoutSubPaymentDefaultSelectionFixModel.class,
                DEFAULT
        );
        // A null is swapped for DEFAULT, so callers always get a model; a non-null value of
        // another type would throw ClassCastException at this cast.
        return obj != null ? (EcomCheckoutSubPaymentDefaultSelectionFixModel) obj : DEFAULT;
    }
}
