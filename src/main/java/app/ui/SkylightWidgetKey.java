/*
 * Singleton WidgetKey named "SkylightWidget", shared wherever that key is needed.
 */
package app.ui;

public final class SkylightWidgetKey extends WidgetKey {
   public static final SkylightWidgetKey INSTANCE = new SkylightWidgetKey();

   public SkylightWidgetKey() {
      super("SkylightWidget");
   }
}
