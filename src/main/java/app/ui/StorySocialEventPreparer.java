/*
 * Contract for preparing a story social event: load data into a callback, prepare with a context
 * and a completion callback, prepare with a boolean result callback, or cancel with a flag.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.social.sticker.model.StorySocialEventPrepareData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface StorySocialEventPreparer {
    void cancel(boolean z);

    void loadData(Function1<? super StorySocialEventPrepareData, Unit> function1);

    void prepare(Context context, Function0<Unit> function0);

    void prepareWithResult(Function0<Unit> function0, Function1<? super Boolean, Unit> function1);
}
