/*
 * Builds the view-node tree for a search video cell and returns it as a LayoutRoot. Each ViewNode
 * is created, given a binder and attached to an earlier node, so the tree is built top-down from a
 * root that is never attached itself. Some children are ContainerNode instances. Unlike the rest,
 * these take a layout resource, a string name and the same RenderContext when constructed, and may
 * also get a viewId and a mode before their binder is set. The root and renderContext go to
 * LayoutRoot at the end.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class SearchCellLayoutFactory implements LayoutFactory {
    @Override
    public final LayoutRoot createLayout(RenderContext renderContext) {
        // The root holds a single child, node1, and every other node hangs under node1 or its
        // descendants.
        ViewNode node = new PlainViewNode();
        node.binder = new CellRootBinder();
        ViewNode node1 = new LinearLayoutFactory2();
        node1.binder = new ElementBinder02();
        node1.attachTo(node);
        // node2 collects the cell's main content: a divider, a text node, a linear group, a
        // container node with an image child, the video cell node, an info group and a closing
        // divider.
        ViewNode node2 = new ListViewNode();
        node2.binder = new CellGroupBinder();
        node2.attachTo(node1);
        ViewNode node3 = new DividerComponentNode();
        node3.binder = new CellDividerBinder();
        node3.attachTo(node2);
        ViewNode node4 = new TextViewNode();
        node4.binder = new CellBadgeBinder();
        node4.attachTo(node2);
        ViewNode node5 = new LinearLayoutFactory2();
        node5.binder = new CellContentBinder();
        node5.attachTo(node2);
        ViewNode node6 = new ContainerViewNode();
        node6.binder = new CellClickBinder();
        node6.attachTo(node2);
        ViewNode node7 = new ImageViewNode();
        node7.binder = new CellTagBinder();
        node7.attachTo(node6);
        // node8 is the busiest parent here: the next eight nodes attach to it directly, and four
        // of them are ContainerNode instances.
        ViewNode node8 = new VideoCellViewNode();
        node8.binder = new CellOverlayBinder();
        node8.attachTo(node2);
        ViewNode node9 = new TuxTextViewFactory3();
        node9.binder = new CardSchemaData();
        node9.attachTo(node8);
        ViewNode node10 = new TuxIconViewFactory();
        node10.binder = new CellTimeBinder();
        node10.attachTo(node8);
        // As with the plain nodes, viewId and binder are assigned before attachTo, so both fields
        // are set by the time the container joins node8.
        ContainerNode container = new ContainerNode(R.layout.f96, "search_video_cell_when_pause_show_info_layout", renderContext);
        container.viewId = R.id.video_cell_when_pause_show_info_layout;
        container.binder = new CellPauseInfoBinder();
        container.attachTo(node8);
        ViewNode node11 = new RelativeLayoutViewFactory2();
        node11.binder = new CellPauseActionBinder();
        node11.attachTo(node8);
        ViewNode node12 = new SpinnerViewFactory();
        node12.binder = new CellPauseProgressBinder();
        node12.attachTo(node8);
        ContainerNode container1 = new ContainerNode(R.layout.f8y, "search_video_cell_bottom_anchors_layout", renderContext);
        container1.viewId = R.id.c0o;
        container1.binder = new CellBottomAnchorBinder();
        container1.attachTo(node8);
        ContainerNode container2 = new ContainerNode(R.layout.f97, "search_video_cell_when_play_show_control_layout", renderContext);
        container2.viewId = R.id.video_cell_when_play_show_info_layout;
        container2.binder = new CellPlayControlBinder();
        container2.attachTo(node8);
        // container3 is the only container under node8 that gets mode 2. container4 and container6
        // later get the same value, and the rest keep whatever mode ContainerNode starts with.
        ContainerNode container3 = new ContainerNode(R.layout.f91, "search_video_cell_duration_anchor", renderContext);
        container3.viewId = R.id.hpo;
        container3.mode = 2;
        container3.binder = new CellDurationBinder();
        container3.attachTo(node8);
        ViewNode node13 = new PlainViewNode();
        node13.binder = new CellInfoBinder();
        node13.attachTo(node2);
        ViewNode node14 = new ContainerViewNode();
        node14.binder = new CellInfoTextBinder();
        node14.attachTo(node13);
        ViewNode node15 = new TuxIconViewFactory();
        node15.binder = new CellInfoIconBinder();
        node15.attachTo(node14);
        ViewNode node16 = new DividerComponentNode();
        node16.binder = new CellInfoDividerBinder();
        node16.attachTo(node2);
        ViewNode node17 = new PlainViewNode();
        node17.binder = new CellRecommendBinder();
        node17.attachTo(node1);
        // container4 and container6 set no viewId, unlike the other five containers.
        ContainerNode container4 = new ContainerNode(R.layout.eyj, "search_card_bottom_recommend_info", renderContext);
        container4.mode = 2;
        container4.binder = new CellRecommendInfoBinder();
        container4.attachTo(node1);
        // node18 is node1's last child and opens a second group. It holds an anchor wrapper node19
        // that contains container5, two single nodes, node22 with its own divider, and the
        // constraint group node24.
        ViewNode node18 = new LinearLayoutFactory2();
        node18.binder = new CellRecommendGroupBinder();
        node18.attachTo(node1);
        ViewNode node19 = new PlainViewNode();
        node19.binder = new CellRecommendTextBinder();
        node19.attachTo(node18);
        ContainerNode container5 = new ContainerNode(R.layout.f0c, "search_component_anchor_out_of_cover", renderContext);
        container5.viewId = R.id.tiu;
        container5.binder = new CellCoverAnchorBinder();
        container5.attachTo(node19);
        ViewNode node20 = new PlainViewNode();
        node20.binder = new CellCoverTextBinder();
        node20.attachTo(node18);
        ViewNode node21 = new TuxTextViewFactory3();
        node21.binder = new CellCoverIconBinder();
        node21.attachTo(node18);
        ViewNode node22 = new PlainViewNode();
        node22.binder = new CellCoverGroupBinder();
        node22.attachTo(node18);
        ViewNode node23 = new DividerComponentNode();
        node23.binder = new CellCoverDividerBinder();
        node23.attachTo(node22);
        // node24 holds the six final nodes: a tag node, two text nodes, container6, a
        // PublishIconNode and an icon node.
        ViewNode node24 = new ConstraintViewFactory();
        node24.binder = new CellPublishRootBinder();
        node24.attachTo(node18);
        ViewNode node25 = new TagViewNode();
        node25.binder = new CellPublishStatusBinder();
        node25.attachTo(node24);
        ViewNode node26 = new TuxTextViewFactory3();
        node26.binder = new CellPublishTextBinder();
        node26.attachTo(node24);
        ContainerNode container6 = new ContainerNode(R.layout.f00, "search_cell_bottom_publish_time", renderContext);
        container6.mode = 2;
        container6.binder = new CellPublishTimeBinder();
        container6.attachTo(node24);
        ViewNode node27 = new PublishIconNode();
        node27.binder = new CellPublishSpacerBinder();
        node27.attachTo(node24);
        ViewNode node28 = new TuxIconViewFactory();
        node28.binder = new CellPublishFrameBinder();
        node28.attachTo(node24);
        ViewNode node29 = new TuxTextViewFactory3();
        node29.binder = new CellPublishIconBinder();
        node29.attachTo(node24);
        // The layout resource passed here is distinct from the seven resources given to the
        // ContainerNode instances above.
        LayoutRoot root = new LayoutRoot(R.layout.f94, node, renderContext);
        return root;
    }
}
