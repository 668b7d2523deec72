/*
 * Builds the sticker music tree returned with R.layout.axp, on a relative-layout root. The root
 * holds a leading button, a frame and a trailing button. The frame holds two labels, two images
 * and an emoji node. Each node is created with its renderer and attached to a parent that was
 * already made.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class StickerMusicTree implements LayoutFactory {
    @Override
    public final LayoutResult createLayout(LayoutContext2 context) {
            ViewFactory param0 = new RelativeLayoutViewFactory2();
            param0.renderer = new StickerMusicRootRenderer();
            ViewFactory param1 = new ButtonNode();
            param1.renderer = new StickerMusicButtonRenderer();
            param1.attachParent(param0);
            ViewFactory param2 = new FrameViewNode();
            param2.renderer = new StickerMusicFrameRenderer();
            param2.attachParent(param0);
            ViewFactory param3 = new LabelViewNode();
            param3.renderer = new StickerMusicFirstLabelRenderer();
            param3.attachParent(param2);
            ViewFactory param4 = new ImageNode();
            param4.renderer = new StickerMusicFirstImageRenderer();
            param4.attachParent(param2);
            // The emoji node sits in the middle of the frame's children, after the first label and
            // image and before the second image and label.
            ViewFactory param5 = new SubEmojiViewFactory();
            param5.renderer = new StickerMusicEmojiRenderer();
            param5.attachParent(param2);
            ViewFactory param6 = new ImageNode();
            param6.renderer = new StickerMusicSecondImageRenderer();
            param6.attachParent(param2);
            ViewFactory param7 = new LabelViewNode();
            param7.renderer = new StickerMusicSecondLabelRenderer();
            param7.attachParent(param2);
            ViewFactory param8 = new ButtonNode();
            param8.renderer = new StickerMusicTrailingButtonRenderer();
            param8.attachParent(param0);
            return new LayoutResult(R.layout.axp, param0, context);
    }
}
