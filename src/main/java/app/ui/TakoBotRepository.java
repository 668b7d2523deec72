/*
 * Contract for fetching bot center data: two suspending fetches that produce a
 * TakoBotCenterResponse, access to a named bot group by index, and a hasMore check.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBotInfo;
import com.ss.android.ugc.aweme.tako.ccl.net.TakoBotCenterResponse;

import java.util.List;

import kotlin.Pair;

public interface TakoBotRepository extends Operator2 {

    Object fetchBotCenter(Continuation<? super TakoBotCenterResponse> continuation);

    Object fetchBotCenterPage(Continuation<? super TakoBotCenterResponse> continuation);

    Pair<String, List<TakoBotInfo>> getBotGroup(int index);

    boolean hasMore();
}
