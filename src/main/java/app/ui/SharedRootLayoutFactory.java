/*
 * Builds a tree on each call under a RootNode and links a label, a button and a frame node
 * directly to it, each with its own binder.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class SharedRootLayoutFactory implements LayoutFactory {
    @Override
    public LayoutResult create(LayoutContext context) {
        // Unlike its children, the root gets no binder here, and it is typed as RootNode rather
        // than ViewFactory.
        RootNode root = new RootNode();

        ViewFactory label = new LabelViewNode();
        label.binder = new SharedRootLabelBinder();
        label.addChild(root);

        ViewFactory button = new ButtonNode();
        button.binder = new SharedRootButtonBinder();
        button.addChild(root);

        ViewFactory frame = new FrameViewNode();
        frame.binder = new SharedRootFrameBinder();
        frame.addChild(root);

        return new LayoutResult(R.layout.aly, root, context);
    }
}
