/*
 * Singleton property reference that reads the templateItemList list from a CoverExtract receiver;
 * get casts, so other types throw ClassCastException.
 */
package app.ui;

public final class TemplateItemListProperty extends PropertyReference {
   public static final TemplateItemListProperty INSTANCE = new TemplateItemListProperty();

   public TemplateItemListProperty() {
      super(CoverExtract.class, "templateItemList", "getTemplateItemList()Ljava/util/List;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((CoverExtract)receiver).templateItemList;
   }
}
