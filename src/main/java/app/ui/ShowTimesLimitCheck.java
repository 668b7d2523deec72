/*
 * Banner check that passes by returning null when either the show count is still valid or the
 * banner was clicked. It rejects with the TYPE_TODAY_EXIT value only when both flags are false.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ShowTimesLimitCheck extends FunctionReferenceBase implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        CheckerMeta checkerMeta = (CheckerMeta) p0;
        ((BannerShowChecker) this.receiver).getClass();
        // Example: isShowTimesValid false with isClicked true still passes, so a click overrides a
        // show-times flag that is no longer valid.
        if (checkerMeta.isShowTimesValid || checkerMeta.isClicked) {
            return null;
        }
        // The message logs both flags, so a rejection can be traced to this check.
        return new RejectedResult(StringBuilderHelper.build(StringBuilderHelper.obtain()
                .append("checkShowTimesLimit, showTimesLowerLimit is false: show times valid:").append(checkerMeta.isShowTimesValid)
                .append(", isClicked: ").append(checkerMeta.isClicked)), ExitBannerType.TYPE_TODAY_EXIT.getValue());
    }

    public ShowTimesLimitCheck(BannerShowChecker bannerShowChecker) {
        super(1, bannerShowChecker, BannerShowChecker.class, "checkShowTimesLimit", "checkShowTimesLimit(Lcom/ss/android/ugc/aweme/tako/otherpage/feed/banner/utils/TakoBottomBannerRecommendShowChecker$CheckerMeta;)Lcom/ss/android/ugc/aweme/tako/otherpage/feed/banner/utils/TakoBBRRShowConditionResult;", 0);
    }
}
