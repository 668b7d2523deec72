/*
 * Per-card callback bundle for a single-card template with item type T. It holds getters that pull
 * a title, subtitle, image URL, Aweme and extras out of an item, a supplier for a list of ids, and
 * bind and click callbacks that receive the assem host. All start null and are assigned by the
 * block passed to SearchCardSettingsBuilder.configure.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.discover.model.FeedbackMultipleChoice;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchCardSettings<T> implements MarkerInterfaceA {
    public Function1<? super T, String> titleGetter = null;
    public Function1<? super T, String> subtitleGetter = null;
    public Function1<? super T, ? extends UrlModel> urlGetter = null;
    public Function1<? super T, ? extends Aweme> awemeGetter = null;
    /**
     * Unlike the other getters it takes no item, so it supplies ids without reference to any
     * single item.
     */
    public Function0<? extends List<Integer>> idsGetter = null;
    public Function1<? super T, ? extends Map<String, String>> extrasGetter = null;
    public FourArgCallback<? super AssemHost, ? super T, ? super CardDataBinder, ? super FeedbackMultipleChoice, Unit> bindCallback = null;
    public Function2<? super AssemHost, ? super T, Unit> clickCallback = null;

    public SearchCardSettings() {
        this(null);
    }

    // The argument is ignored; all fields start at their defaults.
    public SearchCardSettings(Object marker) {
    }
}
