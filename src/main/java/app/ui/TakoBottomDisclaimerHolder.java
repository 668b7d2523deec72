/*
 * Holds one TakoBottomDisclaimerModel, created with argument 0 when the class initializes and
 * shared by all readers.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.setting.TakoBottomDisclaimerModel;

public final class TakoBottomDisclaimerHolder {
    public static final TakoBottomDisclaimerModel disclaimerModel;

    static {
        TakoBottomDisclaimerModel dummy = new TakoBottomDisclaimerModel(0);
        disclaimerModel = dummy;
    }
}
