/*
 * Groups the data for one shop popup: its id, reach config, popup model, back-button and diversion
 * configs, and a timestamp. Every field is final and assigned once in the constructor with no null
 * checks or copying, so the bundle reflects later changes to any mutable object passed in.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.ReachCfgData;
import com.ss.android.ugc.aweme.ecommerce.ug.backbutton.BackButtonConfig;
import com.ss.android.ugc.aweme.ecommerce.ug.common.model.DiversionTargetResCfg;

/**
 * 商店弹窗包
 */
public final class ShopPopupBundle {
   public final String id;
   public final ReachCfgData reachConfig;
   public final ShopPopupModel popupModel;
   public final BackButtonConfig backButtonConfig;
   public final DiversionTargetResCfg diversionConfig;
   public final long timestamp;

   public ShopPopupBundle(
      final String id,
      final ReachCfgData reachConfig,
      final ShopPopupModel popupModel,
      final BackButtonConfig backButtonConfig,
      final DiversionTargetResCfg diversionConfig,
      final long timestamp
   ) {
      this.id = id;
      this.reachConfig = reachConfig;
      this.popupModel = popupModel;
      this.backButtonConfig = backButtonConfig;
      this.diversionConfig = diversionConfig;
      this.timestamp = timestamp;
   }
}
