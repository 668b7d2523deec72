/*
 * Builds the node tree for R.layout.aka under a RootNode, which gets no creator here, and returns
 * it in a LayoutResult. The shape matches SearchResultTreeFactory node for node: a block, a frame
 * and an attribute node under the root, with the frame nesting another frame and a button.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class SearchResultAltTreeFactory implements LayoutFactory {

    @Override
    public final LayoutResult buildTree(LayoutContext layoutContext) {
        RootNode rootNode = new RootNode();
        ViewFactory vf1 = new BlockNode();
        vf1.creator = new SearchResultAltCreatorA();
        vf1.setParent(rootNode);

        ViewFactory vf2 = new FrameViewNode();
        vf2.creator = new SearchResultAltCreatorB();
        vf2.setParent(rootNode);

        ViewFactory vf3 = new FrameViewNode();
        // Uses SearchResultCreatorC, the same creator class that the matching node in
        // SearchResultTreeFactory gets.
        vf3.creator = new SearchResultCreatorC();
        vf3.setParent(vf2);

        ViewFactory vf4 = new ButtonNode();
        vf4.creator = new SearchResultAltCreatorD();
        vf4.setParent(vf3);

        ViewFactory vf5 = new BlockNode();
        vf5.creator = new SearchResultAltCreatorE();
        vf5.setParent(vf3);

        ViewFactory vf6 = new ButtonNode();
        vf6.creator = new SearchResultAltCreatorF();
        vf6.setParent(vf2);

        ViewFactory vf7 = new AttrViewFactory();
        vf7.creator = new SearchResultAltCreatorG();
        vf7.setParent(rootNode);

        return new LayoutResult(R.layout.aka, rootNode, layoutContext);
    }


}
