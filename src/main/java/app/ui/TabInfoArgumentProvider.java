/*
 * Function0 that reads the "tab_info" parcelable from a Lynx tab fragment's arguments each time it
 * is invoked. It returns null when the fragment has no arguments or the key is absent.
 */
package app.ui;

import android.os.Build;
import android.os.Bundle;

import com.ss.android.ugc.aweme.ecommerce.showcase.mix.TabBarItemData;
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.view.StoreLynxTabFragment;

import kotlin.jvm.functions.Function0;

public final class TabInfoArgumentProvider extends LambdaBase implements Function0 {
    public final StoreLynxTabFragment fragment;

    public TabInfoArgumentProvider(StoreLynxTabFragment storeLynxTabFragment) {
        super(0);
        this.fragment = storeLynxTabFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // From API 33 the class-typed getParcelable overload is used; the single-argument form is
        // deprecated there.
        if (Build.VERSION.SDK_INT >= 33) {
            Bundle arguments = this.fragment.getArguments();
            if (arguments != null) {
                return arguments.getParcelable("tab_info", TabBarItemData.class);
            }
            return null;
        }
        // Below API 33 only the untyped overload exists, so the value is returned without a class
        // check.
        Bundle arguments2 = this.fragment.getArguments();
        if (arguments2 != null) {
            return arguments2.getParcelable("tab_info");
        }
        return null;
    }
}
