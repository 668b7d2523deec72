/*
 * Builds a fixed tree of view nodes for one search card and returns it with a layout resource and
 * the caller's context. Each node is created, given its own dataProvider object, and then joined
 * to a parent with attachTo. rootFrame is the single node with no parent, and LayoutResult
 * receives it as the root. Nodes that share a parent are attached in the order listed. The method
 * reads nothing from context; it only passes it on to LayoutResult.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class SearchCardAnchorLayoutFactory implements LayoutFactory {
    @Override
    public final LayoutResult buildLayout(LayoutContext context) {
        // rootFrame is never attached to anything, so every other node must reach it through a
        // chain of attachTo calls to be part of the returned tree.
        ViewFactory rootFrame;
        rootFrame = new FrameViewNode();
        rootFrame.dataProvider = new RootFrameData();
        // rootCover is the only link between rootFrame and three subtrees, rootContent, rootStats
        // and body, which all attach here in that order.
        ViewFactory rootCover = new RelativeLayoutViewFactory2();
        rootCover.dataProvider = new RootCoverData();
        rootCover.attachTo(rootFrame);
        // rootContent gets three children in order: rootRow, which holds rootRowIcon, then
        // rootLinear and rootText.
        ViewFactory rootContent = new PlainViewNode();
        rootContent.dataProvider = new RootNode2();
        rootContent.attachTo(rootCover);
        ViewFactory rootRow = new TabViewFactory();
        rootRow.dataProvider = new RootRowData();
        rootRow.attachTo(rootContent);
        ViewFactory rootRowIcon = new LiveAvatarViewFactory();
        rootRowIcon.dataProvider = new RootRowIconData();
        rootRowIcon.attachTo(rootRow);
        ViewFactory rootLinear = new InlineViewNode();
        rootLinear.dataProvider = new RootLinearData();
        rootLinear.attachTo(rootContent);
        ViewFactory rootText = new RichTextViewNode();
        rootText.dataProvider = new RootTextData();
        rootText.attachTo(rootContent);
        ViewFactory rootStats = new PlainViewNode();
        rootStats.dataProvider = new RootStatsNode();
        rootStats.attachTo(rootCover);
        ViewFactory rootStatsIcon = new IconViewNode();
        rootStatsIcon.dataProvider = new RootStatsIconData();
        rootStatsIcon.attachTo(rootStats);
        // body has two levels: bodyText holds bodyButton and bodyTag, while bodyIcon, bodyLabel,
        // bodyCount and bodyAvatar attach straight to body.
        ViewFactory body = new FrameViewNode();
        body.dataProvider = new BodyNode2();
        body.attachTo(rootCover);
        ViewFactory bodyText = new ContainerNode();
        bodyText.dataProvider = new BodyTextNode();
        bodyText.attachTo(body);
        ViewFactory bodyButton = new ButtonNode();
        bodyButton.dataProvider = new SearchCardAnchorLayoutData();
        bodyButton.attachTo(bodyText);
        ViewFactory bodyTag = new LabelViewNode();
        bodyTag.dataProvider = new BodyTagData();
        bodyTag.attachTo(bodyText);
        ViewFactory bodyIcon = new ButtonNode();
        bodyIcon.dataProvider = new BodyIconData();
        bodyIcon.attachTo(body);
        ViewFactory bodyLabel = new ButtonNode();
        bodyLabel.dataProvider = new BodyLabelData();
        bodyLabel.attachTo(body);
        ViewFactory bodyCount = new ButtonNode();
        bodyCount.dataProvider = new BodyCountData();
        bodyCount.attachTo(body);
        ViewFactory bodyAvatar = new AvatarViewNode();
        bodyAvatar.dataProvider = new BodyAvatarData();
        bodyAvatar.attachTo(body);
        // header and the four Space nodes after it all attach to rootFrame rather than to header,
        // so header has no children and rootFrame ends with six direct children.
        ViewFactory header = new PlainViewNode();
        header.dataProvider = new HeaderNode2();
        header.attachTo(rootFrame);
        ViewFactory headerText = new SpaceViewNode();
        headerText.dataProvider = new HeaderTextData();
        headerText.attachTo(rootFrame);
        ViewFactory headerIcon = new SpaceViewNode();
        headerIcon.dataProvider = new HeaderIconData();
        headerIcon.attachTo(rootFrame);
        ViewFactory headerTag = new SpaceViewNode();
        headerTag.dataProvider = new HeaderTagData();
        headerTag.attachTo(rootFrame);
        ViewFactory headerBadge = new SpaceViewNode();
        headerBadge.dataProvider = new HeaderBadgeData();
        headerBadge.attachTo(rootFrame);
        // The returned LayoutResult pairs the layout resource with the root of the tree just
        // built.
        return new LayoutResult(R.layout.f4v, rootFrame, context);
    }
}
