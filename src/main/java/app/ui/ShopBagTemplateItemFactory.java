/*
 * Converts a RespTemplateItem response into a ShopBagTemplateItem. Null strings become "", missing
 * isUsing and isChanged become false, and a missing supportAutoDisplay becomes true.
 */
package app.ui;

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.RespTemplateItem;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.ShopBagTemplateItem;

public final class ShopBagTemplateItemFactory {
    /**
     * The ninth argument is true when isUsing is true or z is set. For example, isUsing null with
     * z true gives false for the eighth argument and true for the ninth. The lists and info
     * objects are passed on as they are, nulls included.
     */
    public static ShopBagTemplateItem create(RespTemplateItem respTemplateItem, boolean z) {
        ShopBagTemplateItem shopBagTemplateItem = new ShopBagTemplateItem(respTemplateItem.subType, respTemplateItem.templateId != null ? respTemplateItem.templateId : "", respTemplateItem.backgroundUrl != null ? respTemplateItem.backgroundUrl : "", respTemplateItem.templateUrl != null ? respTemplateItem.templateUrl : "", respTemplateItem.keyMessage != null ? respTemplateItem.keyMessage : "", respTemplateItem.introduction != null ? respTemplateItem.introduction : "", respTemplateItem.fieldList, respTemplateItem.isUsing != null ? respTemplateItem.isUsing.booleanValue() : false, (respTemplateItem.isUsing != null && respTemplateItem.isUsing.booleanValue()) || z, respTemplateItem.isChanged != null ? respTemplateItem.isChanged.booleanValue() : false, respTemplateItem.supportAutoDisplay != null ? respTemplateItem.supportAutoDisplay.booleanValue() : true, respTemplateItem.activityInfo, respTemplateItem.giveawayInfo, respTemplateItem.templateDecorationList, 229377);
        return shopBagTemplateItem;
    }
}
