/*
 * Reacts to a load result for the VIP setting sheet: a loading state shows the loading view, while
 * any other result launches one of two installers on the sheet and then hides the loading view.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.vip.SubOnlyLiveVipSettingSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubOnlyLiveVipSettingCallback extends LambdaBase implements Function2 {
    public final SubOnlyLiveVipSettingSheet sheet;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = (Object) obj2;
        // A loading state only shows the loading view; nothing is launched.
        if (obj3 instanceof LoadingState2) {
            ViewUtils.setVisibleOrGone(this.sheet.loadingView, true);
        } else if (obj3 instanceof ErrorResult) {
            SubOnlyLiveVipSettingSheet sheet = this.sheet;
            SheetScopeLauncher.launch$default(sheet, false, null, new SubOnlyLiveVipSettingInstaller(sheet), 3);
            // In both non-loading branches the launch comes before the loading view is hidden.
            ViewUtils.setVisibleOrGone(this.sheet.loadingView, false);
        } else {
            SubOnlyLiveVipSettingSheet sheet = this.sheet;
            SheetScopeLauncher.launch$default(sheet, false, null, new SubOnlyVipSettingInstaller(sheet), 3);
            ViewUtils.setVisibleOrGone(this.sheet.loadingView, false);
        }
        return Unit.INSTANCE;
    }

    public SubOnlyLiveVipSettingCallback(SubOnlyLiveVipSettingSheet sheet) {
        super(2);
        this.sheet = sheet;
    }
}
