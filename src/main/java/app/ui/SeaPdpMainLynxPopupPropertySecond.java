/*
 * Reads the same lynxPopupState property of SeaPdpMainState as SeaPdpMainLynxPopupProperty, with
 * matching constructor arguments and body, but as its own separate singleton instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;

public final class SeaPdpMainLynxPopupPropertySecond extends StatePropertyReference {
   public static final SeaPdpMainLynxPopupPropertySecond INSTANCE = new SeaPdpMainLynxPopupPropertySecond();

   public SeaPdpMainLynxPopupPropertySecond() {
      super(SeaPdpMainState.class, "lynxPopupState", "getLynxPopupState()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/vm/manager/popup/LynxPopupState;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((SeaPdpMainState)state).getLynxPopupState();
   }
}
