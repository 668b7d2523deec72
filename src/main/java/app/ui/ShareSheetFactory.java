/*
 * Builds a frame root with SheetFrameBinder plus two icon nodes and a text node created between
 * them, each linked to the root through addChild, and returns the root with R.layout.f07.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ShareSheetFactory implements LayoutFactory {
  @Override
  public final LayoutRoot create(RenderContext context) {
    ViewNode n0 = new FrameViewNode();
    n0.binder = new SheetFrameBinder();

    ViewNode n1 = new TuxIconViewFactory();
    n1.binder = new RealIconBinder();
    n1.addChild(n0);

    ViewNode n2 = new TuxTextViewFactory();
    n2.binder = new ReportButtonBinder();
    n2.addChild(n0);

    ViewNode n3 = new TuxIconViewFactory();
    n3.binder = new WebIconBinder();
    n3.addChild(n0);

    return new LayoutRoot(R.layout.f07, n0, context);
  }
}
