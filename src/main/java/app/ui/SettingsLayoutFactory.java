/*
 * Builds the R.layout.f0_ node tree of 13 nodes: the root holds five children, body holds five
 * more, and switchView inside body holds the last two. Binders are set before attachTo, and the
 * unattached root is returned in a LayoutResult with the layout id and ctx.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

// 构建 R.layout.f0_ 的视图节点树
public final class SettingsLayoutFactory implements LayoutFactory {
    @Override
    public LayoutResult createLayout(LayoutContext2 ctx) {
        ViewFactory root = new FrameViewNode();
        root.binder = new SettingsRootBinder();
        // cell and the three header nodes after it attach straight to root, not to a header
        // container.
        ViewFactory cell = new PlainViewNode();
        cell.binder = new SettingsSwitchBinder();
        cell.attachTo(root);
        ViewFactory headerIcon = new PlainViewNode();
        headerIcon.binder = new SettingsTextBinder();
        headerIcon.attachTo(root);
        ViewFactory headerTitle = new PlainViewNode();
        headerTitle.binder = new SettingsStepperBinder();
        headerTitle.attachTo(root);
        ViewFactory headerButton = new ButtonNode();
        headerButton.binder = new SettingsLabelBinder();
        headerButton.attachTo(root);
        ViewFactory body = new ContainerNode();
        body.binder = new SettingsGroupBinder();
        body.attachTo(root);
        ViewFactory itemLabel = new TagViewNode();
        itemLabel.binder = new SettingsActionBinder();
        itemLabel.attachTo(body);
        ViewFactory itemSubtitle = new ButtonNode();
        itemSubtitle.binder = new SettingsHintBinder();
        itemSubtitle.attachTo(body);
        ViewFactory itemAction = new TimeViewNode();
        itemAction.binder = new SettingsScrollBinder();
        itemAction.attachTo(body);
        ViewFactory actionIcon = new LabelViewNode();
        actionIcon.binder = new SettingsIconBinder();
        actionIcon.attachTo(body);
        // switchView is a child of body and the parent of knob and footer, which puts its leaves
        // three levels down from root.
        ViewFactory switchView = new PlainViewNode();
        switchView.binder = new SettingsButtonBinder();
        switchView.attachTo(body);
        ViewFactory knob = new ButtonNode();
        knob.binder = new SettingsCountBinder();
        knob.attachTo(switchView);
        // footer attaches to switchView, not root, so it ends up inside body.
        ViewFactory footer = new ButtonNode();
        footer.binder = new SettingsFooterBinder();
        footer.attachTo(switchView);
        return new LayoutResult(R.layout.f0_, root, ctx);
    }
}
