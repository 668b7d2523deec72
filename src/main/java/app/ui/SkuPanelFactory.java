/*
 * Builds the node tree for R.layout.apq and returns it in a LayoutRoot with the caller's context.
 * A linear root holds a frame header container and three more direct children. The header
 * container gathers nine nodes. Only the rating node sits one level deeper, inside the review
 * container. Each call creates new nodes, so every call returns a separate tree.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Builds the view-node tree for layout {@code R.layout.apq}.
 */
public final class SkuPanelFactory implements LayoutFactory {

    @Override
    public LayoutRoot createSkuPanel(RenderContext ctx) {
        ViewNode root = new LinearLayoutFactory();
        // Only this node is passed to the LayoutRoot, so the other nodes become part of the result
        // solely by being attached beneath it.
        root.binder = new RootBinder();

        // addChild(parent) attaches the receiver under the given parent node
        ViewNode headerContainer = new FrameLayoutFactory();
        headerContainer.binder = new HeaderBinder();
        headerContainer.addChild(root);

        ViewNode backButton = new BackButtonViewFactory();
        backButton.binder = new BackButtonBinder();
        backButton.addChild(headerContainer);

        ViewNode titleText = new TitleViewFactory();
        titleText.binder = new TitleBinder();
        titleText.addChild(headerContainer);

        ViewNode reviewContainer = new FrameLayoutFactory();
        reviewContainer.binder = new ReviewContainerBinder();
        reviewContainer.addChild(headerContainer);

        ViewNode ratingDisplay = new TextViewFactory();
        ratingDisplay.binder = new RatingBinder();
        // The rating node is the header container's one grandchild: it attaches to
        // reviewContainer, which therefore has to be created before it.
        ratingDisplay.addChild(reviewContainer);

        ViewNode couponFrame = new CouponViewFactory();
        couponFrame.binder = new CouponBinder();
        couponFrame.addChild(headerContainer);

        ViewNode priceContainer = new PlainViewFactory();
        priceContainer.binder = new PlainBinder();
        priceContainer.addChild(headerContainer);

        ViewNode variantSelector = new VariantViewFactory();
        variantSelector.binder = new VariantBinder();
        variantSelector.addChild(headerContainer);

        ViewNode optionButtons = new ButtonGroupViewFactory();
        optionButtons.binder = new OptionButtonsBinder();
        optionButtons.addChild(headerContainer);

        ViewNode quantityStepper = new QuantityViewFactory();
        quantityStepper.binder = new QuantityBinder();
        quantityStepper.addChild(headerContainer);

        ViewNode finishStatus = new StatusViewFactory();
        finishStatus.binder = new StatusBinder();
        finishStatus.addChild(headerContainer);

        ViewNode buttonFrame = new CustomViewFactory();
        buttonFrame.binder = new CustomBinder();
        // From here on, nodes attach to the root instead of the header container. This leaves the
        // header as a sibling of buttonFrame, actionContainer and bottomSummary.
        buttonFrame.addChild(root);

        ViewNode actionContainer = new FrameLayoutFactory();
        actionContainer.binder = new ActionContainerBinder();
        actionContainer.addChild(root);

        ViewNode bottomSummary = new SummaryViewFactory();
        bottomSummary.binder = new SummaryBinder();
        bottomSummary.addChild(root);

        // Every attachment is done by this point, so the root handed over already carries its
        // complete subtree.
        return new LayoutRoot(R.layout.apq, root, ctx);
    }
}
