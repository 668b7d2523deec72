/*
 * Builds the sticker location tree returned with R.layout.yb, in which a root container holds
 * three frames with two nodes each. In attach order, the first frame has a label and a button, the
 * second a divider and a button, and the third a button and a label. Each frame is built and
 * attached to the root before its own children attach to it.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class StickerLocationTree implements LayoutFactory {
    @Override
    public final LayoutResult createLayout(LayoutContext2 context) {
            ViewFactory param0 = new ContainerNode();
            param0.renderer = new StickerLocationRootRenderer();
            ViewFactory param1 = new FrameViewNode();
            param1.renderer = new StickerLocationFirstFrameRenderer();
            param1.attachParent(param0);
            ViewFactory param2 = new LabelViewNode();
            param2.renderer = new StickerLocationFirstLabelRenderer();
            param2.attachParent(param1);
            ViewFactory param3 = new ButtonNode();
            param3.renderer = new StickerLocationFirstButtonRenderer();
            param3.attachParent(param1);
            ViewFactory param4 = new FrameViewNode();
            param4.renderer = new StickerLocationSecondFrameRenderer();
            param4.attachParent(param0);
            // The divider appears only in the second frame, where it is attached ahead of that
            // frame's button.
            ViewFactory param5 = new DividerViewFactory();
            param5.renderer = new StickerLocationDividerRenderer();
            param5.attachParent(param4);
            ViewFactory param6 = new ButtonNode();
            param6.renderer = new StickerLocationSecondButtonRenderer();
            param6.attachParent(param4);
            ViewFactory param7 = new FrameViewNode();
            param7.renderer = new StickerLocationThirdFrameRenderer();
            param7.attachParent(param0);
            // The third frame reverses the first frame's order, attaching its button before its
            // label.
            ViewFactory param8 = new ButtonNode();
            param8.renderer = new StickerLocationThirdButtonRenderer();
            param8.attachParent(param7);
            ViewFactory param9 = new LabelViewNode();
            param9.renderer = new StickerLocationThirdLabelRenderer();
            param9.attachParent(param7);
            return new LayoutResult(R.layout.yb, param0, context);
    }
}
