/*
 * Singleton Countable whose getViewId always returns R.id.s03.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class S03ViewIdProvider implements Countable {

    public static final S03ViewIdProvider INSTANCE = new S03ViewIdProvider();

    @Override public final int getViewId() {
        return R.id.s03;
    }
}
