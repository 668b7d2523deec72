/*
 * Builds the node tree for R.layout.anc and returns it with the context in a LayoutResult. A
 * container root holds five children; the first, a BinaryDataSource node, nests three buttons, and
 * the rest are leaves.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ShopEntryTreeFactory implements LayoutFactory {

    @Override
    public final LayoutResult buildTree(LayoutContext layoutContext) {
        ViewFactory rootVf = new ContainerNode();
        rootVf.creator = new ShopEntryCreatorA();

        // Same first-branch shape as ShopDetailTreeFactory, but here the last two buttons use
        // ShopEntryCreatorD and E instead of ShopDetail creators.
        ViewFactory childVf = new BinaryDataSource();
        childVf.creator = new ShopEntryCreatorB();
        childVf.setParent(rootVf);

        ViewFactory vf3 = new ButtonNode();
        vf3.creator = new ShopEntryCreatorC();
        vf3.setParent(childVf);

        ViewFactory vf4 = new ButtonNode();
        vf4.creator = new ShopEntryCreatorD();
        vf4.setParent(childVf);

        ViewFactory vf5 = new ButtonNode();
        vf5.creator = new ShopEntryCreatorE();
        vf5.setParent(childVf);

        // Four leaf nodes attached directly to the root: a plain node, a clip, a custom node and
        // an image.
        ViewFactory vf6 = new PlainViewNode();
        vf6.creator = new ShopEntryCreatorF();
        vf6.setParent(rootVf);

        ViewFactory vf7 = new ClipNode();
        vf7.creator = new ShopEntryCreatorG();
        vf7.setParent(rootVf);

        ViewFactory vf8 = new CustomViewFactory();
        vf8.creator = new ShopEntryCreatorH();
        vf8.setParent(rootVf);

        ViewFactory vf9 = new ImageNode();
        vf9.creator = new ShopEntryCreatorI();
        vf9.setParent(rootVf);

        return new LayoutResult(R.layout.anc, rootVf, layoutContext);
    }


}
