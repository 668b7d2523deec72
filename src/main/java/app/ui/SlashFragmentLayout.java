/*
 * Builds a one-level tree from a fragment root node: an image node, a layout item with its own
 * view id, a label node and a plain view node each call addChild with it, and the root is returned
 * in a LayoutResult.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class SlashFragmentLayout implements LayoutFactory {

    @Override
    public final LayoutResult create(LayoutContext2 ctx) {
        ViewFactory v5 = new FragmentRootNode();
        v5.binder = new SlashFragmentRootBytes();

        ViewFactory v4 = new ImageNode();
        v4.binder = new SlashFragmentImageBytes();
        v4.addChild(v5);

        LayoutItem v2 = new LayoutItem(R.layout.dcb, "layout_slash_fragment", ctx);
        v2.viewId = R.id.uvw;
        v2.binder = new SlashFragmentItemBytes();
        v2.addChild(v5);

        ViewFactory v3 = new LabelViewNode();
        v3.binder = new SlashFragmentLabelBytes();
        v3.addChild(v5);

        ViewFactory v1 = new PlainViewNode();
        v1.binder = new SlashFragmentViewBytes();
        v1.addChild(v5);

        return new LayoutResult(R.layout.e_g, v5, ctx);
    }
}
