/*
 * Template built on a CreatorGroupTemplateConfig. It makes a CreatorContentPresenter from the
 * bottom bar config and a passive-close navigator from the title config, and returns the config
 * from getFactory.
 */
package app.ui;

public final class ShareListState extends BaseInviteTemplate {
    public final CreatorGroupTemplateConfig config;

    @Override
    public final ActionItemHost createContentPresenter() {
        return new CreatorContentPresenter(this, this.config.bottomBarConfig);
    }

    @Override
    public final ComponentHost6 createNavigator() {
        return new PassiveCloseHandler(this, this.config.titleConfig);
    }

    @Override
    public final ChatSessionBase getFactory() {
        return this.config;
    }

    public ShareListState(final CreatorGroupTemplateConfig config) {
        super(config);
        this.config = config;
    }
}
