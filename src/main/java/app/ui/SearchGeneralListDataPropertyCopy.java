/*
 * Property reference that reads searchGeneralListData from a SearchVisualTabState receiver. A
 * shared INSTANCE is provided, and the constructor records the owner class, property name and
 * getter signature.
 */
package app.ui;

public final class SearchGeneralListDataPropertyCopy extends PropertyReference {
   public static final SearchGeneralListDataPropertyCopy INSTANCE = new SearchGeneralListDataPropertyCopy();

   @Override
   public final Object get(Object receiver) {
      // A receiver of any other type makes this cast throw ClassCastException.
      return ((SearchVisualTabState) receiver).searchGeneralListData;
   }

   public SearchGeneralListDataPropertyCopy() {
      super(SearchVisualTabState.class, "searchGeneralListData",
            "getSearchGeneralListData()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
