/*
 * Service-load callback that opens the template anchor album from the stored activity with the
 * stored config once the AV service is loaded. When applyStrategy is set, it also passes the same
 * config to TemplateAnchorStrategy.applyConfig, after the album has been started.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.multi.strategy.TemplateAnchorStrategy;
import com.ss.android.ugc.aweme.services.AsyncAVService;
import com.ss.android.ugc.aweme.services.SimpleServiceLoadCallback;
import com.ss.android.ugc.aweme.template.TemplateAnchorConfig;

public final class TemplateAnchorAlbumLoadCallback extends SimpleServiceLoadCallback {
    public final Activity activity;
    public final TemplateAnchorConfig config;
    public final boolean applyStrategy;
    public final TemplateAnchorStrategy strategy;

    public TemplateAnchorAlbumLoadCallback(Activity activity, TemplateAnchorConfig templateAnchorConfig, boolean applyStrategy, TemplateAnchorStrategy templateAnchorStrategy) {
        this.activity = activity;
        this.config = templateAnchorConfig;
        this.applyStrategy = applyStrategy;
        this.strategy = templateAnchorStrategy;
    }

    @Override
    public final void onLoad(AsyncAVService asyncAVService, long timeout) {
        asyncAVService.uiService().recordService().startTemplateAnchorAlbum(this.activity, this.config);
        if (this.applyStrategy) {
            // strategy must be non-null when applyStrategy is true: getClass throws on null, even
            // though applyConfig is static.
            this.strategy.getClass();
            TemplateAnchorStrategy.applyConfig(this.config);
        }
    }
}
