/*
 * Pairs the status messages of two responses, first then second, and drops every other response
 * field.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

import kotlin.Pair;

public final class StatusMessagePairCombiner<T1, T2, R> implements BiFunction2 {
   public static final StatusMessagePairCombiner INSTANCE = new StatusMessagePairCombiner<>();

   @Override
   public final Object apply(Object t1, Object t2) {
      return new Pair(((BaseResponse)t1).status_msg, ((BaseResponse)t2).status_msg);
   }
}
