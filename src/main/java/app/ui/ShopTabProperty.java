/*
 * Shared object returning the shopTab EcInboxTabData of a FragmentSwitchState; it works like
 * CreatorTabProperty but reads the other field.
 */
package app.ui;

public final class ShopTabProperty extends PropertyReference {
   public static final ShopTabProperty INSTANCE = new ShopTabProperty();

   @Override
   public  Object get(Object state) {
      return ((FragmentSwitchState)state).shopTab;
   }

   public ShopTabProperty() {
      super(FragmentSwitchState.class, "shopTab", "getShopTab()Lcom/ss/android/ugc/aweme/ecommerce/base/messagecenter/EcInboxTabData;", 0);
   }
}
