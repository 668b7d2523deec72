/*
 * Reads bottomMynaBannerState from a SeaPdpMainState through a singleton property reference whose
 * signature string gives the getter's JVM descriptor returning BottomMynaBannerState.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;

public final class SeaPdpMainMynaBannerProperty extends StatePropertyReference {
   public static final SeaPdpMainMynaBannerProperty INSTANCE = new SeaPdpMainMynaBannerProperty();

   public SeaPdpMainMynaBannerProperty() {
      super(SeaPdpMainState.class, "bottomMynaBannerState", "getBottomMynaBannerState()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/sea/vm/manager/popup/BottomMynaBannerState;", 0);
   }

   @Override
   public final Object get(Object state) {
      // Any argument that is not a SeaPdpMainState fails this cast with ClassCastException.
      return ((SeaPdpMainState)state).getBottomMynaBannerState();
   }
}
