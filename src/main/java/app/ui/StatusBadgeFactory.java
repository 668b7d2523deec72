/*
 * Builds a frame-in-frame tree per call: inner frame n1 takes the badge text and icon, while the
 * progress bar node links straight to root n0, which LayoutRoot wraps with R.layout.aq2.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class StatusBadgeFactory implements LayoutFactory {
  @Override
  public final LayoutRoot create(RenderContext context) {
    ViewNode n0 = new FrameViewNode();
    n0.binder = new StatusBadgeRootBinder();

    ViewNode n1 = new FrameViewNode();
    n1.binder = new BadgeContentBinder();
    n1.addChild(n0);

    ViewNode n2 = new TuxTextViewFactory();
    n2.binder = new BadgeTextBinder();
    n2.addChild(n1);

    ViewNode n3 = new TuxIconViewFactory();
    n3.binder = new BadgeIconBinder();
    n3.addChild(n1);

    ViewNode n4 = new ProgressBarNode();
    n4.binder = new StatusIconBinder();
    n4.addChild(n0);

    return new LayoutRoot(R.layout.aq2, n0, context);
  }
}
