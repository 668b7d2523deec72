/*
 * Returns layout ezv backed by a single TextNode3 bound to SimpleTextBinder, with no children
 * attached.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class SingleBindingLayoutProvider implements LayoutFactory {
  @Override
  public LayoutResult createLayout(LayoutContext2 context) {
    ViewFactory node = new TextNode3();
    node.binder = new SimpleTextBinder();
    return new LayoutResult(R.layout.ezv, node, context);
  }
}
