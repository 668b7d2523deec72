/*
 * Builds the node tree for a search photo cell, mixing plain view nodes with LayoutItem entries
 * that each name a separate sub-layout. The single method creates each node, assigns it a binder
 * and attaches it with setParent. Each LayoutItem also takes a layout resource, a name string and
 * the ctx, and then gets either a viewId or a spanCount of 2. The finished tree, rooted at the one
 * node with no parent, is returned inside a LayoutResult.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class SearchPhotoCellLayoutFactory implements LayoutFactory {
  // Builds the view node tree: each node gets its layout data and is attached to its parent.
  @Override
  public final LayoutResult buildLayout(LayoutContext2 ctx) {
    ViewFactory root;
    ViewFactory cellGroup;
    ViewFactory cellList;
    ViewFactory spaceNode;
    ViewFactory textNode;
    ViewFactory overlayContainer;
    ViewFactory overlayImage;
    ViewFactory mediaContainer;
    ViewFactory mediaButton;
    ViewFactory mediaLabel;
    ViewFactory mediaExtraButton;
    // LayoutItem locals are typed apart from the ViewFactory ones, yet they are attached with the
    // same setParent calls, so both kinds sit in one tree.
    LayoutItem pauseInfoItem;
    LayoutItem bottomAnchorsItem;
    LayoutItem playControlItem;
    LayoutItem recommendInfoItem;
    ViewFactory bottomBar;
    ViewFactory anchorHolder;
    LayoutItem anchorOutOfCoverItem;
    ViewFactory tagButton;
    ViewFactory descriptionTag;
    ViewFactory iconButton;
    LayoutItem publishTimeItem;
    ViewFactory timeNode;
    ViewFactory trailingButton;
    // root is the only node never given a parent; the rest of the tree reaches it through
    // cellGroup.
    root = new PlainViewNode();
    root.binder = new ContainerNodeBinder();
    cellGroup = new FrameViewNode();
    cellGroup.binder = new GroupNodeBinder();
    cellGroup.setParent(root);
    // cellList groups the cell's main content: the space, text, overlay and media nodes are all
    // its children.
    cellList = new ListViewNode();
    cellList.binder = new ListNodeBinder();
    cellList.setParent(cellGroup);
    spaceNode = new SpaceViewNode();
    spaceNode.binder = new FrameNodeBinder();
    spaceNode.setParent(cellList);
    textNode = new TextViewNode();
    textNode.binder = new StackNodeBinder();
    textNode.setParent(cellList);
    overlayContainer = new ContainerViewNode();
    overlayContainer.binder = new OverlayNodeBinder();
    overlayContainer.setParent(cellList);
    overlayImage = new ImageViewNode();
    overlayImage.binder = new SpaceNodeBinder();
    overlayImage.setParent(overlayContainer);
    // mediaContainer holds two buttons, a label and three LayoutItem sub-layouts, all as siblings.
    mediaContainer = new ContainerNode();
    mediaContainer.binder = new BarNodeBinder();
    mediaContainer.setParent(cellList);
    mediaButton = new ButtonNode();
    mediaButton.binder = new SearchPhotoCellLayoutData();
    mediaButton.setParent(mediaContainer);
    mediaLabel = new LabelViewNode();
    mediaLabel.binder = new CellLabelBinder();
    mediaLabel.setParent(mediaContainer);
    mediaExtraButton = new ButtonNode();
    mediaExtraButton.binder = new CellButtonBinder();
    mediaExtraButton.setParent(mediaContainer);
    // The LayoutItem takes a layout resource, a descriptive name and the ctx given to buildLayout;
    // the viewId set next is a separate id resource, not the layout.
    pauseInfoItem = new LayoutItem(R.layout.f6x, "search_photo_cell_when_pause_show_info_layout", ctx);
    pauseInfoItem.viewId = R.id.prf;
    pauseInfoItem.binder = new PhotoPauseInfoBinder();
    pauseInfoItem.setParent(mediaContainer);
    bottomAnchorsItem = new LayoutItem(R.layout.f6u, "search_photo_cell_bottom_anchors_layout", ctx);
    bottomAnchorsItem.viewId = R.id.prz;
    bottomAnchorsItem.binder = new BottomAnchorsBinder();
    bottomAnchorsItem.setParent(mediaContainer);
    playControlItem = new LayoutItem(R.layout.f6y, "search_photo_cell_when_play_show_control_layout", ctx);
    playControlItem.viewId = R.id.prg;
    playControlItem.binder = new PlayControlBinder();
    playControlItem.setParent(mediaContainer);
    // recommendInfoItem gets spanCount 2 instead of a viewId and attaches to cellGroup directly,
    // beside cellList and bottomBar.
    recommendInfoItem = new LayoutItem(R.layout.eyj, "search_card_bottom_recommend_info", ctx);
    recommendInfoItem.spanCount = 2;
    recommendInfoItem.binder = new RecommendInfoBinder();
    recommendInfoItem.setParent(cellGroup);
    bottomBar = new ContainerNode();
    bottomBar.binder = new BottomBarNodeBinder();
    bottomBar.setParent(cellGroup);
    // anchorHolder only parents anchorOutOfCoverItem, so that sub-layout sits one level deeper
    // than the other bottomBar children.
    anchorHolder = new PlainViewNode();
    anchorHolder.binder = new ImageNodeBinder();
    anchorHolder.setParent(bottomBar);
    anchorOutOfCoverItem = new LayoutItem(R.layout.f0c, "search_component_anchor_out_of_cover", ctx);
    anchorOutOfCoverItem.viewId = R.id.tiu;
    anchorOutOfCoverItem.binder = new AnchorOutOfCoverBinder();
    anchorOutOfCoverItem.setParent(anchorHolder);
    tagButton = new ButtonNode();
    tagButton.binder = new TagTextNodeBinder();
    tagButton.setParent(bottomBar);
    descriptionTag = new TagViewNode();
    descriptionTag.binder = new DescriptionTextBinder();
    descriptionTag.setParent(bottomBar);
    iconButton = new ButtonNode();
    iconButton.binder = new IconNodeBinder();
    iconButton.setParent(bottomBar);
    // Like recommendInfoItem, publishTimeItem uses spanCount 2 and no viewId.
    publishTimeItem = new LayoutItem(R.layout.f00, "search_cell_bottom_publish_time", ctx);
    publishTimeItem.spanCount = 2;
    publishTimeItem.binder = new PublishTimeBinder();
    publishTimeItem.setParent(bottomBar);
    timeNode = new TimeViewNode();
    timeNode.binder = new ButtonNodeBinder();
    timeNode.setParent(bottomBar);
    trailingButton = new ButtonNode();
    trailingButton.binder = new BottomButtonBinder();
    trailingButton.setParent(bottomBar);
    // The same ctx is handed to the result and to all six LayoutItem entries.
    return new LayoutResult(R.layout.f6w, root, ctx);
  }
}
