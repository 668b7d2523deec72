/*
 * A two-argument callback that, on a non-null ResultHolder event, shows the assem's title view
 * when its gift sub state lists more than one package. The first argument is ignored, and the
 * callback returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.assem.SubGiftSendTitleAssem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubGiftTitleVisibilityUpdater extends LambdaBase implements Function2 {
    public final SubGiftSendTitleAssem assem;

    @Override
    public final Object invoke(Object receiver, Object event) {
        ArrayList<GiftSubPackageInfo> list;
        ResultHolder resultHolder = (ResultHolder) event;
        if (resultHolder != null) {
            Object value = resultHolder.value;
            boolean booleanValue = ((Boolean) value).booleanValue();
            GiftSubState source = this.assem.getSource();
            // This path only ever shows the title and never hides it. A null state or list, or a
            // list of zero or one package, leaves visibility as it was; with two packages the
            // title is shown.
            if (source != null && (list = source.packageInfoList) != null && list.size() > 1) {
                LiveUtilsKt.setVisible(this.assem.titleView);
            }
        }
        return Unit.INSTANCE;
    }

    public SubGiftTitleVisibilityUpdater(SubGiftSendTitleAssem subGiftSendTitleAssem) {
        super(2);
        this.assem = subGiftSendTitleAssem;
    }
}
