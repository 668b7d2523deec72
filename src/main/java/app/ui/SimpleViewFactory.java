/*
 * Builds a two-node tree: a ContainerNode3 root with a StateHandler2 and one BlockNode child with
 * a StateListHandler, wrapped in a LayoutRoot.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class SimpleViewFactory implements LayoutFactory {
  @Override
  public final LayoutRoot createLayout(RenderContext context) {
    ViewNode root = new ContainerNode3();
    root.handler = new StateHandler2();
    ViewNode node1 = new BlockNode();
    node1.handler = new StateListHandler();
    node1.addChild(root);
    return new LayoutRoot(R.layout.apo, root, context);
  }
}
