/*
 * Builds the node tree for R.layout.ak_ and returns it with the context in a LayoutResult. The
 * root is a RootNode with no creator of its own; three nodes hang from it, and the frame vf2 nests
 * another frame plus a button.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class SearchResultTreeFactory implements LayoutFactory {

    @Override
    public final LayoutResult buildTree(LayoutContext layoutContext) {
        RootNode rootNode = new RootNode();
        ViewFactory vf1 = new BlockNode();
        vf1.creator = new SearchResultCreatorA();
        vf1.setParent(rootNode);

        ViewFactory vf2 = new FrameViewNode();
        vf2.creator = new SearchResultCreatorB();
        vf2.setParent(rootNode);

        // Inner frame under vf2 holding one button and one block.
        ViewFactory vf3 = new FrameViewNode();
        vf3.creator = new SearchResultCreatorC();
        vf3.setParent(vf2);

        ViewFactory vf4 = new ButtonNode();
        vf4.creator = new SearchResultCreatorD();
        vf4.setParent(vf3);

        ViewFactory vf5 = new BlockNode();
        vf5.creator = new SearchResultCreatorE();
        vf5.setParent(vf3);

        ViewFactory vf6 = new ButtonNode();
        vf6.creator = new SearchResultCreatorF();
        vf6.setParent(vf2);

        ViewFactory vf7 = new AttrViewFactory();
        vf7.creator = new SearchResultCreatorG();
        vf7.setParent(rootNode);

        return new LayoutResult(R.layout.ak_, rootNode, layoutContext);
    }


}
