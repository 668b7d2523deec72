/*
 * Describes ShopMallMixState.shoppingCartCard as a property reference: the constructor records the
 * owner class, name and getter signature, and get reads the field from a state object. INSTANCE is
 * a shared ready-made instance.
 */
package app.ui;

public final class ShoppingCartCardProperty extends PropertyReference {
   public static final ShoppingCartCardProperty INSTANCE = new ShoppingCartCardProperty();

   public ShoppingCartCardProperty() {
      super(ShopMallMixState.class, "shoppingCartCard",
      "getShoppingCartCard()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   @Override
   public final Object get(Object state) {
      // A state that is not a ShopMallMixState throws ClassCastException.
      return ((ShopMallMixState)state).shoppingCartCard;
   }
}
