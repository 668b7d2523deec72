/*
 * Builds the R.layout.azb panel tree and returns it in a LayoutRoot with the caller's context. A
 * linear root holds a header frame with one text node and a relative-layout section. That section
 * holds a constraint node, a footer card with an icon, and a loading-skeleton include. Most
 * product content hangs from the constraint node, where the products grid frame holds two layout
 * includes and a price node. Includes are ContainerNode instances built from their own layout
 * resource, a name string and the context, then given an id, position and binder before they are
 * attached.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the view-node tree for layout {@code R.layout.azb}.
 */
public final class SkuPromotionPanelFactory implements LayoutFactory {

    @Override
    public LayoutRoot createSkuPanel(RenderContext ctx) {
        ViewNode root = new LinearLayoutFactory();
        root.binder = new FrameBinder();

        // addChild(parent) attaches the receiver under the given parent node
        ViewNode headerContainer = new FrameLayoutFactory();
        headerContainer.binder = new ContainerBinder();
        headerContainer.addChild(root);

        ViewNode categoryIndicator = new TextViewFactory();
        categoryIndicator.binder = new AttrBinder();
        categoryIndicator.addChild(headerContainer);

        ViewNode identitiesHeader = new RelativeLayoutFactory();
        identitiesHeader.binder = new RelativeBinder();
        identitiesHeader.addChild(root);

        ViewNode identitiesMsg = new ConstraintViewFactory();
        identitiesMsg.binder = new ConstraintBinder();
        // identitiesMsg is the parent of five nodes below, so it is created right after its own
        // parent and before any of them.
        identitiesMsg.addChild(identitiesHeader);

        ViewNode identitiesContainer = new FrameLayoutFactory();
        identitiesContainer.binder = new IdentitiesContainerBinder();
        identitiesContainer.addChild(identitiesMsg);

        ViewNode identitiesItem = new ItemViewFactory();
        identitiesItem.binder = new PanelBinder();
        identitiesItem.addChild(identitiesMsg);

        ViewNode productsGrid = new FrameLayoutFactory();
        productsGrid.binder = new ProductsGridBinder();
        // productsGrid parents both includes and the price node, so it must exist before any of
        // them.
        productsGrid.addChild(identitiesMsg);

        // bottom promotion include
        ContainerNode productCard1 = new ContainerNode(
                R.layout.az1,
                "commerce_sku_panel_bottom_promotion_include", ctx);
        productCard1.id = R.id.c5l;
        // The two includes under productsGrid get positions 0 and 2. The price node attached after
        // them sets no position.
        productCard1.position = 0;
        productCard1.binder = new PromotionBinder();
        productCard1.addChild(productsGrid);

        // sold-out message include
        ContainerNode productCard2 = new ContainerNode(
                R.layout.az6,
                "commerce_sku_panel_sku_sold_out_msg_include", ctx);
        productCard2.id = R.id.uuw;
        productCard2.position = 2;
        productCard2.binder = new LabelBinder();
        productCard2.addChild(productsGrid);

        ViewNode nameInfoPrice = new PriceViewFactory();
        nameInfoPrice.binder = new PriceBinder();
        nameInfoPrice.addChild(productsGrid);

        ViewNode productCardContainer = new FrameLayoutFactory();
        productCardContainer.binder = new ProductCardContainerBinder();
        productCardContainer.addChild(identitiesMsg);

        ViewNode viewContainer = new ButtonGroupViewFactory();
        viewContainer.binder = new ViewContainerBinder();
        viewContainer.addChild(identitiesMsg);

        ViewNode footerCard = new CardViewFactory();
        footerCard.binder = new CardBinder();
        // The footer card attaches to identitiesHeader, not identitiesMsg, and in turn parents the
        // icon node.
        footerCard.addChild(identitiesHeader);

        ViewNode footerIcon = new TuxIconViewFactory();
        footerIcon.binder = new IconBinder();
        footerIcon.addChild(footerCard);

        // loading skeleton include
        ContainerNode addToCartSkeleton = new ContainerNode(
                R.layout.b3j,
                "commerce_us_sku_loading_skeleton", ctx);
        addToCartSkeleton.id = R.id.uui;
        addToCartSkeleton.position = 2;
        addToCartSkeleton.binder = new SkeletonBinder();
        // The skeleton include is the last child attached to identitiesHeader, after identitiesMsg
        // and footerCard.
        addToCartSkeleton.addChild(identitiesHeader);

        return new LayoutRoot(R.layout.azb, root, ctx);
    }
}
