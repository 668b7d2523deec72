/*
 * Builds the sticker POI tree returned with R.layout.flp. A root container holds a header, a
 * scroll container and a linear row. The scroll container wraps one inner container, which holds a
 * button and an icon.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class StickerPoiTree implements LayoutFactory {
    @Override
    public final LayoutResult createLayout(LayoutContext2 context) {
            ViewFactory param0 = new ContainerNode();
            param0.renderer = new StickerPoiRootRenderer();
            ViewFactory param1 = new HeaderViewNode();
            param1.renderer = new StickerPoiHeaderRenderer();
            param1.attachParent(param0);
            ViewFactory param2 = new ScrollContainerNode();
            param2.renderer = new StickerPoiScrollRenderer();
            param2.attachParent(param0);
            // param3 is the scroll container's only child, so the button and icon sit two levels
            // below the root.
            ViewFactory param3 = new ContainerNode();
            param3.renderer = new StickerPoiContentRenderer();
            param3.attachParent(param2);
            ViewFactory param4 = new ButtonNode();
            param4.renderer = new StickerPoiButtonRenderer();
            param4.attachParent(param3);
            ViewFactory param5 = new IconViewNode();
            param5.renderer = new StickerPoiIconRenderer();
            param5.attachParent(param3);
            // The row attaches to the root after the scroll branch and is given no children.
            ViewFactory param6 = new LinearLayoutViewFactory();
            param6.renderer = new StickerPoiRowRenderer();
            param6.attachParent(param0);
            return new LayoutResult(R.layout.flp, param0, context);
    }
}
