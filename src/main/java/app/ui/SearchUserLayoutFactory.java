/*
 * Builds the view-node tree for a search user entry and returns it as a LayoutRoot. Every node is
 * a ViewNode subclass that is created, given a binder and attached to an earlier node. No
 * ContainerNode is built here, so renderContext is used only in the LayoutRoot constructor.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class SearchUserLayoutFactory implements LayoutFactory {
    @Override
    public final LayoutRoot createLayout(RenderContext renderContext) {
        // The root has just two children: node1, which carries nearly all content, and node20,
        // which is attached last.
        ViewNode node = new ConstraintViewFactory();
        node.binder = new OverlayRootBinder();
        ViewNode node1 = new ConstraintViewFactory();
        node1.binder = new UserHeaderBinder();
        node1.attachTo(node);
        ViewNode node2 = new BlockNode();
        node2.binder = new UserNameBinder2();
        node2.attachTo(node1);
        // node3 is the inner group under node1. It takes four text nodes, a divider, the linear
        // group node9 and a final text node16.
        ViewNode node3 = new ConstraintViewFactory();
        node3.binder = new UserBodyBinder();
        node3.attachTo(node1);
        ViewNode node4 = new TuxTextViewFactory3();
        node4.binder = new UserAvatarBinder();
        node4.attachTo(node3);
        ViewNode node5 = new TuxTextViewFactory3();
        node5.binder = new UserFollowBinder();
        node5.attachTo(node3);
        ViewNode node6 = new TuxTextViewFactory3();
        node6.binder = new UserStatsBinder();
        node6.attachTo(node3);
        ViewNode node7 = new TuxTextViewFactory3();
        node7.binder = new UserBadgeBinder();
        node7.attachTo(node3);
        ViewNode node8 = new DividerComponentNode();
        node8.binder = new UserDividerBinder();
        node8.attachTo(node3);
        // node9 gets six children: two block nodes, two text nodes, an image node and an icon
        // node.
        ViewNode node9 = new LinearLayoutFactory2();
        node9.binder = new UserActionBinder();
        node9.attachTo(node3);
        ViewNode node10 = new BlockNode();
        node10.binder = new UserLikeBinder();
        node10.attachTo(node9);
        ViewNode node11 = new BlockNode();
        node11.binder = new UserShareBinder();
        node11.attachTo(node9);
        ViewNode node12 = new TuxTextViewFactory3();
        node12.binder = new UserCommentBinder();
        node12.attachTo(node9);
        ViewNode node13 = new TuxTextViewFactory3();
        node13.binder = new UserSpacerBinder();
        node13.attachTo(node9);
        ViewNode node14 = new ImageNode();
        node14.binder = new UserButtonBinder();
        node14.attachTo(node9);
        ViewNode node15 = new IconNode();
        node15.binder = new UserIconBinder();
        node15.attachTo(node9);
        ViewNode node16 = new TuxTextViewFactory3();
        node16.binder = new UserTagBinder();
        node16.attachTo(node3);
        // After node3's subtree is complete, three more nodes attach straight to node1: a frame
        // node and two text nodes.
        ViewNode node17 = new FrameViewNode();
        node17.binder = new UserAvatarFrameBinder();
        node17.attachTo(node1);
        ViewNode node18 = new TuxTextViewFactory3();
        node18.binder = new UserOverlayBinder();
        node18.attachTo(node1);
        ViewNode node19 = new TuxTextViewFactory3();
        node19.binder = new UserProgressBinder();
        node19.attachTo(node1);
        // node20 attaches to the root rather than to node1, which makes it a sibling of node1.
        ViewNode node20 = new ImageNode();
        node20.binder = new UserFooterBinder();
        node20.attachTo(node);
        LayoutRoot root = new LayoutRoot(R.layout.b0p, node, renderContext);
        return root;
    }
}
