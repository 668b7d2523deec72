/*
 * Builds a one-level tree: a skeleton bar node and a layout item each call addChild with the plain
 * top node, which create returns inside a LayoutResult.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class SkuSkeletonLayout implements LayoutFactory {

    @Override
    public final LayoutResult create(LayoutContext2 ctx) {
        ViewFactory v = new PlainViewNode();
        v.binder = new SkuRootBytes();

        ViewFactory skelBar = new SkeletonBarNode();
        skelBar.binder = new SkuSkeletonBarBytes();
        skelBar.addChild(v);

        LayoutItem skeleton = new LayoutItem(R.layout.b32, "commerce_us_order_submit_sku_skeleton", ctx);
        skeleton.viewId = R.id.uuu;
        // 2 here, against 0 in SkuProductInfoLayout.
        skeleton.count = 2;
        skeleton.binder = new SkuSkeletonItemBytes();
        skeleton.addChild(v);

        return new LayoutResult(R.layout.b30, v, ctx);
    }
}
