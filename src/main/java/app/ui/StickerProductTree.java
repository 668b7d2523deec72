package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * Uses the same root and row renderer types as StickerTabTree, with a recycler list added to the
 * row after the button.
 */
public final class StickerProductTree implements LayoutFactory {
    @Override
    public final LayoutResult createLayout(LayoutContext2 context) {
            ViewFactory param0 = new PlainViewNode();
            param0.renderer = new StickerItemRootRenderer();
            ViewFactory param1 = new LinearLayoutViewFactory();
            param1.renderer = new StickerItemRowRenderer();
            param1.attachParent(param0);
            ViewFactory param2 = new ButtonNode();
            param2.renderer = new StickerProductButtonRenderer();
            param2.attachParent(param1);
            ViewFactory param3 = new RecyclerViewFactory();
            param3.renderer = new StickerProductListRenderer();
            param3.attachParent(param1);
            // Attached to param0, so the image sits beside the row rather than inside it.
            ViewFactory param4 = new ImageNode();
            param4.renderer = new StickerProductImageRenderer();
            param4.attachParent(param0);
            return new LayoutResult(R.layout.b41, param0, context);
    }
}
