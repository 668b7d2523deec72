/*
 * Builds the list of shaped card configs that may be shown. It reads the per-type show info from
 * the feed card insert config and the LS shaped card list. It keeps each shaped card whose type
 * has show info with a positive flow index, time interval and maximum show count.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.experiment.LSFeedCardInsetConfig;
import com.ss.android.ugc.feed.platform.cardinsert.data.CardShowInfo;
import com.ss.android.ugc.feed.platform.cardinsert.data.FeedCardInsertConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class ShapedCardListSupplier extends BaseLambda implements Function0<Object> {


    @Override
    public final Object invoke() {
        FeedCardInsertConfig config = FeedCardConfigHolder.getConfig();
        Map<Integer, CardShowInfo> mCardInfo = config != null ? config.cardInfo : null;
        List configList = new ArrayList();
        LSFeedCardInsetConfig.Config value = (LSFeedCardInsetConfig.Config) LSFeedCardInsetConfig.CONFIG.getValue();
        List<LSFeedCardInsetConfig.LSCardConfig> mShaped = value != null ? value.cardConfig : null;
        // If either source is missing, the result is an empty list, not null.
        if (mShaped == null) {
            return configList;
        }
        if (mCardInfo == null) {
            return configList;
        }
        // Cards keep their source order. For example, a card whose info has timeInterval 0 is
        // dropped.
        for (LSFeedCardInsetConfig.LSCardConfig card : mShaped) {
            CardShowInfo it = (CardShowInfo) mCardInfo.get(card.cardType);
            if (it != null && it.flowIndex > 0 && it.timeInterval > 0 && it.intervalMaxShowCount > 0) {
                configList.add(card);
            }
        }
        return configList;

    }

    public ShapedCardListSupplier() {
        super(0);
    }

}
