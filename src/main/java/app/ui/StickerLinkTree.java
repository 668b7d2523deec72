/*
 * Builds a flat sticker link tree and returns it with R.layout.b2n. A frame root has seven direct
 * children: two labels, three buttons, an image and a progress node. The tree is rebuilt on each
 * call, and only the root reaches the LayoutResult.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class StickerLinkTree implements LayoutFactory {
    @Override
    public final LayoutResult createLayout(LayoutContext2 context) {
            ViewFactory param0 = new FrameViewNode();
            param0.renderer = new StickerLinkRootRenderer();
            ViewFactory param1 = new LabelViewNode();
            param1.renderer = new StickerLinkFirstLabelRenderer();
            param1.attachParent(param0);
            ViewFactory param2 = new ButtonNode();
            param2.renderer = new StickerLinkFirstButtonRenderer();
            param2.attachParent(param0);
            ViewFactory param3 = new ButtonNode();
            param3.renderer = new StickerLinkSecondButtonRenderer();
            param3.attachParent(param0);
            // The image is attached between the second and third buttons, and the progress node
            // and second label are attached last.
            ViewFactory param4 = new ImageNode();
            param4.renderer = new StickerLinkImageRenderer();
            param4.attachParent(param0);
            ViewFactory param5 = new ButtonNode();
            param5.renderer = new StickerLinkThirdButtonRenderer();
            param5.attachParent(param0);
            ViewFactory param6 = new ProgressViewNode();
            param6.renderer = new StickerLinkProgressRenderer();
            param6.attachParent(param0);
            ViewFactory param7 = new LabelViewNode();
            param7.renderer = new StickerLinkSecondLabelRenderer();
            param7.attachParent(param0);
            return new LayoutResult(R.layout.b2n, param0, context);
    }
}
