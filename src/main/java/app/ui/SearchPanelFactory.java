/*
 * Builds the search panel as a hierarchy of view nodes with one binder each and returns it paired
 * with a layout resource and ctx. Each node after f0 calls addChild with one earlier node. The
 * only child of f0 is f1. Most nodes sit under f2, and the creation order follows the hierarchy
 * depth first.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class SearchPanelFactory implements LayoutFactory {
  /**
   * Each call creates a new set of nodes and binders; only ctx is reused, by the layout item and
   * the result.
   */
  @Override
  public final LayoutResult createPanel(LayoutContext2 ctx) {
    // Unlike the other two panels, this one uses a FrameViewNode as its root.
    ViewFactory f0 = new FrameViewNode();
    f0.binder = new SearchBinder1();
    ViewFactory f1 = new PlainViewNode();
    f1.binder = new SearchBinder2();
    f1.addChild(f0);
    // f2 is the main node and takes seven direct children (f3, f5, f14 to f17 and f19).
    ViewFactory f2 = new CardNode();
    f2.binder = new SearchBinder3();
    f2.addChild(f1);
    ViewFactory f3 = new RowNode();
    f3.binder = new SearchBinder4();
    f3.addChild(f2);
    ViewFactory f4 = new FrameViewNode();
    f4.binder = new SearchBinder5();
    f4.addChild(f3);
    ViewFactory f5 = new BannerNode();
    f5.binder = new SearchBinder6();
    f5.addChild(f2);
    // f6 holds seven children (f7 to f13), the largest group in this panel, including the inflated
    // status item and a progress node.
    ViewFactory f6 = new PlainViewNode();
    f6.binder = new SearchBinder7();
    f6.addChild(f5);
    ViewFactory f7 = new TagNode();
    f7.binder = new SearchBinder8();
    f7.addChild(f6);
    ViewFactory f8 = new DividerNode();
    f8.binder = new SearchBinder9();
    f8.addChild(f6);
    ViewFactory f9 = new ActionNode2();
    f9.binder = new SearchBinder10();
    f9.addChild(f6);
    ViewFactory f10 = new FrameViewNode();
    f10.binder = new SearchBinder11();
    f10.addChild(f6);
    // This is the only node built from a layout resource, with a string name and the caller's ctx.
    ViewFactory f11 = new LayoutItem(R.layout.f8j, "search_tux_status_view_parent", ctx);
    f11.binder = new SearchBinder12();
    f11.addChild(f6);
    ViewFactory f12 = new ProgressNode();
    f12.binder = new SearchBinder13();
    f12.addChild(f6);
    ViewFactory f13 = new PlainViewNode();
    f13.binder = new SearchBinder14();
    f13.addChild(f6);
    ViewFactory f14 = new StatusNode();
    f14.binder = new SearchBinder15();
    f14.addChild(f2);
    ViewFactory f15 = new PlainViewNode();
    f15.binder = new SearchBinder16();
    f15.addChild(f2);
    ViewFactory f16 = new PlainViewNode();
    f16.binder = new SearchBinder17();
    f16.addChild(f2);
    // Of the two StatusNode siblings, only f17 has a child of its own (f18).
    ViewFactory f17 = new StatusNode();
    f17.binder = new SearchBinder18();
    f17.addChild(f2);
    ViewFactory f18 = new PlainViewNode();
    f18.binder = new SearchBinder19();
    f18.addChild(f17);
    ViewFactory f19 = new PlainViewNode();
    f19.binder = new SearchBinder20();
    f19.addChild(f2);
    ViewFactory f20 = new ImageNode();
    f20.binder = new SearchBinder21();
    f20.addChild(f19);
    ViewFactory f21 = new ImageNode();
    f21.binder = new SearchBinder22();
    f21.addChild(f19);
    // f22 and f23 link to f1, not f2, so they come after the entire f2 subtree.
    ViewFactory f22 = new SpaceViewNode();
    f22.binder = new SearchBinder23();
    f22.addChild(f1);
    ViewFactory f23 = new SpaceViewNode();
    f23.binder = new SearchBinder24();
    f23.addChild(f1);

    return new LayoutResult(R.layout.f1m, f0, ctx);
  }
}
