/*
 * Gson TypeToken subclass that captures List of SellerDetailInfo so the generic type is available
 * at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellerDetailInfo;

import java.util.List;

public class SellerDetailInfoListTypeToken extends TypeToken<List<SellerDetailInfo>> {}
