/*
 * Property reference that reads searchGeneralListData from a SearchVisualTabState receiver. A
 * shared INSTANCE is provided, and the constructor records the owner class, property name and
 * getter signature.
 */
package app.ui;

public final class SearchGeneralListDataProperty extends PropertyReference {
   public static final SearchGeneralListDataProperty INSTANCE = new SearchGeneralListDataProperty();

   @Override
   public final Object get(Object receiver) {
      // A receiver that is not a SearchVisualTabState makes this cast throw ClassCastException.
      return ((SearchVisualTabState) receiver).searchGeneralListData;
   }

   public SearchGeneralListDataProperty() {
      super(SearchVisualTabState.class, "searchGeneralListData",
            "getSearchGeneralListData()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
