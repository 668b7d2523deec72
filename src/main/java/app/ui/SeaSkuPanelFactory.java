/*
 * Builds the SKU panel as a hierarchy of view nodes, each given its own binder, and returns it
 * paired with a layout resource. Each node after f0 calls addChild with one earlier node, so the
 * order of creation must keep parents ahead of their children. Most content hangs under f2, which
 * holds nested groups through f5, f9, f10 and f11, while f24, f26 and f28 are later direct
 * children of f0. Only f0 links to nothing and is returned as the root.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class SeaSkuPanelFactory implements LayoutFactory {
  /**
   * A new hierarchy and new binders are built on every call; ctx is shared with the included
   * layout item and the result.
   */
  @Override
  public final LayoutResult createPanel(LayoutContext2 ctx) {
    ViewFactory f0 = new ContainerNode();
    f0.binder = new SeaSkuBinder1();
    ViewFactory f1 = new PlainViewNode();
    f1.binder = new SeaSkuBinder2();
    f1.addChild(f0);
    // f2 is the main content node, and thirteen nodes (f3 to f5, f8, f9 and f19 to f23) link
    // directly to it.
    ViewFactory f2 = new FrameViewNode();
    f2.binder = new SeaSkuBinder3();
    f2.addChild(f0);
    ViewFactory f3 = new PlainViewNode();
    f3.binder = new SeaSkuBinder4();
    f3.addChild(f2);
    ViewFactory f4 = new PlainViewNode();
    f4.binder = new SeaSkuBinder5();
    f4.addChild(f2);
    ViewFactory f5 = new FrameViewNode();
    f5.binder = new SeaSkuBinder6();
    f5.addChild(f2);
    ViewFactory f6 = new LabelViewNode();
    f6.binder = new SeaSkuBinder7();
    f6.addChild(f5);
    ViewFactory f7 = new ButtonNode();
    f7.binder = new SeaSkuBinder8();
    f7.addChild(f5);
    ViewFactory f8 = new ImageNode();
    f8.binder = new SeaSkuBinder9();
    f8.addChild(f2);
    // The chain f9 to f10 to f11 nests three levels deep; f12 to f14 sit under f11, and f15 to f18
    // sit under f10 beside it.
    ViewFactory f9 = new GroupNode();
    f9.binder = new SeaSkuBinder10();
    f9.addChild(f2);
    ViewFactory f10 = new FrameViewNode();
    f10.binder = new SeaSkuBinder11();
    f10.addChild(f9);
    ViewFactory f11 = new ContainerNode();
    f11.binder = new SeaSkuBinder12();
    f11.addChild(f10);
    ViewFactory f12 = new LabelViewNode();
    f12.binder = new SeaSkuBinder13();
    f12.addChild(f11);
    ViewFactory f13 = new ButtonNode();
    f13.binder = new SeaSkuBinder14();
    f13.addChild(f11);
    ViewFactory f14 = new LabelViewNode();
    f14.binder = new SeaSkuBinder15();
    f14.addChild(f11);
    ViewFactory f15 = new PlainViewNode();
    f15.binder = new SeaSkuBinder16();
    f15.addChild(f10);
    ViewFactory f16 = new PlainViewNode();
    f16.binder = new SeaSkuBinder17();
    f16.addChild(f10);
    ViewFactory f17 = new PlainViewNode();
    f17.binder = new SeaSkuBinder18();
    f17.addChild(f10);
    ViewFactory f18 = new PlainViewNode();
    f18.binder = new SeaSkuBinder19();
    f18.addChild(f10);
    ViewFactory f19 = new ButtonNode();
    f19.binder = new SeaSkuBinder20();
    f19.addChild(f2);
    ViewFactory f20 = new PriceNode();
    f20.binder = new SeaSkuBinder21();
    f20.addChild(f2);
    ViewFactory f21 = new ImageNode();
    f21.binder = new SeaSkuBinder22();
    f21.addChild(f2);
    // The variable's static type is LayoutItem, not ViewFactory. It is the only node here given a
    // viewId, which is set before its binder and link.
    LayoutItem f22 = new LayoutItem(R.layout.axo, "commerce_sea_sku_panel_bottom_promotion_include", ctx);
    f22.viewId = R.id.c5l;
    f22.binder = new SeaSkuBinder23();
    f22.addChild(f2);
    ViewFactory f23 = new PlainViewNode();
    f23.binder = new SeaSkuBinder24();
    f23.addChild(f2);
    // f24 and f26 each link to f0 and carry a single label child, so f25 and f27 must come after
    // them.
    ViewFactory f24 = new FrameViewNode();
    f24.binder = new SeaSkuBinder25();
    f24.addChild(f0);
    ViewFactory f25 = new LabelViewNode();
    f25.binder = new SeaSkuBinder26();
    f25.addChild(f24);
    ViewFactory f26 = new PlainViewNode();
    f26.binder = new SeaSkuBinder27();
    f26.addChild(f0);
    ViewFactory f27 = new LabelViewNode();
    f27.binder = new SeaSkuBinder28();
    f27.addChild(f26);
    // f28 is the last direct child of f0, created after every other branch.
    ViewFactory f28 = new ToastNode();
    f28.binder = new SeaSkuBinder29();
    f28.addChild(f0);

    // The returned layout id is separate from the axo resource used by f22.
    return new LayoutResult(R.layout.az3, f0, ctx);
  }
}
