/*
 * Connects mix-navigation events to the static popup listener on ShopTabOverlayActivity: attach,
 * detach and finish do nothing, and both navigation callbacks forward schema and open type when a
 * listener is set. Each reads the static field into a local first, so the null check and the call
 * use the same reference.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.ecommerce.ug.popup.view.ShopTabOverlayActivity;

public final class ShopOverlayCallbacks implements MixNavigationCallback {
   @Override
   public void onAttachFragment(final Fragment fragment) {
   }

   @Override
   public void onDetachFragment(final Fragment fragment) {
   }

   @Override
   public void onFinish() {
   }

   @Override
   public void onNavigate(final String schema, final String openType) {
      final PopupEventListener listener = ShopTabOverlayActivity.popupEventListener;
      if (listener != null) {
         listener.onNavigate(schema, openType);
      }

      // Clearing happens whether or not a listener was present, so a listener receives at most one
      // onNavigate; onNavigateBack leaves it in place.
      ShopTabOverlayActivity.popupEventListener = null;
   }

   @Override
   public void onNavigateBack(final String schema, final String openType) {
      final PopupEventListener listener = ShopTabOverlayActivity.popupEventListener;
      if (listener != null) {
         listener.onNavigateBack(schema, openType);
      }

   }
}
