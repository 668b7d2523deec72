/*
 * Tells whether SEI audience reduction applies. When the disabling setting is on, only an
 * AudienceLayout render view qualifies; when it is off, the answer is always true.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicSdkDisableSeiAudienceReduceOnNewLayoutLayer;

import kotlin.jvm.functions.Function0;

public final class SeiAudienceReduceCondition extends LambdaBase implements Function0 {
    public final LinkMicSession4 session;

    public SeiAudienceReduceCondition(LinkMicSession4 session) {
        super(0);
        this.session = session;
    }

    @Override
    public final Object invoke() {
        return LinkMicSdkDisableSeiAudienceReduceOnNewLayoutLayer.INSTANCE.isEnable() ? this.session.getRenderView() instanceof AudienceLayout : true;
    }
}
