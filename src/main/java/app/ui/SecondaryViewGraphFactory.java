/*
 * Describes one screen as a tree of view-factory nodes and returns it as a LayoutResult together
 * with a layout resource id. createLayout makes a new root container, then creates each node, sets
 * its content data object and attaches it to its parent, nesting four levels deep. No state is
 * shared between calls, and each call builds a fresh tree of 19 nodes.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class SecondaryViewGraphFactory implements LayoutFactory {
  @Override
  public LayoutResult createLayout(LayoutBuildContext context) {
    ViewFactory root = new ContainerNode();
    root.content = new SecondaryRootData();
    {
      // The root gets seven children, attached in this order: block, then three buttons with a
      // widget and a label between them, and the frame last.
      ViewFactory block = new BlockNode();
      block.content = new SecondaryBlockData();
      block.attachTo(root);
      ViewFactory firstButton = new ButtonNode();
      firstButton.content = new SecondaryFirstButtonData();
      firstButton.attachTo(root);
      ViewFactory widget = new WidgetNode();
      widget.content = new SecondaryWidgetData();
      widget.attachTo(root);
      ViewFactory secondButton = new ButtonNode();
      secondButton.content = new SecondarySecondButtonData();
      secondButton.attachTo(root);
      ViewFactory label = new LabelViewNode();
      label.content = new SecondaryLabelData();
      label.attachTo(root);
      ViewFactory thirdButton = new ButtonNode();
      thirdButton.content = new SecondaryThirdButtonData();
      thirdButton.attachTo(root);
      // The frame holds seven children of its own; the bare braces below only limit the scope of
      // the local names to match this nesting and add no logic.
      ViewFactory frame = new FrameViewNode();
      frame.content = new SecondaryFrameData();
      frame.attachTo(root);
      {
        ViewFactory frameFirstButton = new ButtonNode();
        frameFirstButton.content = new SecondaryFrameFirstButtonData();
        frameFirstButton.attachTo(frame);
        ViewFactory frameSecondButton = new ButtonNode();
        frameSecondButton.content = new SecondaryFrameSecondButtonData();
        frameSecondButton.attachTo(frame);
        ViewFactory frameThirdButton = new ButtonNode();
        frameThirdButton.content = new SecondaryFrameThirdButtonData();
        frameThirdButton.attachTo(frame);
        ViewFactory frameFourthButton = new ButtonNode();
        frameFourthButton.content = new SecondaryFrameFourthButtonData();
        frameFourthButton.attachTo(frame);
        // The inner frame sits between the fourth and fifth frame buttons and holds one button
        // plus a group of two more buttons.
        ViewFactory innerFrame = new FrameViewNode();
        innerFrame.content = new SecondaryInnerFrameData();
        innerFrame.attachTo(frame);
        {
          ViewFactory innerFrameButton = new ButtonNode();
          innerFrameButton.content = new SecondaryInnerFrameButtonData();
          innerFrameButton.attachTo(innerFrame);
          ViewFactory innerGroup = new GroupNode();
          innerGroup.content = new SecondaryInnerGroupData();
          innerGroup.attachTo(innerFrame);
          {
            ViewFactory innerGroupFirstButton = new ButtonNode();
            innerGroupFirstButton.content = new SecondaryInnerGroupFirstButtonData();
            innerGroupFirstButton.attachTo(innerGroup);
            ViewFactory innerGroupSecondButton = new ButtonNode();
            innerGroupSecondButton.content = new SecondaryInnerGroupSecondButtonData();
            innerGroupSecondButton.attachTo(innerGroup);
          }
        }
        ViewFactory frameFifthButton = new ButtonNode();
        frameFifthButton.content = new SecondaryFrameFifthButtonData();
        frameFifthButton.attachTo(frame);
        ViewFactory frameGroup = new GroupNode();
        frameGroup.content = new SecondaryFrameGroupData();
        frameGroup.attachTo(frame);
      }
    }
    // Pairs the finished root with a fixed layout resource id and the caller's context.
    return new LayoutResult(R.layout.ajv, root, context);
  }
}
