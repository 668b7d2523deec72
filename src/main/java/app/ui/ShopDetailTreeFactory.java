/*
 * Builds the node tree for R.layout.azj and returns it in a LayoutResult with the context. The
 * container root and the first branch reuse ShopEntryCreatorA, B and C from the shop entry tree,
 * while the remaining nodes use ShopDetail creators. Eight nodes attach directly to the root, and
 * only the first of them has children.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ShopDetailTreeFactory implements LayoutFactory {

    @Override
    public final LayoutResult buildTree(LayoutContext layoutContext) {
        ViewFactory rootVf = new ContainerNode();
        rootVf.creator = new ShopEntryCreatorA();

        {
            // The braces only limit the scope of the names vf1, vf3, vf4 and vf5, so later code
            // cannot refer to them.
            ViewFactory vf1 = new BinaryDataSource();
            vf1.creator = new ShopEntryCreatorB();
            vf1.setParent(rootVf);

            ViewFactory vf3 = new ButtonNode();
            vf3.creator = new ShopEntryCreatorC();
            vf3.setParent(vf1);

            ViewFactory vf4 = new ButtonNode();
            vf4.creator = new ShopDetailCreatorA();
            vf4.setParent(vf1);

            ViewFactory vf5 = new ButtonNode();
            vf5.creator = new ShopDetailCreatorB();
            vf5.setParent(vf1);
        }


        ViewFactory vf6 = new ButtonNode();
        vf6.creator = new ShopDetailCreatorC();
        vf6.setParent(rootVf);

        ViewFactory vf7 = new PlainViewNode();
        vf7.creator = new ShopDetailCreatorD();
        vf7.setParent(rootVf);

        ViewFactory vf8 = new TabNode();
        vf8.creator = new ShopDetailCreatorE();
        vf8.setParent(rootVf);
        // Unlike every other node here, the tab node also carries an IdSet of two ids, R.id.v6m
        // and R.id.v6k.
        vf8.idSet = new IdSet(new int[] { R.id.v6m, R.id.v6k });

        // The recycler, widget, button and image nodes that follow are all leaves attached to the
        // root.
        ViewFactory vf9 = new RecyclerViewFactory();
        vf9.creator = new ShopDetailCreatorF();
        vf9.setParent(rootVf);

        ViewFactory vf10 = new WidgetViewFactory();
        vf10.creator = new ShopDetailCreatorG();
        vf10.setParent(rootVf);

        ViewFactory vf11 = new ButtonNode();
        vf11.creator = new ShopDetailCreatorH();
        vf11.setParent(rootVf);

        ViewFactory vf12 = new ImageNode();
        vf12.creator = new ShopDetailCreatorI();
        vf12.setParent(rootVf);

        return new LayoutResult(R.layout.azj, rootVf, layoutContext);
    }


}
