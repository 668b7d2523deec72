/*
 * Wraps a page fragment so a route URL can be parsed into page args, stored on the fragment's view
 * model, and followed by a page request.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.pipo.stellar.base.page.StellarPageFragment;
import com.bytedance.pipo.stellar.base.page.StellarPageViewModel;

public final class StellarPageHelper{
   public static final int DEFAULT_VALUE = 0;
   public final Fragment fragment;
   public StellarPageHelper(StellarPageFragment pageFragment){
      super();
      this.fragment = pageFragment;
   }

   /**
    * A fragment that is not a StellarPageFragment makes this a no-op. Params are set before
    * requestPage so the request sees them; an unparsable URL still triggers the request, after
    * null params are set.
    */
   public final void applyRouteParams(String url){
      Fragment current = this.fragment;
      if(!(current instanceof StellarPageFragment)){
         current = null;
      }

      StellarPageFragment pageFragment = (StellarPageFragment)current;
      if(pageFragment != null){
         AssemVMLazy lazy = pageFragment.viewModelLazy;
         StellarPageViewModel viewModel = (StellarPageViewModel)lazy.getValue();
         viewModel.setPageParams(PageRegistry4.parsePageInfo(url));
         viewModel.requestPage(null);
      }
   }
}
