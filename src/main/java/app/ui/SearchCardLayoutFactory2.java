/*
 * Builds the view-node tree for one search card and wraps it in a LayoutRoot. createLayout creates
 * each node, sets its binder, then attaches it to a node made earlier, so every parent exists
 * before its children. The root node is never attached; instead it is handed to LayoutRoot
 * together with a layout resource and the caller's RenderContext.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class SearchCardLayoutFactory2 implements LayoutFactory {
    @Override
    public final LayoutRoot createLayout(RenderContext renderContext) {
        ViewNode node = new ConstraintViewFactory();
        node.binder = new RootBinder2();
        ViewNode node1 = new TuxIconViewFactory();
        node1.binder = new ContainerNode3Binder();
        node1.attachTo(node);
        ViewNode node2 = new LinearLayoutFactory2();
        node2.binder = new LinearBinder();
        node2.attachTo(node);
        // node3 sits inside node2 and takes the next four nodes: two icon nodes with two text
        // nodes between them.
        ViewNode node3 = new LinearLayoutFactory2();
        node3.binder = new StatsBinder();
        node3.attachTo(node2);
        ViewNode node4 = new TuxIconViewFactory();
        node4.binder = new FrameBinder();
        node4.attachTo(node3);
        ViewNode node5 = new TuxTextViewFactory3();
        node5.binder = new CoverBinder();
        node5.attachTo(node3);
        ViewNode node6 = new TuxTextViewFactory3();
        node6.binder = new StatsLabelBinder();
        node6.attachTo(node3);
        ViewNode node7 = new TuxIconViewFactory();
        node7.binder = new CoverIconBinder();
        node7.attachTo(node3);
        ViewNode node8 = new LinearLayoutFactory2();
        node8.binder = new DescriptionBinder();
        node8.attachTo(node2);
        // node9 nests inside node8 and holds the two text nodes that follow, while node12 is
        // node8's other child.
        ViewNode node9 = new LinearLayoutFactory2();
        node9.binder = new MetaBinder();
        node9.attachTo(node8);
        ViewNode node10 = new TuxTextViewFactory3();
        node10.binder = new TimeBinder();
        node10.attachTo(node9);
        ViewNode node11 = new TuxTextViewFactory3();
        node11.binder = new BadgeBinder2();
        node11.attachTo(node9);
        ViewNode node12 = new HeaderNode();
        node12.binder = new ActionBinder2();
        node12.attachTo(node8);
        LayoutRoot root = new LayoutRoot(R.layout.ar2, node, renderContext);
        return root;
    }
}
