/*
 * Builds a one-level tree: a styled frame node, with two space nodes and two buttons calling
 * addChild with it in space, button, button, space order; the frame node is returned.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class StyledCardLayout implements LayoutFactory {

    @Override
    public final LayoutResult create(LayoutContext2 ctx) {
        ViewFactory vg = new FrameViewNode();
        vg.binder = new StyledCardRootBytes();
        vg.styleRes = R.style.wz;

        ViewFactory vh = new SpaceViewNode();
        vh.binder = new StyledCardFirstSpaceBytes();
        vh.addChild(vg);

        ViewFactory vi = new ButtonNode();
        vi.binder = new StyledCardFirstButtonBytes();
        vi.addChild(vg);

        ViewFactory vj = new ButtonNode();
        vj.binder = new StyledCardSecondButtonBytes();
        vj.addChild(vg);

        // vh is reused only after the first space node has been linked.
        vh = new SpaceViewNode();
        vh.binder = new StyledCardSecondSpaceBytes();
        vh.addChild(vg);

        return new LayoutResult(R.layout.dki, vg, ctx);
    }
}
