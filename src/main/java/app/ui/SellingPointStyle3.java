/*
 * Mural component style typed with SellingPointConfig as its extra style; SellingPointStyleParser
 * produces it.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.component.sellingpoint.SellingPointConfig;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.core.style.AbsMuralComponentStyle;

public final class SellingPointStyle3 extends AbsMuralComponentStyle<SellingPointConfig> {
}
