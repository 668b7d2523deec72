/*
 * Builds a constraint root with TabsLayoutBinder and four children, three text tabs and a player
 * node, each with a new binder and linked to the root through addChild, returned with
 * R.layout.b13.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class TabStripFactory implements LayoutFactory {
  @Override
  public final LayoutRoot create(RenderContext context) {
    ViewNode n0 = new ConstraintViewFactory();
    n0.binder = new TabsLayoutBinder();

    ViewNode n1 = new TuxTextViewFactory();
    n1.binder = new QfTabBinder();
    n1.addChild(n0);

    ViewNode n2 = new TuxTextViewFactory();
    n2.binder = new QftvTabBinder();
    n2.addChild(n0);

    ViewNode n3 = new PlayerViewNode();
    n3.binder = new LivePlayBinder();
    n3.addChild(n0);

    ViewNode n4 = new TuxTextViewFactory();
    n4.binder = new StyleTabBinder();
    n4.addChild(n0);

    return new LayoutRoot(R.layout.b13, n0, context);
  }
}
