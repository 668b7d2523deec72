/*
 * Registers the name showToast with PRIVATE access through final fields, leaving createMethod to a
 * subclass such as ShowToastMethodFactory.
 */
package app.ui;

public abstract class ShowToastBaseMethod extends BridgeMethodBase2 {
   @BridgeMethodInfo(
      name = "showToast",
      params = "",
      results = ""
   )
   public final String methodName = "showToast";
   public final AccessLevel access = AccessLevel.PRIVATE;

   @Override
   public final AccessLevel getAccess() {
      return this.access;
   }

   @Override
   public final String getName() {
      return this.methodName;
   }
}
