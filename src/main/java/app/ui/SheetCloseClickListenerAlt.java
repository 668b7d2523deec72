/*
 * Closes the captured SubOnlyLiveVipSettingSheet with argument 1 whenever its view is clicked;
 * which view was clicked makes no difference.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.vip.SubOnlyLiveVipSettingSheet;

public final class SheetCloseClickListenerAlt implements View.OnClickListener {
   public final SubOnlyLiveVipSettingSheet sheet;

   public SheetCloseClickListenerAlt(SubOnlyLiveVipSettingSheet sheet) {
      this.sheet = sheet;
   }

   @Override
   public final void onClick(View view) {
      this.sheet.close(1);
   }
}
