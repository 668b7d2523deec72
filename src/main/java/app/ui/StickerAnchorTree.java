/*
 * Builds a small sticker anchor tree returned with R.layout.i76. A frame root has only one child,
 * a second frame, which holds an avatar, a label and a button. Nodes are created parent first, so
 * each attachParent call receives a node that already exists.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class StickerAnchorTree implements LayoutFactory {
    @Override
    public final LayoutResult createLayout(LayoutContext2 context) {
            ViewFactory param0 = new FrameViewNode();
            param0.renderer = new StickerAnchorRootRenderer();
            ViewFactory param1 = new FrameViewNode();
            param1.renderer = new StickerAnchorFrameRenderer();
            param1.attachParent(param0);
            // The avatar, label and button all attach to param1, not to the root.
            ViewFactory param2 = new AvatarViewNode();
            param2.renderer = new StickerAnchorAvatarRenderer();
            param2.attachParent(param1);
            ViewFactory param3 = new LabelViewNode();
            param3.renderer = new StickerAnchorLabelRenderer();
            param3.attachParent(param1);
            ViewFactory param4 = new ButtonNode();
            param4.renderer = new StickerAnchorButtonRenderer();
            param4.attachParent(param1);
            return new LayoutResult(R.layout.i76, param0, context);
    }
}
