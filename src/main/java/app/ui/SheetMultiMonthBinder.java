/*
 * Fills in an AssemConfig2 for the multi-month slot of the subscription package sheet. It selects
 * SubPackageMultiMonthAssem when the cached page scene counts as multi-month, or else when the
 * cached subscription status does. It sets slot id R.id.ejo and creates the slot from a
 * SubscriptionSheetInflaterA on the same sheet. The sheet's source cache is read again before each
 * check.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.assem.SubPackageMultiMonthAssem;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubPackagePageSheet;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SheetMultiMonthBinder extends LambdaBase implements Function1<Object, Unit> {
    public final SubPackagePageSheet sheet;

    public SheetMultiMonthBinder(SubPackagePageSheet subPackagePageSheet) {
        super(1);
        this.sheet = subPackagePageSheet;
    }

    @Override
    public final Unit invoke(Object obj) {
        ReifiedGetAssemClass assemClass = null;
        // The argument is untyped; callers must pass an AssemConfig2, or the cast throws.
        AssemConfig2 config = (AssemConfig2) obj;
        PackagePageState sourceCache = this.sheet.getSourceCache();
        // An empty source cache is passed to the helper as a null scene.
        if (SubscriptionSceneUtils.isMultiMonthScene(sourceCache != null ? sourceCache.scene : null)) {
            assemClass = ReflectionFactoryHolder.createKClass(SubPackageMultiMonthAssem.class);
        } else {
            PackagePageState sourceCache2 = this.sheet.getSourceCache();
            PackageSubscriptionInfo subscriptionInfo = sourceCache2 != null ? sourceCache2.subscriptionInfo : null;
            // Example: a non-multi-month scene with a multi-month status still selects the
            // multi-month assem on this second check.
            if (SubscriptionSceneUtils.isMultiMonthStatus(subscriptionInfo != null ? subscriptionInfo.status : null)) {
                assemClass = ReflectionFactoryHolder.createKClass(SubPackageMultiMonthAssem.class);
            } else {
                PackagePageState sourceCache3 = this.sheet.getSourceCache();
                SubscriptionSceneUtils.isPlanChangePage(sourceCache3 != null ? sourceCache3.scene : null);
            }
        }
        // When neither check matches, assemClass is left at its initial null when assigned here.
        config.assemClass = assemClass;
        config.slotId = R.id.ejo;
        // The slot inflater receives this sheet, so the slot is bound to this sheet instance.
        config.slot = AssemSlotFactory.createSlot(new SubscriptionSheetInflaterA(this.sheet));
        return Unit.INSTANCE;
    }
}
