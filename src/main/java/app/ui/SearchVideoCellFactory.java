/*
 * Builds the node tree for a search video cell: a ContainerNode root with ten direct children,
 * returned in a LayoutResult for R.layout.f8y. Most children are LayoutItems that each name their
 * own layout resource and also get a viewId, tying each nested layout to a specific view id. The
 * rest are plain, placeholder or search-action nodes that get only a binder. Every child gets its
 * binder before setParent links it to root.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

/** 视图工厂: 父=ContainerNode, 子数量=10 */
public final class SearchVideoCellFactory implements LayoutFactory {
    @Override
    public LayoutResult create(LayoutContext ctx) {
        ViewFactory root = new ContainerNode();
        root.binder = new OverlayRootBinder();
        LayoutItem c0 = new LayoutItem(R.layout.f90, "search_video_cell_comment_title", ctx);
        c0.viewId = R.id.ms3;
        c0.binder = new ViewBinder65();
        c0.setParent(root);
        LayoutItem c1 = new LayoutItem(R.layout.f8z, "search_video_cell_comment_content", ctx);
        c1.viewId = R.id.hon;
        c1.binder = new ViewBinder66();
        c1.setParent(root);
        LayoutItem c2 = new LayoutItem(R.layout.f93, "search_video_cell_key_frame_content_new", ctx);
        c2.viewId = R.id.tq3;
        c2.binder = new ViewBinder67();
        c2.setParent(root);
        LayoutItem c3 = new LayoutItem(R.layout.f8x, "search_video_cell_anchor_intent_key_frame_content", ctx);
        c3.viewId = R.id.tmx;
        c3.binder = new ViewBinder68();
        c3.setParent(root);
        ViewFactory c4 = new PlaceholderViewNode();
        c4.binder = new ViewBinder69();
        c4.setParent(root);
        LayoutItem c5 = new LayoutItem(R.layout.eyf, "search_bottom_anchor_photo_comment", ctx);
        c5.viewId = R.id.th0;
        // c5 and c6 are the only children that set mode, both to 2, while the other LayoutItems
        // keep the default value of LayoutItem.
        c5.mode = 2;
        c5.binder = new ViewBinder70();
        c5.setParent(root);
        LayoutItem c6 = new LayoutItem(R.layout.f9a, "search_video_photo_cell_anchor_big_comment", ctx);
        c6.viewId = R.id.tgx;
        c6.mode = 2;
        c6.binder = new ViewBinder71();
        c6.setParent(root);
        ViewFactory c7 = new SearchActionViewNode();
        c7.binder = new ViewBinder72();
        c7.setParent(root);
        ViewFactory c8 = new PlainViewNode();
        c8.binder = new ViewBinder73();
        c8.setParent(root);  // c8 下有 0 个子节点
        ViewFactory c9 = new PlainViewNode();
        c9.binder = new ViewBinder74();
        c9.setParent(root);
        return new LayoutResult(R.layout.f8y, root, ctx);
    }
}
