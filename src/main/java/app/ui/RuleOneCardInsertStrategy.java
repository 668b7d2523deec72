/*
 * Builds card requests under rule type 1: each non-null card with that rule is paired with the
 * first result of the same card type, may be recorded as shown, then is checked by
 * CardFrequencyManager. Unlike the big card rule, the show is recorded inline rather than through
 * a detect callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertResultInfo;
import com.ss.android.ugc.feed.platform.cardinsert.data.CardShowInfo;
import com.ss.android.ugc.feed.platform.cardinsert.data.CardTypeRequest;
import com.ss.android.ugc.feed.platform.cardinsert.data.FeedCardInsertData;

import java.util.ArrayList;
import java.util.List;

public final class RuleOneCardInsertStrategy extends CardInsertStrategy {
    @Override
    public final int getRuleType() {
        return 1;
    }

    @Override
    public final List<CardTypeRequest> buildRequests(CardInsertStrategy cardInsertStrategy, FeedCardInsertData data, List<CardInsertResultInfo> cardInsertResultInfos) {
        List<CardShowInfo> cards = data.showInfoList;
        ArrayList<CardTypeRequest> requests = null;
        // A null show list yields null rather than an empty list.
        if (cards == null) {
            return null;
        } else {
            requests = new ArrayList<>();
            int position = data.version;

            for (CardShowInfo card : cards) {
                if (card != null && 1 == card.ruleType) {
                    int type = card.cardType;

                    CardInsertResultInfo key = null;
                    // e.g. type 5 against results of types [3, 5] picks the second entry; with no
                    // match, key stays null.
                    if (cardInsertResultInfos != null && !cardInsertResultInfos.isEmpty()) {
                        for (CardInsertResultInfo info : cardInsertResultInfos) {
                            if (info.getCardType() == type) {
                                key = info;
                                break;
                            }
                        }
                    }

                    // The show is recorded before the check below, so the check sees that update;
                    // cards with contentType 2, and runs where the experiment value is 1, skip it.
                    if (FeedBasicFrequencyExp.value != 1 && card.contentType != 2) {
                        CardFrequencyManager frequencyManager = CardFrequencyManager.INSTANCE;
                        frequencyManager.updateAfterShow(type, position, card, key);
                    }

                    CardFrequencyManager frequencyManager = CardFrequencyManager.INSTANCE;
                    Integer boxedPosition = position;

                    CardFreqState state = frequencyManager.checkFrequency(cardInsertStrategy, type, boxedPosition, card, key);
                    if (CardFreqState.STATE_FREQ_SUCCESS == state) {
                        requests.add(new CardTypeRequest(type, "", ""));
                    }
                }
            }

            return requests;
        }
    }
}
