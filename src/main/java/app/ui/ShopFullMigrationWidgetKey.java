/*
 * Singleton WidgetKey named "ShopFullMigrationWidget", a shared identity for that widget.
 */
package app.ui;

public final class ShopFullMigrationWidgetKey extends WidgetKey {
   public static final ShopFullMigrationWidgetKey INSTANCE = new ShopFullMigrationWidgetKey();

   public ShopFullMigrationWidgetKey() {
      super("ShopFullMigrationWidget");
   }
}
