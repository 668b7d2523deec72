/*
 * Builds the sticker panel tree returned with R.layout.fn8. A root container has four direct
 * children: a header, an avatar, a background and a tab node.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class StickerPanelTree implements LayoutFactory {
    @Override
    public final LayoutResult createLayout(LayoutContext2 context) {
            ViewFactory param0 = new ContainerNode();
            param0.renderer = new StickerPanelRootRenderer();
            ViewFactory param1 = new HeaderViewNode();
            param1.renderer = new StickerPanelHeaderRenderer();
            param1.attachParent(param0);
            ViewFactory param2 = new AvatarViewNode();
            param2.renderer = new StickerPanelAvatarRenderer();
            param2.attachParent(param0);
            ViewFactory param3 = new BackgroundViewNode();
            param3.renderer = new StickerPanelBackgroundRenderer();
            param3.attachParent(param0);
            ViewFactory param4 = new TabNode();
            param4.renderer = new StickerPanelTabRenderer();
            param4.attachParent(param0);
            // Only the tab node gets clickableIds, an IdSet of the two ids R.id.tzw and R.id.b9_,
            // and it is set after the node is attached.
            param4.clickableIds = new IdSet(new int[]{R.id.tzw, R.id.b9_});
            return new LayoutResult(R.layout.fn8, param0, context);
    }
}
