/*
 * Page-finish callback for an RSS feed item. When the article is flagged as having its maximum
 * images, it shows a cancelable toast for eight seconds; otherwise it does nothing.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.models.RssArticle;
import com.ss.android.ugc.aweme.rss.feed.ui.RssFeedAssem;
import com.ss.android.ugc.aweme.services.external.ability.IPageToFinish;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * Shows a toast when the page finishes and the article has its maximum number of images.
 */
public final class RssFinishCallback implements IPageToFinish {

    public final RssFeedAssem assem;
    public final RssArticle article;

    public RssFinishCallback(RssFeedAssem assem, RssArticle article) {
        this.assem = assem;
        this.article = article;
    }

    @Override
    public final void onFinish(boolean finished) {
        RssFeedAssem feedAssem = this.assem;
        RssArticle article = this.article;
        if (article.hasMaxImages) {
            ToastBuilder toastBuilder = new ToastBuilder(feedAssem.getActivityContext());
            Context context = feedAssem.getContext();
            toastBuilder.setText(context != null
                    ? context.getString(R.string.dde) : null);
            toastBuilder.setCancelable(true);
            toastBuilder.setDuration(8000L);
            toastBuilder.show();
        }
    }
}
