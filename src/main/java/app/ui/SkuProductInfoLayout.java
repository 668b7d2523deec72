/*
 * Builds a one-level tree: a block node and a layout item with its own view id each call addChild
 * with the frame node, which is returned inside a LayoutResult.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class SkuProductInfoLayout implements LayoutFactory {

    @Override
    public final LayoutResult create(LayoutContext2 ctx) {
        ViewFactory root = new FrameViewNode();
        root.binder = new SkuProductInfoRootBytes();

        ViewFactory block = new BlockNode();
        block.binder = new SkuProductInfoBlockBytes();
        block.addChild(root);

        LayoutItem inner = new LayoutItem(R.layout.az9, "commerce_sku_product_info", ctx);
        inner.viewId = R.id.n5_;
        // Set to 0 here, while SkuSkeletonLayout sets 2.
        inner.count = 0;
        inner.binder = new SkuProductInfoItemBytes();
        inner.addChild(root);

        return new LayoutResult(R.layout.azc, root, ctx);
    }
}
