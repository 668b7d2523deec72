/*
 * Builds a SingleTextTemplateItem from a RespTemplateItem. Missing strings and flags are replaced
 * with defaults, and the lists and nested info objects are passed through as they are.
 */
package app.ui;

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.RespTemplateItem;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.SingleTextTemplateItem;

public final class SingleTextTemplateConverter {
    /**
     * Convert RespTemplateItem to SingleTextTemplateItem
     */
    public static SingleTextTemplateItem convert(
            RespTemplateItem item,
            boolean isUsing
    ) {
        // Null strings become empty strings, a null isUsing or isChanged becomes false, and a null
        // supportAutoDisplay becomes true. The ninth argument is true if either the response or
        // the caller marks the item in use, so item.isUsing null with isUsing true gives false and
        // then true.
        return new SingleTextTemplateItem(
                item.subType,
                item.templateId != null ? item.templateId : "",
                item.backgroundUrl != null ? item.backgroundUrl : "",
                item.templateUrl != null ? item.templateUrl : "",
                item.keyMessage != null ? item.keyMessage : "",
                item.introduction != null ? item.introduction : "",
                item.fieldList,
                item.isUsing != null ? item.isUsing : false,
                (item.isUsing != null ? item.isUsing : false) || isUsing,
                item.isChanged != null ? item.isChanged : false,
                item.supportAutoDisplay != null ? item.supportAutoDisplay : true,
                item.activityInfo,
                item.giveawayInfo,
                item.templateDecorationList,
                229377        // mask of the constructor parameters left at their defaults
        );
    }
}
