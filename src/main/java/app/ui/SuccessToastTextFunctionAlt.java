/*
 * Bound function reference that turns a member count into plural toast text through resources. It
 * is tagged as GroupMemberAddPresenter.getSuccessToastTextWhenOnlyHaveNotMuf.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function1;

public final class SuccessToastTextFunctionAlt extends FunctionReferenceBase implements Function1 {
    public SuccessToastTextFunctionAlt(ActionItemHost b) {
        super(1, b, GroupMemberAddPresenter.class, "getSuccessToastTextWhenOnlyHaveNotMuf", "getSuccessToastTextWhenOnlyHaveNotMuf(I)Ljava/lang/String;", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        // p1 must be a Number; a count of 1 picks the plural form for 1 and formats "1" into it.
        int count = ((Number) p1).intValue();
        ServiceLocator15.instance.initAccountService();

        String str = AppContextProvider2.getAppContext()
                .getResources()
                .getQuantityString(R.plurals.dy, count, String.valueOf(count));
        return str;
    }
}
