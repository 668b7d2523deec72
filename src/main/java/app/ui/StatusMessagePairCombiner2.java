/*
 * Combines two BaseResponse values into a Pair of their status_msg fields, first argument first;
 * any other input type throws ClassCastException.
 */
package app.ui;

import X._0jVh;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

import kotlin.Pair;

public final class StatusMessagePairCombiner2<T1, T2, R> implements _0jVh {
    public static final StatusMessagePairCombiner2 INSTANCE = new StatusMessagePairCombiner2<>();

    @Override
    public final Object apply(Object obj, Object obj2) {
        BaseResponse baseResponse = (BaseResponse) obj;
        BaseResponse baseResponse2 = (BaseResponse) obj2;
        return new Pair<>(baseResponse.status_msg, baseResponse2.status_msg);
    }
}
