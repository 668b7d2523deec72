/*
 * Reads lynxPopupState from a SeaPdpMainState through a singleton property reference whose
 * signature string names the LynxPopupState getter.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;

public final class SeaPdpMainLynxPopupProperty extends StatePropertyReference {
   public static final SeaPdpMainLynxPopupProperty INSTANCE = new SeaPdpMainLynxPopupProperty();

   public SeaPdpMainLynxPopupProperty() {
      super(SeaPdpMainState.class, "lynxPopupState", "getLynxPopupState()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/vm/manager/popup/LynxPopupState;", 0);
   }

   @Override
   public final Object get(Object state) {
      // Any argument that is not a SeaPdpMainState fails this cast with ClassCastException.
      return ((SeaPdpMainState)state).getLynxPopupState();
   }
}
