/*
 * Constructs the node tree for R.layout.f5z and returns it with the context in a LayoutResult. The
 * frame root has three children: a layout item built from R.layout.f60 under the given name, a
 * frame, and a container that nests the rest. The deepest path runs root, vf4, vf6, vf7, vf8.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class SearchMixTreeFactory implements LayoutFactory {

    @Override
    public final LayoutResult buildTree(LayoutContext layoutContext) {
        ViewFactory rootVf = new FrameViewNode();
        rootVf.creator = new SearchMixCreatorA();

        // The header is a LayoutItem rather than a plain node, built from its own layout and the
        // shared context.
        ViewFactory childVf = new LayoutItem(R.layout.f60, "search_layout_search_mix_head", layoutContext);
        childVf.creator = new SearchMixCreatorB();
        childVf.setParent(rootVf);

        ViewFactory vf3 = new FrameViewNode();
        vf3.creator = new SearchMixCreatorC();
        vf3.setParent(rootVf);

        ViewFactory vf4 = new ContainerNode();
        vf4.creator = new SearchMixCreatorD();
        vf4.setParent(rootVf);

        ViewFactory vf5 = new ButtonNode();
        vf5.creator = new SearchMixCreatorE();
        vf5.setParent(vf4);

        // Container under vf4 that owns vf7, vf9 and vf10.
        ViewFactory vf6 = new ContainerNode();
        vf6.creator = new SearchMixCreatorF();
        vf6.setParent(vf4);

        ViewFactory vf7 = new ContainerViewNode();
        vf7.creator = new SearchMixCreatorG();
        vf7.setParent(vf6);

        ViewFactory vf8 = new BlockNode();
        vf8.creator = new SearchMixCreatorH();
        vf8.setParent(vf7);

        ViewFactory vf9 = new ButtonNode();
        vf9.creator = new SearchMixCreatorI();
        vf9.setParent(vf6);

        ViewFactory vf10 = new EmbeddedContentViewFactory();
        vf10.creator = new SearchMixCreatorJ();
        vf10.setParent(vf6);

        return new LayoutResult(R.layout.f5z, rootVf, layoutContext);
    }


}
