/*
 * Context provider for MixShopVerticalAssem that exposes its widget layer manager as the page
 * state, its result list and its search parameter, each read at call time.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopVerticalAssem;
import com.ss.android.ugc.aweme.search.model.SearchResultParam;

public final class SearchContext3 implements MixShopContextProvider {
   public final MixShopVerticalAssem assem;

   public SearchContext3(MixShopVerticalAssem assem) {
      this.assem = assem;
   }

   @Override
   public final WidgetLayerManager getPageState() {
      return this.assem.widgetLayerManager;
   }

   @Override
   public final ItemListView getListView() {
      ItemListView resultList = this.assem.resultList;
      ItemListView listView = resultList;
      // An unset result list is reported as null.
      if (resultList == null) {
         listView = null;
      }

      return listView;
   }

   @Override
   public final SearchResultParam getSearchParam() {
      return this.assem.getSearchResultParam();
   }
}
