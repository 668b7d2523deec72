/*
 * A contract that each search result cell item fulfils for its view. It supplies avatar binding,
 * bind and long-click actions, and text formatters as function objects. It also provides list-diff
 * checks, a highlight flag, a font set, and a hook for when the view is recycled.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.im.avatarloader.api.IDMAvatarLoader;
import com.ss.android.ugc.aweme.im.viewmodel.IMSearchDetailVM;
import com.ss.android.ugc.aweme.inbox.search.InboxSearchGenericAbility;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface SearchCellDelegate
{
    Function1<IDMAvatarLoader, Unit> getAvatarBinder();

    /**
     * The bind and long-click actions receive the view, the detail view model, a report delegate
     * and the generic ability, and return Unit.
     */
    FourArgCallback<View, IMSearchDetailVM, InboxSearchReportDelegate, InboxSearchGenericAbility, Unit> getBindAction();

    Function0<String> getTitleProvider();

    /**
     * Each formatter takes a text view and an int and returns the text to show.
     */
    Function2<TuxTextView, Integer, CharSequence> getSubtitleFormatter();

    Function2<TuxTextView, Integer, CharSequence> getDetailFormatter();

    Function2<TuxTextView, Integer, CharSequence> getTextFormatter();

    FourArgCallback<View, IMSearchDetailVM, InboxSearchReportDelegate, InboxSearchGenericAbility, Unit> getLongClickAction();

    /**
     * Together these three methods give an item identity, content equality and a change payload
     * between two items.
     */
    boolean isSameItem(SearchCellDelegate other);

    boolean areContentsTheSame(SearchCellDelegate other);

    Object getChangePayload(SearchCellDelegate other);

    boolean isHighlighted();

    SearchCellTuxFonts getFonts();

    void onViewRecycled();
}
