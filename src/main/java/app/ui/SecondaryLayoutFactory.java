/*
 * Builds a RelativeLayout-based node tree for R.layout.f5y and returns it in a LayoutRoot. Root
 * has two direct children: headerLay and the RecyclerViewFactory node named selections. headerLay
 * holds four branches: priceLayout, frontCoverHint, integralLay and lockLay. Each node is linked
 * by calling addChild with a previously declared node, and each gets its own SecondaryBinder
 * instance in declaration order.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the view node tree of the {@code R.layout.f5y} layout.
 */
public final class SecondaryLayoutFactory implements LayoutFactory {
  /**
   * Keeps no fields, so each call allocates an independent tree and set of binders.
   */
  @Override
  public LayoutRoot buildLayout(RenderContext ctx) {
    // Level 0 - Root
    ViewNode root = new RelativeLayoutViewFactory2();
    root.binder = new SecondaryBinder1();
    // Level 1 - Root's children
    ViewNode headerLay = new RelativeLayoutViewFactory2();
    headerLay.binder = new SecondaryBinder2();
    headerLay.addChild(root);
    // Level 2 - headerLay's children
    ViewNode priceLayout = new RelativeLayoutViewFactory2();
    priceLayout.binder = new SecondaryBinder3();
    // priceLayout is the first of the four branches wired under headerLay. It gets four leaves: an
    // image, two text nodes and an icon node.
    priceLayout.addChild(headerLay);
    // Level 3 - priceLayout's children
    ViewNode introduce = new SmartImageViewFactory();
    introduce.binder = new SecondaryBinder4();
    introduce.addChild(priceLayout);

    // Level 3
    ViewNode introLayout = new TuxTextViewFactory3();
    introLayout.binder = new SecondaryBinder5();
    introLayout.addChild(priceLayout);

    // Level 3
    ViewNode serveNumber = new TuxTextViewFactory3();
    serveNumber.binder = new SecondaryBinder6();
    serveNumber.addChild(priceLayout);

      // Level 3
    ViewNode introduceLocked = new IconTreeNode();
    introduceLocked.binder = new SecondaryBinder7();
    introduceLocked.addChild(priceLayout);

    // Level 2
    ViewNode frontCoverHint = new FrameViewFactory9();
    frontCoverHint.binder = new SecondaryBinder8();
    frontCoverHint.addChild(headerLay);

    // Level 3
    ViewNode hintText = new ViewFactory76();
    hintText.binder = new SecondaryBinder9();
    // hintText is the only child of frontCoverHint, three levels below root.
    hintText.addChild(frontCoverHint);

    // Level 2
    ViewNode integralLay = new RelativeLayoutViewFactory2();
    integralLay.binder = new SecondaryBinder10();
    integralLay.addChild(headerLay);

    // Level 3 - LinearLayout
    ViewNode introLayoutLinear  = new LinearLayoutFactory2();
    introLayoutLinear.binder = new SecondaryBinder11();
    introLayoutLinear.addChild(integralLay);

    // Level 4 - LinearLayout's children
    ViewNode integralTV = new TuxTextViewFactory3();
    integralTV.binder = new SecondaryBinder12();
    integralTV.addChild(introLayoutLinear);

    // Level 4
    ViewNode integralBtn = new TuxTextViewFactory3();
    integralBtn.binder = new SecondaryBinder13();
    integralBtn.addChild(introLayoutLinear);

    // Level 2  - headerLay's children
    ViewNode lockLay = new RelativeLayoutViewFactory2();
    lockLay.binder = new SecondaryBinder14();
    // lockLay follows the same shape as integralLay, a RelativeLayout wrapping a LinearLayout, but
    // the inner layout has a single text child, dramaActiveTV.
    lockLay.addChild(headerLay);

    // Level 3 - LinearLayout
    ViewNode lockLayLinear  = new LinearLayoutFactory2();
    lockLayLinear.binder = new SecondaryBinder15();
    lockLayLinear.addChild(lockLay);

    // Level 4
    ViewNode dramaActiveTV = new TuxTextViewFactory3();
    dramaActiveTV.binder = new SecondaryBinder16();
    dramaActiveTV.addChild(lockLayLinear);

    // Level 1 - Root's children
    ViewNode selections = new RecyclerViewFactory();
    selections.binder = new SecondaryBinder17();
    // selections is declared only after the whole headerLay subtree is wired, so it is root's
    // second and last direct child.
    selections.addChild(root);

    // Build and return the layout
    return new LayoutRoot(R.layout.f5y,root,ctx);
  }
}
