/*
 * Builds a RootNode, left without a binder here, plus two block nodes and a tab node, each passed
 * the root through addChild, and returns it with R.layout.bp8.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class StickerPickerFactory implements LayoutFactory {
  @Override
  public final LayoutRoot create(RenderContext context) {
    ViewNode n0 = new RootNode();

    ViewNode n1 = new BlockNode();
    n1.binder = new PagerBinder();
    n1.addChild(n0);

    ViewNode n2 = new TabViewNode();
    n2.binder = new DefaultTabBinder();
    n2.addChild(n0);

    ViewNode n3 = new BlockNode();
    n3.binder = new StickerPanelBinder();
    n3.addChild(n0);

    return new LayoutRoot(R.layout.bp8, n0, context);
  }
}
