/*
 * Reads the int loadingStatus of a SeaPdpMainState through a singleton property reference, boxing
 * it for the Object-typed get.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;

public final class SeaPdpMainLoadingStatusProperty extends StatePropertyReference {
   public static final SeaPdpMainLoadingStatusProperty INSTANCE = new SeaPdpMainLoadingStatusProperty();

   public SeaPdpMainLoadingStatusProperty() {
      super(SeaPdpMainState.class, "loadingStatus", "getLoadingStatus()I", 0);
   }

   @Override
   public final Object get(Object state) {
      return Integer.valueOf(((SeaPdpMainState)state).getLoadingStatus());
   }
}
