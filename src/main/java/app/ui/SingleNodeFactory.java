/*
 * Builds a single EmbeddedViewFactoryP root with a CardHandler and returns it bound to a layout
 * resource and the given context.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class SingleNodeFactory implements LayoutFactory {
  @Override
  public final LayoutRoot createLayout(RenderContext context) {
    ViewNode root = new EmbeddedViewFactoryP();
    root.handler = new CardHandler();
    return new LayoutRoot(R.layout.f67, root, context);
  }
}
