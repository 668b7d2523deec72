/*
 * Assembler callback for the VIP setting sheet: it registers hierarchy data for the sheet, handing
 * the assembler a SubOnlyVipSettingConfigurer.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.vip.SubOnlyLiveVipSettingSheet;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubOnlyVipSettingInitializer extends LambdaBase implements Function1 {
   public final SubOnlyLiveVipSettingSheet sheet;

   public SubOnlyVipSettingInitializer(SubOnlyLiveVipSettingSheet sheet) {
      super(1);
      this.sheet = sheet;
   }

   @Override
   public final Object invoke(Object value) {
      Assembler assembler = (Assembler)value;
      SubOnlyVipSettingConfigurer configurer = new SubOnlyVipSettingConfigurer(this.sheet);
      // The configurer only builds the hierarchy when the assembler invokes it, so the sheet's
      // room and showEntrance are read then, not here.
      assembler.bindHierarchyData(this.sheet, configurer);
      return Unit.INSTANCE;
   }
}
