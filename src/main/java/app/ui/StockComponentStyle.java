/*
 * A style type whose extra payload is a StockExtraStyle; it adds no members.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.component.stock.StockExtraStyle;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.core.style.AbsMuralComponentStyle;

public final class StockComponentStyle extends AbsMuralComponentStyle<StockExtraStyle> {}
