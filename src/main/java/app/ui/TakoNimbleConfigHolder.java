/*
 * Reads the nimble card config data lazily when the class loads. It passes the cardType list of
 * each config to CollectionUtils.addAllTo together with one shared result list, which becomes
 * cardTypes.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.nimblecard.experiment.TakoNimbleConfig;
import com.ss.android.ugc.aweme.tako.nimblecard.experiment.TakoNimbleConfigData;

import java.util.ArrayList;
import java.util.List;

public final class TakoNimbleConfigHolder {
    public static final TakoNimbleConfigData defaultConfigData = new TakoNimbleConfigData(null, 1, null);
    public static final LazyValue configData$delegate = ArrayLookup.getArray(LazyInitializers.get(286));
    public static final List<Integer> cardTypes;

    static {
        // This block must stay after the field initializers above. Static initialization runs in
        // source order, and configData$delegate would still be null if this block ran first.
        List list;
        List<TakoNimbleConfig> list2 = ((TakoNimbleConfigData) configData$delegate.getValue()).configList;
        if (list2 != null) {
            list = new ArrayList();
            for (TakoNimbleConfig takoNimbleConfig : list2) {
                List list3 = takoNimbleConfig.cardType;
                // A config with no cardType list passes an empty list instead; a null configList
                // makes cardTypes an empty list.
                if (list3 == null) {
                    list3 = EmptyList2.INSTANCE;
                }
                CollectionUtils.addAllTo(list3, list);
            }
        } else {
            list = EmptyList2.INSTANCE;
        }
        cardTypes = list;
    }
}
