/*
 * Builds the node tree for R.layout.an4 and wraps it in a LayoutRoot with the caller's context. A
 * frame root holds a linear product row plus a close-button text node. The row nests an image
 * frame around a smart image, followed by name and button text nodes. Except for the layout id,
 * this is the same tree SkuProductRowAltPanelFactory builds.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the view-node tree for layout {@code R.layout.an4}.
 */
public final class SkuProductRowPanelFactory implements LayoutFactory {

    @Override
    public LayoutRoot createSkuPanel(RenderContext ctx) {
        ViewNode root = new FrameLayoutFactory();
        root.binder = new RootContainerBinder();

        // addChild(parent) attaches the receiver under the given parent node
        ViewNode productRow = new LinearLayoutFactory();
        productRow.binder = new LinearBinder();
        productRow.addChild(root);

        ViewNode imageContainer = new FrameLayoutFactory();
        imageContainer.binder = new ImageContainerBinder();
        // The image frame is the only intermediate container here; productImage attaches to it
        // instead of directly to the row.
        imageContainer.addChild(productRow);

        ViewNode productImage = new SmartImageViewFactory();
        productImage.binder = new ImageBinder();
        productImage.addChild(imageContainer);

        ViewNode productName = new TuxTextViewFactory();
        productName.binder = new ProductNameBinder();
        productName.addChild(productRow);

        ViewNode addToCartButton = new TuxTextViewFactory();
        addToCartButton.binder = new ButtonBinder();
        addToCartButton.addChild(productRow);

        ViewNode closeButton = new TuxTextViewFactory();
        closeButton.binder = new CloseButtonBinder();
        closeButton.addChild(root);

        return new LayoutRoot(R.layout.an4, root, ctx);
    }
}
