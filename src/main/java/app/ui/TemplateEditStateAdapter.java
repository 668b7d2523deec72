/*
 * Passes a ProductDescView to FadeableView, adding nothing of its own.
 */
package app.ui;

public final class TemplateEditStateAdapter extends FadeableView<ProductDescView, BroadcastProductInfo> {
   public TemplateEditStateAdapter(ProductDescView view) {
      super(view);
   }
}
