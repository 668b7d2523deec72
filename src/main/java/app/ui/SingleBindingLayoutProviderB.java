/*
 * Returns layout ez3 backed by a single BlockNode bound to SingleToggleBinder, with no children
 * attached.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class SingleBindingLayoutProviderB implements LayoutFactory {
  @Override
  public LayoutResult createLayout(LayoutContext2 context) {
    ViewFactory node = new BlockNode();
    node.binder = new SingleToggleBinder();
    return new LayoutResult(R.layout.ez3, node, context);
  }
}
