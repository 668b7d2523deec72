/*
 * Pager adapter that keeps a TemplateDetailList model, creating one when the given model is of
 * another type. It loads pages by template id, video type and template type taken from FeedParam2.
 */
package app.ui;

public final class TemplatePagerAdapter extends BaseAwemePagerAdapter<TemplateDetailList, FeedPresenter2<TemplateDetailList>> {
    public TemplatePagerAdapter(BaseListModel<?, ?> baseListModel) {
        BaseModel baseModel = (!(baseListModel instanceof TemplateDetailList) || baseListModel == null) ? new TemplateDetailList() : baseListModel;
        mModel = baseModel;
        mPresenter = new FeedPresenter2<>();
    }

    @Override
    public final int getPageType(int i) {
        // Index 2, for example, gives page type 24002.
        return i + 24000;
    }

    @Override
    public final void request(int i, FeedParam2 feedParam2, int i2, boolean z) {
        this.mPresenter.loadPage(i, feedParam2.getTemplateId(), feedParam2.getVideoType(), feedParam2.getTemplateType());
    }
}
