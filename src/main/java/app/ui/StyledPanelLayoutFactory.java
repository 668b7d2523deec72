/*
 * Builds a styled panel tree on each call: a container root with a banner node, a styled node and
 * a button node linked to it, each given its own binder.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class StyledPanelLayoutFactory implements LayoutFactory {
    @Override
    public LayoutResult create(LayoutContext context) {
        ViewFactory root = new ContainerNode();
        root.binder = new StyledPanelContainerBinder();

        ViewFactory banner = new BannerViewNode();
        banner.binder = new StyledPanelCustomBinder();
        banner.addChild(root);

        ViewFactory divider = new StyledViewNode();
        divider.binder = new StyledPanelCustomBinderB();
        divider.addChild(root);
        // The styled node is the only one in this tree given a style resource, and it is set after
        // the node has been linked to the root.
        divider.styleRes = R.style.l9;

        ViewFactory button = new ButtonNode();
        button.binder = new StyledPanelButtonBinder();
        button.addChild(root);

        return new LayoutResult(R.layout.edt, root, context);
    }
}
