/*
 * Banner check that passes by returning null only when the meta says the crowd config was hit.
 * Otherwise it rejects, taking the exit code from the current Crowd settings, chosen by reason
 * type.
 */
package app.ui;

import com.ss.android.ugc.aweme.config.Crowd;

import kotlin.jvm.functions.Function1;

public final class ServerConfigCheck extends FunctionReferenceBase implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        CheckerMeta checkerMeta = (CheckerMeta) p0;
        ((BannerShowChecker) this.receiver).getClass();
        Integer num = null;
        // Example: if the config was not hit, reasonType is TYPE_AI_GENERATE and
        // crowd.enableTakoGenerateRecReason is 3, the result carries code 3. Any other reason type
        // reads enableTakoBarRecReason instead.
        if (!checkerMeta.isHitCrowdConfig) {
            CrowdConfigHolder.INSTANCE.getClass();
            Crowd crowd = CrowdConfigHolder.getCrowd();
            if (checkerMeta.reasonType == RecReasonType.TYPE_AI_GENERATE) {
                if (crowd != null) {
                    num = crowd.enableTakoGenerateRecReason;
                }
            } else if (crowd != null) {
                num = crowd.enableTakoBarRecReason;
            }
            // A null Crowd or a null field leaves num null; the message then says "null" and the
            // exit code falls back to 0.
            return new RejectedResult(StringBuilderHelper.build(StringBuilderHelper.obtain().append("checkServerConfig, server exit code: ")
                    .append(num == null ? "null" : (Object) num).append(", exit banner reason type: ")
                    .append(checkerMeta.reasonType.getValue())), num != null ? num.intValue() : 0);
        }
        return null;
    }

    public ServerConfigCheck(BannerShowChecker bannerShowChecker) {
        super(1, bannerShowChecker, BannerShowChecker.class, "checkServerConfig", "checkServerConfig(Lcom/ss/android/ugc/aweme/tako/otherpage/feed/banner/utils/TakoBottomBannerRecommendShowChecker$CheckerMeta;)Lcom/ss/android/ugc/aweme/tako/otherpage/feed/banner/utils/TakoBBRRShowConditionResult;", 0);
    }
}
