/*
 * Gson TypeToken capturing StorePaymentMethodRespContent as the type to deserialize.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.StorePaymentMethodRespContent;

public final class StorePaymentMethodRespContentToken extends TypeToken<StorePaymentMethodRespContent> {
}
