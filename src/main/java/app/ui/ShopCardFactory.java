/*
 * Builds the shop card per call: a constraint root with OverlayRootBinder and five children, two
 * icons, two text nodes and one image, each given a new binder and passed the root through
 * addChild.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ShopCardFactory implements LayoutFactory {
  @Override
  public final LayoutRoot create(RenderContext context) {
    ViewNode n0 = new ConstraintViewFactory();
    n0.binder = new OverlayRootBinder();

    ViewNode n1 = new TuxIconViewFactory();
    n1.binder = new ShopCloseBinder();
    n1.addChild(n0);

    ViewNode n2 = new TuxTextViewFactory();
    n2.binder = new ShopCartButtonBinder();
    n2.addChild(n0);

    ViewNode n3 = new SimpleImageNode();
    n3.binder = new ShopImageBinder();
    n3.addChild(n0);

    ViewNode n4 = new TuxTextViewFactory();
    n4.binder = new ShopPriceBinder();
    n4.addChild(n0);

    ViewNode n5 = new TuxIconViewFactory();
    n5.binder = new ShopExpandBinder();
    n5.addChild(n0);

    // Returned with R.layout.b4l.
    return new LayoutRoot(R.layout.b4l, n0, context);
  }
}
