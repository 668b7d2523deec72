/*
 * Builds a fresh 55-node view tree for the sd layout on each call and wraps its root in a
 * LayoutRoot. Each node gets its own new binder and links by addChild to a node created earlier,
 * leaving node 1, which never links, as the single root. The tree has two deep branches: one
 * through the wrapper node 2 and one through the relative layout 20. A run of single nodes then
 * links straight to the root. Unlike the other providers, one node here also takes ctx and a
 * second layout resource at construction.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the view-node tree for {@code R.layout.sd}.
 */
public final class SdLayoutProvider implements LayoutFactory {
  @Override
  public final LayoutRoot buildLayout(RenderContext ctx) {
    // Node 1 is the root. Thirteen nodes link to it directly: 2, 19, 20 and 46 through 55.
    ContainerViewNode sdBinders1 = new ConstraintViewFactory();
    sdBinders1.binder = new SdBinder1();
    // Node 2 wraps the frame 3, and three branches then open under 3: the constraint node 4, the
    // plain node 8 and the group node 10.
    ContainerViewNode sdBinders2 = new SdWrapperViewFactory();
    sdBinders2.binder = new SdBinder2();
    sdBinders2.addChild(sdBinders1);
    ContainerViewNode sdBinders3 = new FrameViewNode();
    sdBinders3.binder = new SdBinder3();
    sdBinders3.addChild(sdBinders2);
    ContainerViewNode sdBinders4 = new ConstraintViewFactory();
    sdBinders4.binder = new SdBinder4();
    sdBinders4.addChild(sdBinders3);
    ContainerViewNode sdBinders5 = new ButtonNode();
    sdBinders5.binder = new SdBinder5();
    sdBinders5.addChild(sdBinders4);
    ContainerViewNode sdBinders6 = new ConstraintViewFactory();
    sdBinders6.binder = new SdBinder6();
    sdBinders6.addChild(sdBinders4);
    ContainerViewNode sdBinders7 = new LabelViewNode();
    sdBinders7.binder = new SdBinder7();
    sdBinders7.addChild(sdBinders6);
    ContainerViewNode sdBinders8 = new PlainViewNode();
    sdBinders8.binder = new SdBinder8();
    sdBinders8.addChild(sdBinders3);
    ContainerViewNode sdBinders9 = new SdItemViewFactory();
    sdBinders9.binder = new SdBinder9();
    sdBinders9.addChild(sdBinders8);
    // The group branch is the deepest. Node 13 reaches the root through 12, 11, 10, 3 and 2, six
    // links, so those five must stay declared above it.
    ContainerViewNode sdBinders10 = new SdGroupViewFactory();
    sdBinders10.binder = new SdBinder10();
    sdBinders10.addChild(sdBinders3);
    ContainerViewNode sdBinders11 = new ConstraintViewFactory();
    sdBinders11.binder = new SdBinder11();
    sdBinders11.addChild(sdBinders10);
    ContainerViewNode sdBinders12 = new ConstraintViewFactory();
    sdBinders12.binder = new SdBinder12();
    sdBinders12.addChild(sdBinders11);
    ContainerViewNode sdBinders13 = new SubEmojiViewFactory();
    sdBinders13.binder = new SdBinder13();
    sdBinders13.addChild(sdBinders12);
    ContainerViewNode sdBinders14 = new ButtonNode();
    sdBinders14.binder = new SdBinder14();
    sdBinders14.addChild(sdBinders12);
    ContainerViewNode sdBinders15 = new ImageNode();
    sdBinders15.binder = new SdBinder15();
    sdBinders15.addChild(sdBinders12);
    // Nodes 16, 17 and 18 link to 11 rather than 12, so 11 holds four nodes in all with 12.
    ContainerViewNode sdBinders16 = new OverlayViewFactory();
    sdBinders16.binder = new SdBinder16();
    sdBinders16.addChild(sdBinders11);
    ContainerViewNode sdBinders17 = new DividerComponentNode();
    sdBinders17.binder = new SdBinder17();
    sdBinders17.addChild(sdBinders11);
    ContainerViewNode sdBinders18 = new ImageNode();
    sdBinders18.binder = new SdBinder18();
    sdBinders18.addChild(sdBinders11);
    ContainerViewNode sdBinders19 = new ImageNode();
    sdBinders19.binder = new SdBinder19();
    sdBinders19.addChild(sdBinders1);
    // Node 20 has the most links below the root, ten: 21, 22, 25, 26, 27, 30, 31, 35, 39 and 42.
    ContainerViewNode sdBinders20 = new RelativeLayoutViewFactory2();
    sdBinders20.binder = new SdBinder20();
    sdBinders20.addChild(sdBinders1);
    ContainerViewNode sdBinders21 = new ButtonNode();
    sdBinders21.binder = new SdBinder21();
    sdBinders21.addChild(sdBinders20);
    ContainerViewNode sdBinders22 = new FrameViewNode();
    sdBinders22.binder = new SdBinder22();
    sdBinders22.addChild(sdBinders20);
    ContainerViewNode sdBinders23 = new ButtonNode();
    sdBinders23.binder = new SdBinder23();
    sdBinders23.addChild(sdBinders22);
    ContainerViewNode sdBinders24 = new TuxTextViewFactory3();
    sdBinders24.binder = new SdBinder24();
    sdBinders24.addChild(sdBinders22);
    ContainerViewNode sdBinders25 = new ButtonNode();
    sdBinders25.binder = new SdBinder25();
    sdBinders25.addChild(sdBinders20);
    ContainerViewNode sdBinders26 = new RecyclerViewFactory();
    sdBinders26.binder = new SdBinder26();
    sdBinders26.addChild(sdBinders20);
    ContainerViewNode sdBinders27 = new ConstraintViewFactory();
    sdBinders27.binder = new SdBinder27();
    sdBinders27.addChild(sdBinders20);
    ContainerViewNode sdBinders28 = new ImageNode();
    sdBinders28.binder = new SdBinder28();
    sdBinders28.addChild(sdBinders27);
    ContainerViewNode sdBinders29 = new LabelViewNode();
    sdBinders29.binder = new SdBinder29();
    sdBinders29.addChild(sdBinders27);
    ContainerViewNode sdBinders30 = new ButtonNode();
    sdBinders30.binder = new SdBinder30();
    sdBinders30.addChild(sdBinders20);
    // Frames 31, 35, 39 and 42 each hold a small group: a spinner and two buttons, a label and two
    // buttons, two headers, and three headers.
    ContainerViewNode sdBinders31 = new FrameViewNode();
    sdBinders31.binder = new SdBinder31();
    sdBinders31.addChild(sdBinders20);
    ContainerViewNode sdBinders32 = new SpinnerViewFactory();
    sdBinders32.binder = new SdBinder32();
    sdBinders32.addChild(sdBinders31);
    ContainerViewNode sdBinders33 = new ButtonNode();
    sdBinders33.binder = new SdBinder33();
    sdBinders33.addChild(sdBinders31);
    ContainerViewNode sdBinders34 = new ButtonNode();
    sdBinders34.binder = new SdBinder34();
    sdBinders34.addChild(sdBinders31);
    ContainerViewNode sdBinders35 = new FrameViewNode();
    sdBinders35.binder = new SdBinder35();
    sdBinders35.addChild(sdBinders20);
    ContainerViewNode sdBinders36 = new LabelViewNode();
    sdBinders36.binder = new SdBinder36();
    sdBinders36.addChild(sdBinders35);
    ContainerViewNode sdBinders37 = new ButtonNode();
    sdBinders37.binder = new SdBinder37();
    sdBinders37.addChild(sdBinders35);
    ContainerViewNode sdBinders38 = new ButtonNode();
    sdBinders38.binder = new SdBinder38();
    sdBinders38.addChild(sdBinders35);
    ContainerViewNode sdBinders39 = new FrameViewNode();
    sdBinders39.binder = new SdBinder39();
    sdBinders39.addChild(sdBinders20);
    ContainerViewNode sdBinders40 = new HeaderNode();
    sdBinders40.binder = new SdBinder40();
    sdBinders40.addChild(sdBinders39);
    ContainerViewNode sdBinders41 = new HeaderNode();
    sdBinders41.binder = new SdBinder41();
    sdBinders41.addChild(sdBinders39);
    ContainerViewNode sdBinders42 = new FrameViewNode();
    sdBinders42.binder = new SdBinder42();
    sdBinders42.addChild(sdBinders20);
    ContainerViewNode sdBinders43 = new HeaderNode();
    sdBinders43.binder = new SdBinder43();
    sdBinders43.addChild(sdBinders42);
    ContainerViewNode sdBinders44 = new HeaderNode();
    sdBinders44.binder = new SdBinder44();
    sdBinders44.addChild(sdBinders42);
    ContainerViewNode sdBinders45 = new HeaderNode();
    sdBinders45.binder = new SdBinder45();
    sdBinders45.addChild(sdBinders42);
    // From here to the end, every node links straight to the root.
    ContainerViewNode sdBinders46 = new ImageNode();
    sdBinders46.binder = new SdBinder46();
    sdBinders46.addChild(sdBinders1);
    ContainerViewNode sdBinders47 = new ImageNode();
    sdBinders47.binder = new SdBinder47();
    sdBinders47.addChild(sdBinders1);
    // Node 48 is the only node declared as a plain ContainerNode and built with arguments: a
    // second layout resource, R.layout.sc, a string and the same ctx. It is also the only node
    // given an explicit id, set before its binder and link.
    ContainerNode sdBinders48 = new ContainerNode(R.layout.sc, "av_layout_publish_header_add_extra", ctx);
    sdBinders48.id = R.id.lp9;
    sdBinders48.binder = new SdBinder48();
    sdBinders48.addChild(sdBinders1);
    ContainerViewNode sdBinders49 = new ImageNode();
    sdBinders49.binder = new SdBinder49();
    sdBinders49.addChild(sdBinders1);
    ContainerViewNode sdBinders50 = new HeaderNode();
    sdBinders50.binder = new SdBinder50();
    sdBinders50.addChild(sdBinders1);
    ContainerViewNode sdBinders51 = new LabelViewNode();
    sdBinders51.binder = new SdBinder51();
    sdBinders51.addChild(sdBinders1);
    ContainerViewNode sdBinders52 = new ImageNode();
    sdBinders52.binder = new SdBinder52();
    sdBinders52.addChild(sdBinders1);
    ContainerViewNode sdBinders53 = new PlainViewNode();
    sdBinders53.binder = new SdBinder53();
    sdBinders53.addChild(sdBinders1);
    ContainerViewNode sdBinders54 = new PlainViewNode();
    sdBinders54.binder = new SdBinder54();
    sdBinders54.addChild(sdBinders1);
    ContainerViewNode sdBinders55 = new SdTrailingViewFactory();
    sdBinders55.binder = new SdBinder55();
    sdBinders55.addChild(sdBinders1);
    // LayoutRoot receives the sd resource id, the root and ctx; ctx has already gone into node 48.
    return new LayoutRoot(
      R.layout.sd,
      sdBinders1,
      ctx
    );
  }
}
