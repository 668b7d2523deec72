/*
 * Builds a small view-node tree: a root container with seven direct children, the last of which is
 * a frame holding an inline node and seven buttons. Each node receives its data object through the
 * factory field and is linked with setParent. The root is returned in a LayoutResult together with
 * the layout resource and the caller's context.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

// Builds the view-node tree for the aij layout.
public final class SimpleLayoutFactory implements LayoutFactory {
    /**
     * No node here carries ids, a spanSize or a LayoutItem; the context is used only for the
     * result.
     */
    @Override // app.ui.LayoutFactory
    public final LayoutResult createLayout(LayoutContext sc) {
        ViewFactory node = new ContainerNode();
        node.factory = new SimpleRootData();
        ViewFactory node2 = new BlockNode();
        node2.factory = new SimpleBlockData();
        node2.setParent(node);
        ViewFactory node3 = new ButtonNode();
        node3.factory = new SimpleFirstButtonData();
        node3.setParent(node);
        ViewFactory node4 = new RowNode();
        node4.factory = new SimpleRowData();
        node4.setParent(node);
        ViewFactory node5 = new ButtonNode();
        node5.factory = new SimpleSecondButtonData();
        node5.setParent(node);
        ViewFactory node6 = new LabelViewNode();
        node6.factory = new SimpleLabelData();
        node6.setParent(node);
        ViewFactory node7 = new ButtonNode();
        node7.factory = new SimpleThirdButtonData();
        node7.setParent(node);
        // This frame closes the root's children; every node created after it attaches to the
        // frame, first the inline node and then seven buttons.
        ViewFactory node8 = new FrameViewNode();
        node8.factory = new SimpleFrameData();
        node8.setParent(node);
        ViewFactory node112 = new InlineNode();
        node112.factory = new SimpleInlineData();
        node112.setParent(node8);
        ViewFactory node9 = new ButtonNode();
        node9.factory = new SimpleFrameFirstButtonData();
        node9.setParent(node8);
        ViewFactory node10 = new ButtonNode();
        node10.factory = new SimpleFrameSecondButtonData();
        node10.setParent(node8);
        ViewFactory node11 = new ButtonNode();
        node11.factory = new SimpleFrameThirdButtonData();
        node11.setParent(node8);
        ViewFactory node12 = new ButtonNode();
        node12.factory = new SimpleFrameFourthButtonData();
        node12.setParent(node8);
        ViewFactory node13 = new ButtonNode();
        node13.factory = new SimpleFrameFifthButtonData();
        node13.setParent(node8);
        ViewFactory node14 = new ButtonNode();
        node14.factory = new SimpleFrameSixthButtonData();
        node14.setParent(node8);
        ViewFactory node15 = new ButtonNode();
        node15.factory = new SimpleFrameSeventhButtonData();
        node15.setParent(node8);
        return new LayoutResult(R.layout.aij, node, sc);
    }
}
