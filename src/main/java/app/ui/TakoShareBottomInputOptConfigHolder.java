/*
 * Holds one shared share-bottom input option params object built with both flags true.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.setting.TakoShareBottomInputOptParams;

public final class TakoShareBottomInputOptConfigHolder {
    public static final TakoShareBottomInputOptParams config = new TakoShareBottomInputOptParams(true, true);
}
