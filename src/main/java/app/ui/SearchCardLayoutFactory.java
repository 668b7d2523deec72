/*
 * Assembles a fixed tree of view nodes for a search card and returns it in a LayoutResult together
 * with a layout resource and the caller's context. One method does all the work: it creates each
 * node, gives it a binder object and, for every node but the root, links it under a parent with
 * setParent. The tree's shape is set entirely by which parent each setParent call names. No state
 * is kept between calls, so each call builds a fresh tree.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class SearchCardLayoutFactory implements LayoutFactory {
  // Builds the view node tree: each node gets its layout data and is attached to its parent.
  @Override
  public final LayoutResult buildLayout(LayoutContext2 ctx) {
    // The locals are declared first and assigned below; each holds one node so that later nodes
    // can name it as their parent.
    ViewFactory root;
    ViewFactory header;
    ViewFactory body;
    ViewFactory contentGroup;
    ViewFactory contentButton;
    ViewFactory footerGroup;
    ViewFactory footerRow;
    ViewFactory footerTag;
    ViewFactory footerMatrix;
    ViewFactory footerEmoji;
    ViewFactory footerEmbedded;
    ViewFactory metaRoot;
    ViewFactory metaText;
    ViewFactory metaIcon;
    ViewFactory counter;
    ViewFactory thumb;
    ViewFactory secondThumb;
    ViewFactory shareContainer;
    ViewFactory share;
    // root is the only node never given a parent, and it is the node passed to LayoutResult, so
    // the other nodes are meant to sit beneath it.
    root = new RelativeLayoutViewFactory2();
    root.binder = new ClickHandler16();
    header = new PlainViewNode();
    header.binder = new HeaderNodeBinder();
    header.setParent(root);
    body = new PlainViewNode();
    body.binder = new BodyNodeBinder();
    body.setParent(root);
    // contentGroup hangs under body, not root, giving the nesting root, body, contentGroup,
    // footerGroup, then footerRow and metaRoot side by side.
    contentGroup = new FrameViewNode();
    contentGroup.binder = new ContentGroupBinder();
    contentGroup.setParent(body);
    contentButton = new ButtonNode();
    contentButton.binder = new SkuBinaryPayloadBeta();
    contentButton.setParent(contentGroup);
    // contentButton is the only node in this tree whose styleRes is set.
    contentButton.styleRes = R.style.x2;
    footerGroup = new FrameViewNode();
    footerGroup.binder = new FooterGroupBinder();
    footerGroup.setParent(contentGroup);
    footerRow = new FrameViewNode();
    footerRow.binder = new FooterGroupNode();
    footerRow.setParent(footerGroup);
    footerTag = new TagViewNode();
    footerTag.binder = new FooterButtonBinder();
    footerTag.setParent(footerRow);
    footerMatrix = new MatrixViewFactory();
    footerMatrix.binder = new MarginNodeBinder();
    footerMatrix.setParent(footerRow);
    footerEmoji = new SubEmojiViewFactory();
    footerEmoji.binder = new SkuBinaryPayloadGamma();
    footerEmoji.setParent(footerRow);
    footerEmbedded = new EmbeddedViewFactoryD();
    footerEmbedded.binder = new SkuBinaryPayloadAlpha();
    footerEmbedded.setParent(footerRow);
    // metaRoot uses the same node class as root, forming a nested container under footerGroup
    // beside footerRow.
    metaRoot = new RelativeLayoutViewFactory2();
    metaRoot.binder = new MetaRootBinder();
    metaRoot.setParent(footerGroup);
    metaText = new LabelViewNode();
    metaText.binder = new MetaTextBinder();
    metaText.setParent(metaRoot);
    metaIcon = new LabelViewNode();
    metaIcon.binder = new MetaIconBinder();
    metaIcon.setParent(metaRoot);
    counter = new HeaderNode();
    counter.binder = new CounterNodeBinder();
    counter.setParent(metaRoot);
    // thumb, secondThumb and shareContainer attach straight to root, so they are siblings of
    // header and body rather than part of the content subtree.
    thumb = new PlainViewNode();
    thumb.binder = new ThumbNodeBinder();
    thumb.setParent(root);
    secondThumb = new PlainViewNode();
    secondThumb.binder = new ThumbNode();
    secondThumb.setParent(root);
    shareContainer = new ContainerViewNode();
    shareContainer.binder = new ShareNode2();
    shareContainer.setParent(root);
    share = new PlainViewNode();
    share.binder = new ShareNodeBinder();
    share.setParent(shareContainer);
    // The result pairs the layout resource with the root node and the same ctx the method
    // received.
    return new LayoutResult(R.layout.i2_, root, ctx);
  }
}
