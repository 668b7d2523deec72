/*
 * Builds the sticker summary tree returned with R.layout.cbu. The root container holds an image, a
 * button, an inner container with one button, and a linear row with a button and an icon. Each
 * node gets its own renderer before it is attached.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class StickerSummaryTree implements LayoutFactory {
    @Override
    public final LayoutResult createLayout(LayoutContext2 context) {
            ViewFactory param0 = new ContainerNode();
            param0.renderer = new StickerSummaryRootRenderer();
            ViewFactory param1 = new ImageNode();
            param1.renderer = new StickerSummaryImageRenderer();
            param1.attachParent(param0);
            ViewFactory param2 = new ButtonNode();
            param2.renderer = new StickerSummaryButtonRenderer();
            param2.attachParent(param0);
            // param3 and param5 are both attached to the root, so the inner container and the row
            // are siblings, each with its own children.
            ViewFactory param3 = new ContainerNode();
            param3.renderer = new StickerSummaryContainerRenderer();
            param3.attachParent(param0);
            ViewFactory param4 = new ButtonNode();
            param4.renderer = new StickerSummaryInnerButtonRenderer();
            param4.attachParent(param3);
            ViewFactory param5 = new LinearLayoutViewFactory();
            param5.renderer = new StickerSummaryRowRenderer();
            param5.attachParent(param0);
            ViewFactory param6 = new ButtonNode();
            param6.renderer = new StickerSummaryRowButtonRenderer();
            param6.attachParent(param5);
            ViewFactory param7 = new IconViewNode();
            param7.renderer = new StickerSummaryRowIconRenderer();
            param7.attachParent(param5);
            return new LayoutResult(R.layout.cbu, param0, context);
    }
}
