/*
 * Gson TypeToken capturing SelectRegionDTO as the type to deserialize.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.billingaddress.dto.SelectRegionDTO;

public final class SelectRegionToken extends TypeToken<SelectRegionDTO> {
}
