/*
 * Reads the bottomBarVO value out of a SeaPdpMainState through a single shared property reference,
 * INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;

public final class SeaPdpMainBottomBarProperty extends StatePropertyReference {
   public static final SeaPdpMainBottomBarProperty INSTANCE = new SeaPdpMainBottomBarProperty();

   public SeaPdpMainBottomBarProperty() {
      super(SeaPdpMainState.class, "bottomBarVO", "getBottomBarVO()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/module/common/BottomBarVO;", 0);
   }

   @Override
   public final Object get(Object state) {
      // Any argument that is not a SeaPdpMainState fails this cast with ClassCastException.
      return ((SeaPdpMainState)state).getBottomBarVO();
   }
}
