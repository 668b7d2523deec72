/*
 * Builds a new 19-node render tree on every call, each node with its own binder, and returns the
 * root in a LayoutRoot with a layout resource id and the caller's RenderContext. The node types
 * and nesting match AlternateFeedLayoutProvider's tree, with one difference: here the root has
 * only two children, attrView and linearLayout, and no GenericViewFactory. Parents keep named
 * variables until their children are attached, while leaves share the reused node variable.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class SecondaryFeedLayoutProvider implements LayoutFactory {
    @Override
    public final LayoutRoot createLayout(RenderContext ctx) {
        // Each node gets its binder and is then attached to its parent node.
        RenderNode root = new TopSpaceInterceptLayoutFactory();
        root.binder = new SecondaryFeedBinder1();
        // attrView becomes the parent of seven nodes below: both containers, a plain container,
        // the clip node, the primary view, iconContainer and tagContainer.
        RenderNode attrView = new AttrViewFactory();
        attrView.binder = new SecondaryFeedBinder2();
        attrView.attachTo(root);
        RenderNode firstContainer = new ContainerNode();
        firstContainer.binder = new SecondaryFeedBinder3();
        firstContainer.attachTo(attrView);
        // Leaves reuse node. A node that later receives children needs its own variable so that
        // the reference passed to attachTo is not overwritten.
        RenderNode node = new ContainerNode();
        node.binder = new SecondaryFeedBinder4();
        node.attachTo(firstContainer);
        RenderNode secondContainer = new ContainerNode();
        secondContainer.binder = new SecondaryFeedBinder5();
        secondContainer.attachTo(attrView);
        node = new ContainerNode();
        node.binder = new SecondaryFeedBinder6();
        node.attachTo(secondContainer);
        node = new ContainerNode();
        node.binder = new SecondaryFeedBinder7();
        node.attachTo(attrView);
        node = new ClipNode();
        node.binder = new SecondaryFeedBinder8();
        node.attachTo(attrView);
        node = new PrimaryViewFactory();
        node.binder = new SecondaryFeedBinder9();
        node.attachTo(attrView);
        RenderNode iconContainer = new ContainerNode();
        iconContainer.binder = new SecondaryFeedBinder10();
        iconContainer.attachTo(attrView);
        node = new IconTreeNode();
        node.binder = new SecondaryFeedBinder11();
        node.attachTo(iconContainer);
        // textContainer ends the deepest path: root, attrView, iconContainer, textContainer, then
        // the text view.
        RenderNode textContainer = new ContainerNode();
        textContainer.binder = new SecondaryFeedBinder12();
        textContainer.attachTo(iconContainer);
        node = new TuxTextViewFactory();
        node.binder = new SecondaryFeedBinder13();
        node.attachTo(textContainer);
        RenderNode tagContainer = new ContainerNode();
        tagContainer.binder = new SecondaryFeedBinder14();
        tagContainer.attachTo(attrView);
        node = new TuxTextViewFactory();
        node.binder = new SecondaryFeedBinder15();
        node.attachTo(tagContainer);
        node = new ContainerNode();
        node.binder = new SecondaryFeedBinder16();
        node.attachTo(tagContainer);
        // linearLayout attaches straight to root after the whole attrView subtree and holds an
        // icon view and a text view.
        RenderNode linearLayout = new LinearLayoutFactory();
        linearLayout.binder = new SecondaryFeedBinder17();
        linearLayout.attachTo(root);
        node = new TuxIconViewFactory();
        node.binder = new SecondaryFeedBinder18();
        node.attachTo(linearLayout);
        node = new TuxTextViewFactory();
        node.binder = new SecondaryFeedBinder19();
        node.attachTo(linearLayout);

        // Binder classes run from 1 on the root to 19, in the order the nodes are created.
        return new LayoutRoot(R.layout.f71, root, ctx);
    }
}
