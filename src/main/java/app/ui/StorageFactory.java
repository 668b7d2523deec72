/*
 * Factory function that returns the shared ArticleStickerStorage singleton on every call instead
 * of creating a new storage.
 */
package app.ui;

import com.ss.android.ugc.aweme.ogc.news.sticker.common.ArticleStickerStorage;

import kotlin.jvm.functions.Function0;

public final class StorageFactory extends LambdaBase implements Function0 {

    @Override
    public final Object invoke() {
        return ArticleStickerStorage.INSTANCE;
    }

    public StorageFactory() {
        super(0);
    }

}
