/*
 * Chooses the concrete template item for a RespTemplateItem by its numeric type. Types 1 through 9
 * each go to one factory or converter, and a null or unlisted type yields null.
 */
package app.ui;

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.RespTemplateItem;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem;

public final class TemplateItemFactory {
    /**
     * The second argument is always true here. For every create call, that makes the ninth
     * constructor argument true whatever isUsing is.
     */
    public static TemplateItem toTemplateItem(RespTemplateItem respTemplateItem) {
        Integer num = respTemplateItem.type;
        // Each branch checks for null before unboxing, so a missing type falls through to the null
        // result instead of throwing.
        if (num != null && num.intValue() == 1) {
            return MultiTextTemplateItemFactory.create(respTemplateItem, true);
        } else if (num != null && num.intValue() == 2) {
            // Types 2 and 5 go through converter classes rather than the create factories.
            return SingleTextTemplateConverter.convert(respTemplateItem, true);
        } else if (num != null && num.intValue() == 3) {
            return ProductTemplateItemFactory.create(respTemplateItem, true);
        } else if (num != null && num.intValue() == 4) {
            return DiscountTemplateItemFactory.create(respTemplateItem, true);
        } else if (num != null && num.intValue() == 5) {
            return SizeChartTemplateConverter.convert(respTemplateItem, true);
        } else if (num != null && num.intValue() == 6) {
            return ShopBagTemplateItemFactory.create(respTemplateItem, true);
        } else if (num != null && num.intValue() == 7) {
            return BigSaleTemplateItemFactory.create(respTemplateItem, true);
        } else if (num != null && num.intValue() == 8) {
            return FlashDealTemplateItemFactory.create(respTemplateItem, true);
        } else if (num == null || num.intValue() != 9) {
            return null;
        } else {
            return LiveGiveawayTemplateItemFactory.create(respTemplateItem, true);
        }
    }
}
