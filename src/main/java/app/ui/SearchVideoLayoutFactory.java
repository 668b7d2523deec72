/*
 * Builds the view-node tree for a search video entry, rooted in a linear node, and returns it as a
 * LayoutRoot. Each node is created, given a binder and attached to a node made earlier, so parents
 * always come before their children. Only the root stays unattached, and it is passed to
 * LayoutRoot with a layout resource and the caller's RenderContext.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class SearchVideoLayoutFactory implements LayoutFactory {
    @Override
    public final LayoutRoot createLayout(RenderContext renderContext) {
        // The root has three children: node1, node2 and node18, which is attached last.
        ViewNode node = new LinearLayoutFactory2();
        node.binder = new VideoRootBinder2();
        ViewNode node1 = new PlainViewNode();
        node1.binder = new VideoTitleBinder3();
        node1.attachTo(node);
        ViewNode node2 = new PlainViewNode();
        node2.binder = new VideoAuthorBinder();
        node2.attachTo(node);
        // node3 is node2's only child and the widest parent here, with eight direct children from
        // node4 through node15.
        ViewNode node3 = new LinearLayoutFactory2();
        node3.binder = new VideoInfoBinder2();
        node3.attachTo(node2);
        // node4 is a relative-layout node holding two icon nodes with a text node between them.
        ViewNode node4 = new RelativeLayoutViewFactory2();
        node4.binder = new VideoCoverBinder();
        node4.attachTo(node3);
        ViewNode node5 = new TuxIconViewFactory();
        node5.binder = new VideoPlayBinder();
        node5.attachTo(node4);
        ViewNode node6 = new TuxTextViewFactory3();
        node6.binder = new VideoDurationBinder();
        node6.attachTo(node4);
        ViewNode node7 = new TuxIconViewFactory();
        node7.binder = new VideoControlBinder2();
        node7.attachTo(node4);
        ViewNode node8 = new PlainViewNode();
        node8.binder = new VideoTagBinder3();
        node8.attachTo(node3);
        ViewNode node9 = new GridNode();
        node9.binder = new VideoAvatarBinder2();
        node9.attachTo(node3);
        ViewNode node10 = new PlainViewNode();
        node10.binder = new VideoStatsBinder();
        node10.attachTo(node3);
        // node11 repeats that relative-layout pattern with a single icon child, node12.
        ViewNode node11 = new RelativeLayoutViewFactory2();
        node11.binder = new VideoOverlayBinder2();
        node11.attachTo(node3);
        ViewNode node12 = new TuxIconViewFactory();
        node12.binder = new VideoProgressBinder2();
        node12.attachTo(node11);
        ViewNode node13 = new PlainViewNode();
        node13.binder = new VideoBadgeBinder2();
        node13.attachTo(node3);
        ViewNode node14 = new ImageNode();
        node14.binder = new VideoButtonBinder();
        node14.attachTo(node3);
        // node15 is a linear group nested in node3 that holds a block node and a text node.
        ViewNode node15 = new LinearLayoutFactory2();
        node15.binder = new VideoActionGroupBinder();
        node15.attachTo(node3);
        ViewNode node16 = new BlockNode();
        node16.binder = new VideoIconBinder2();
        node16.attachTo(node15);
        ViewNode node17 = new TuxTextViewFactory3();
        node17.binder = new VideoDividerBinder();
        node17.attachTo(node15);
        ViewNode node18 = new TuxTextViewFactory3();
        node18.binder = new VideoFooterBinder2();
        node18.attachTo(node);
        LayoutRoot root = new LayoutRoot(R.layout.dc8, node, renderContext);
        return root;
    }
}
