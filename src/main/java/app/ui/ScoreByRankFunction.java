/*
 * One-argument function reference bound to a MultiGuestUserInfoFragment. It looks up the score for
 * a rank.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.MultiGuestUserInfoFragment;

import kotlin.jvm.functions.Function1;

public final class ScoreByRankFunction extends FunctionReferenceBase implements Function1 {
    public ScoreByRankFunction(Object obj) {
        super(1, obj, MultiGuestUserInfoFragment.class, "getScoreByRank", "getScoreByRank(I)Ljava/lang/Long;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        MultiGuestUserInfoFragment multiGuestUserInfoFragment = (MultiGuestUserInfoFragment) this.receiver;
        // Calls get on the fragment's rank scores with the argument truncated to int. No range or
        // null check happens here, and the looked-up value is returned as is.
        return multiGuestUserInfoFragment.getRankScores().get(intValue);
    }
}
