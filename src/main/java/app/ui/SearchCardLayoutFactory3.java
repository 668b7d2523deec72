/*
 * Assembles a nested tree of view nodes for a search video card and returns it with a layout
 * resource and the caller's context. Plain ViewFactory nodes and LayoutItem entries are mixed in
 * one tree; both get a dataProvider and join a parent through attachTo. A LayoutItem is built from
 * a layout resource, a string name and the same context, and may also get a viewId and a mode.
 * cellRoot is the only parentless node, and LayoutResult receives it as the root. Children of one
 * parent are attached in the order written.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class SearchCardLayoutFactory3 implements LayoutFactory {
    @Override
    public final LayoutResult buildLayout(LayoutContext context) {
        // cellRoot has one child, elementFrame, which in turn carries cellGroup and the whole
        // lower part of the card.
        ViewFactory cellRoot;
        cellRoot = new PlainViewNode();
        cellRoot.dataProvider = new CellRootBinder();
        ViewFactory elementFrame = new FrameViewNode();
        elementFrame.dataProvider = new ElementBinder02();
        elementFrame.attachTo(cellRoot);
        // cellGroup collects seven direct children in order: elementSpace, avatar, linearFrame,
        // relative, group, elementView and footer.
        ViewFactory cellGroup = new ListViewNode();
        cellGroup.dataProvider = new CellGroupBinder();
        cellGroup.attachTo(elementFrame);
        ViewFactory elementSpace = new SpaceViewNode();
        elementSpace.dataProvider = new ElementBinder04();
        elementSpace.attachTo(cellGroup);
        ViewFactory avatar = new TextViewNode();
        avatar.dataProvider = new AvatarData();
        avatar.attachTo(cellGroup);
        ViewFactory linearFrame = new FrameViewNode();
        linearFrame.dataProvider = new LinearData2();
        linearFrame.attachTo(cellGroup);
        // relative holds a single child, price; the node type, not the variable name, decides what
        // each node is.
        ViewFactory relative = new ContainerViewNode();
        relative.dataProvider = new RelativeData();
        relative.attachTo(cellGroup);
        ViewFactory price = new ImageViewNode();
        price.dataProvider = new PriceData();
        price.attachTo(relative);
        // group holds two plain nodes, then mixes LayoutItems with cover and progress:
        // pauseInfoItem, cover, progress, bottomAnchorsItem, playControlItem and
        // durationAnchorItem.
        ViewFactory group = new ContainerNode();
        group.dataProvider = new GroupData2();
        group.attachTo(cellGroup);
        ViewFactory groupButton = new ButtonNode();
        groupButton.dataProvider = new SearchCardLayoutData2();
        groupButton.attachTo(group);
        ViewFactory tag = new LabelViewNode();
        tag.dataProvider = new TagData2();
        tag.attachTo(group);
        // viewId is set as a field after construction rather than passed to the constructor, so
        // each LayoutItem can carry or omit it independently.
        LayoutItem pauseInfoItem = new LayoutItem(R.layout.f96, "search_video_cell_when_pause_show_info_layout", context);
        pauseInfoItem.viewId = R.id.video_cell_when_pause_show_info_layout;
        pauseInfoItem.dataProvider = new VideoPauseInfoData();
        pauseInfoItem.attachTo(group);
        ViewFactory cover = new RelativeLayoutViewFactory2();
        cover.dataProvider = new CoverData3();
        cover.attachTo(group);
        ViewFactory progress = new SpinnerViewFactory();
        progress.dataProvider = new ProgressData();
        progress.attachTo(group);
        LayoutItem bottomAnchorsItem = new LayoutItem(R.layout.f8y, "search_video_cell_bottom_anchors_layout", context);
        bottomAnchorsItem.viewId = R.id.c0o;
        bottomAnchorsItem.dataProvider = new BottomAnchorsData();
        bottomAnchorsItem.attachTo(group);
        LayoutItem playControlItem = new LayoutItem(R.layout.f97, "search_video_cell_when_play_show_control_layout", context);
        playControlItem.viewId = R.id.video_cell_when_play_show_info_layout;
        playControlItem.dataProvider = new VideoPlayControlData();
        playControlItem.attachTo(group);
        // durationAnchorItem is the only LayoutItem under group that sets both viewId and mode;
        // mode 2 is also set on recommendInfoItem and publishTimeItem, while the other LayoutItems
        // leave mode as LayoutItem's constructor sets it.
        LayoutItem durationAnchorItem = new LayoutItem(R.layout.f91, "search_video_cell_duration_anchor", context);
        durationAnchorItem.viewId = R.id.hpo;
        durationAnchorItem.mode = 2;
        durationAnchorItem.dataProvider = new DurationAnchorData();
        durationAnchorItem.attachTo(group);
        // elementView nests footerText, which holds footerTag; footer then attaches to cellGroup
        // as its last child.
        ViewFactory elementView = new PlainViewNode();
        elementView.dataProvider = new ElementBinder15();
        elementView.attachTo(cellGroup);
        ViewFactory footerText = new ContainerViewNode();
        footerText.dataProvider = new FooterTextNode();
        footerText.attachTo(elementView);
        ViewFactory footerTag = new LabelViewNode();
        footerTag.dataProvider = new FooterTagNode();
        footerTag.attachTo(footerText);
        ViewFactory footer = new SpaceViewNode();
        footer.dataProvider = new FooterData();
        footer.attachTo(cellGroup);
        // After cellGroup, elementFrame receives ten more children in order: meta, secondMeta,
        // recommendInfoItem, recommend, action, button, buttonText, buttonIcon, buttonBadge and
        // moreAction.
        ViewFactory meta = new PlainViewNode();
        meta.dataProvider = new MetaNode();
        meta.attachTo(elementFrame);
        ViewFactory secondMeta = new PlainViewNode();
        secondMeta.dataProvider = new MetaData2();
        secondMeta.attachTo(elementFrame);
        // Unlike the LayoutItems under group and outOfCoverAnchorItem, recommendInfoItem gets no
        // viewId; publishTimeItem below is built the same way.
        LayoutItem recommendInfoItem = new LayoutItem(R.layout.eyj, "search_card_bottom_recommend_info", context);
        recommendInfoItem.mode = 2;
        recommendInfoItem.dataProvider = new RecommendInfoData();
        recommendInfoItem.attachTo(elementFrame);
        // recommend holds recommendInner, which contains outOfCoverAnchorItem, followed by
        // caption, captionIcon, stats with statsSpace inside, and title.
        ViewFactory recommend = new FrameViewNode();
        recommend.dataProvider = new RecommendNode();
        recommend.attachTo(elementFrame);
        ViewFactory recommendInner = new PlainViewNode();
        recommendInner.dataProvider = new RecommendData3();
        recommendInner.attachTo(recommend);
        LayoutItem outOfCoverAnchorItem = new LayoutItem(R.layout.f0c, "search_component_anchor_out_of_cover", context);
        outOfCoverAnchorItem.viewId = R.id.tiu;
        outOfCoverAnchorItem.dataProvider = new OutOfCoverAnchorData();
        outOfCoverAnchorItem.attachTo(recommendInner);
        ViewFactory caption = new PlainViewNode();
        caption.dataProvider = new CaptionNode();
        caption.attachTo(recommend);
        ViewFactory captionIcon = new ButtonNode();
        captionIcon.dataProvider = new CaptionIconNode();
        captionIcon.attachTo(recommend);
        ViewFactory stats = new PlainViewNode();
        stats.dataProvider = new StatsNode();
        stats.attachTo(recommend);
        ViewFactory statsSpace = new SpaceViewNode();
        statsSpace.dataProvider = new StatsData();
        statsSpace.attachTo(stats);
        // title holds titleRow, which contains badge and user, and user holds userAvatar and
        // userName; the remaining nodes up to actionButton attach straight to title.
        ViewFactory title = new ContainerNode();
        title.dataProvider = new TitleNode();
        title.attachTo(recommend);
        ViewFactory titleRow = new PlainViewNode();
        titleRow.dataProvider = new TitleData2();
        titleRow.attachTo(title);
        ViewFactory badge = new TagViewNode();
        badge.dataProvider = new BadgeData();
        badge.attachTo(titleRow);
        ViewFactory user = new PlainViewNode();
        user.dataProvider = new UserNode();
        user.attachTo(titleRow);
        ViewFactory userAvatar = new LiveAvatarViewFactory();
        userAvatar.dataProvider = new UserAvatarData();
        userAvatar.attachTo(user);
        ViewFactory userName = new InlineViewNode();
        userName.dataProvider = new UserNameData();
        userName.attachTo(user);
        ViewFactory verifiedIcon = new ButtonNode();
        verifiedIcon.dataProvider = new VerifiedIconNode();
        verifiedIcon.attachTo(title);
        // publishTimeItem sits between verifiedIcon and time among title's children, so the
        // attachTo order places a LayoutItem in the middle of plain nodes.
        LayoutItem publishTimeItem = new LayoutItem(R.layout.f00, "search_cell_bottom_publish_time", context);
        publishTimeItem.mode = 2;
        publishTimeItem.dataProvider = new PublishTimeData();
        publishTimeItem.attachTo(title);
        ViewFactory time = new TimeViewNode();
        time.dataProvider = new TimeData();
        time.attachTo(title);
        ViewFactory timeText = new LabelViewNode();
        timeText.dataProvider = new TimeTextNode();
        timeText.attachTo(title);
        ViewFactory timeTag = new PlainViewNode();
        timeTag.dataProvider = new TimeTagData();
        timeTag.attachTo(title);
        ViewFactory actionButton = new ButtonNode();
        actionButton.dataProvider = new ActionNode2();
        actionButton.attachTo(title);
        ViewFactory action = new PlainViewNode();
        action.dataProvider = new ActionData2();
        action.attachTo(elementFrame);
        // button, buttonIcon and buttonBadge use ButtonNode2 while earlier buttons use ButtonNode;
        // all of them, with buttonText, are flat children of elementFrame rather than nested under
        // button.
        ViewFactory button = new ButtonNode2();
        button.dataProvider = new ButtonData2();
        button.attachTo(elementFrame);
        ViewFactory buttonText = new PlainViewNode();
        buttonText.dataProvider = new ButtonTextData();
        buttonText.attachTo(elementFrame);
        ViewFactory buttonIcon = new ButtonNode2();
        buttonIcon.dataProvider = new ButtonIconData();
        buttonIcon.attachTo(elementFrame);
        ViewFactory buttonBadge = new ButtonNode2();
        buttonBadge.dataProvider = new ButtonBadgeData();
        buttonBadge.attachTo(elementFrame);
        ViewFactory moreAction = new TimeViewNode();
        moreAction.dataProvider = new MoreActionData();
        moreAction.attachTo(elementFrame);
        // The returned LayoutResult pairs the card's layout resource with cellRoot, the root of
        // everything attached above.
        return new LayoutResult(R.layout.f95, cellRoot, context);
    }
}
