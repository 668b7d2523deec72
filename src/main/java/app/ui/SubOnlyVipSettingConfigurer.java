/*
 * Binding callback for the VIP setting sheet. It sets the given ValueBinding's value to a new
 * SubOnlyLiveVipHierarchy built from the room found in the sheet's data channel and the sheet's
 * showEntrance flag, then returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.vip.SubOnlyLiveVipSettingSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubOnlyVipSettingConfigurer extends LambdaBase implements Function1 {
   public final SubOnlyLiveVipSettingSheet sheet;

   public SubOnlyVipSettingConfigurer(SubOnlyLiveVipSettingSheet sheet) {
      super(1);
      this.sheet = sheet;
   }

   @Override
   public final Object invoke(Object binding) {
      ((ValueBinding)binding).value = new SubOnlyLiveVipHierarchy(LiveUtilsKt.getRoom(DataChannelFragmentFinder.getDataChannel(this.sheet)), this.sheet.showEntrance);
      return Unit.INSTANCE;
   }
}
