/*
 * Builds a shop tab bar tree with a container root and returns it with R.layout.i4i. The root
 * holds two frames with an image between them. The first frame holds a panel with a label and a
 * time view, plus a custom view. The second frame holds an image and a panel with a single time
 * view.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ShopTabBarLayout implements LayoutFactory {
  @Override
  public final LayoutResult buildLayout(LayoutContext2 layoutContext) {
    ContainerNode containerNode1 = new ContainerNode();
    containerNode1.binder = new ShopTabBarRootAttrs();
    // First frame: its panel is built and filled before the custom view is attached beside it.
    FrameViewNode frameViewNode1 = new FrameViewNode();
    frameViewNode1.binder = new ShopTabBarFirstFrameAttrs();
    frameViewNode1.attachTo(containerNode1);
    PlainViewNode plainViewNode1 = new PlainViewNode();
    plainViewNode1.binder = new ShopTabBarFirstPanelAttrs();
    plainViewNode1.attachTo(frameViewNode1);
    LabelViewNode labelViewNode1 = new LabelViewNode();
    labelViewNode1.binder = new ShopTabBarFirstLabelAttrs();
    labelViewNode1.attachTo(plainViewNode1);
    TimeViewNode timeViewNode1 = new TimeViewNode();
    timeViewNode1.binder = new ShopTabBarFirstTimeAttrs();
    timeViewNode1.attachTo(plainViewNode1);
    CustomViewFactoryX customViewFactoryX1 = new CustomViewFactoryX();
    customViewFactoryX1.binder = new ShopTabBarCustomViewAttrs();
    customViewFactoryX1.attachTo(frameViewNode1);
    ImageNode imageNode1 = new ImageNode();
    imageNode1.binder = new ShopTabBarImageAttrs();
    imageNode1.attachTo(containerNode1);
    FrameViewNode frameViewNode2 = new FrameViewNode();
    frameViewNode2.binder = new ShopTabBarSecondFrameAttrs();
    frameViewNode2.attachTo(containerNode1);
    ImageNode imageNode2 = new ImageNode();
    imageNode2.binder = new ShopTabBarSecondImageAttrs();
    imageNode2.attachTo(frameViewNode2);
    PlainViewNode plainViewNode2 = new PlainViewNode();
    plainViewNode2.binder = new ShopTabBarSecondPanelAttrs();
    plainViewNode2.attachTo(frameViewNode2);
    // Last node attached; unlike the first panel, this one gets a time view but no label.
    TimeViewNode timeViewNode2 = new TimeViewNode();
    timeViewNode2.binder = new ShopTabBarSecondTimeAttrs();
    timeViewNode2.attachTo(plainViewNode2);
    return new LayoutResult(R.layout.i4i, containerNode1, layoutContext);
  }
}
