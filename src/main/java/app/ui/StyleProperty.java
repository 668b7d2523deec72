/*
 * Singleton reference to StellarViewState's style; get casts the state and returns the field, and
 * the constructor passes owner, name and getter signature upward.
 */
package app.ui;

public final class StyleProperty extends StatePropertyReference{
   public static final StyleProperty INSTANCE = new StyleProperty();
   @Override
   public final Object get(Object state){
      return ((StellarViewState)state).style;
   }

   public StyleProperty(){
      super(StellarViewState.class, "style", "getStyle()Lcom/bytedance/pipo/stellar/base/resourceloader/StellarStyle;", 0);
   }
}
