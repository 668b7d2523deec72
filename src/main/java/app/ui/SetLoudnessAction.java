/*
 * Writes a loudness value for one file key through the feed record DAO. Unlike the insert and
 * delete actions, it does not initialise the entity cache first.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetLoudnessAction extends LambdaBase implements Function0 {
    public final String key;
    public final float loudness;

    public final Object invoke() {
        FeedCacheManager.INSTANCE.getClass();
        FeedPbRecordDao dao = FeedCacheManager.getDao();
        String localKey = this.key;

        dao.updateLoudness(this.loudness, localKey);
        return Unit.INSTANCE;
    }

    public SetLoudnessAction(String key, float loudness) {
        super(0);
        this.key = key;
        this.loudness = loudness;
    }

}
