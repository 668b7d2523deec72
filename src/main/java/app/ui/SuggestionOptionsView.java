/*
 * Notice view showing up to three tappable suggestion options, a header and a quit mark; its child
 * views are looked up by id on first use and cached in fields. showSuggestions binds the options
 * in order and wires the quit mark to onDismiss. Dismiss listeners and dismissal itself are handed
 * to a ListenerDispatcher2. After inflation, when FeatureFlags89 is enabled, each option view gets
 * a rounded background.
 */
package app.ui;

import Y.ACListenerS129S0100000_10;
import Y.ACListenerS46S0201000_10;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SuggestionOptionsView extends LinearLayout implements ChatNoticeView {
    public TuxTextView headerView;
    public TuxTextView option1View;
    public TuxTextView option2View;
    public TuxTextView option3View;
    public TuxIconView quitMarkView;
    public final ListenerDispatcher2 presenter = new ListenerDispatcher2();

    @Override
    public final void addDismissListener(ChangeListener3 listener) {
        presenter.addListener(listener);
    }

    @Override
    public final void removeDismissListener(ChangeListener3 listener) {
        presenter.removeListener(listener);
    }

    @Override
    public final void dismiss() {
        presenter.dismiss();
    }

    /**
     * Options past the third are ignored, and a missing option leaves its slot as it was, so a
     * shorter list after a longer one keeps the old text. The position passed to onSelected is
     * 1-based.
     */
    public final void showSuggestions(List<? extends SuggestionOption> options, String headerText,
                                       Function2<? super SuggestionOption, ? super Integer, Unit> onSelected,
                                       Function0<Unit> onDismiss) {
        SuggestionOption first = (SuggestionOption) ListUtils17.getOrNull(0, options);
        if (first != null) {
            bindOption(getSugOption1FromXml(), first, onSelected, 1);
        }
        SuggestionOption second = (SuggestionOption) ListUtils17.getOrNull(1, options);
        if (second != null) {
            bindOption(getSugOption2FromXml(), second, onSelected, 2);
        }
        SuggestionOption third = (SuggestionOption) ListUtils17.getOrNull(2, options);
        if (third != null) {
            bindOption(getSugOption3FromXml(), third, onSelected, 3);
        }
        // The quit mark listener is replaced on every call; the header text is set only when its
        // view exists.
        ViewUtils5.setClickListener(getSugOptionsQuitMarkFromXml(), new ACListenerS129S0100000_10(onDismiss, 18));
        TextView header = getSugOptionsHeaderForXml();
        if (header != null) {
            header.setText(headerText);
        }
    }

    /**
     * The view must be non-null. The click listener is built from onSelected, the option and its
     * position.
     */
    public static void bindOption(TuxTextView view, SuggestionOption option,
                                    Function2 onSelected, int position) {
        view.setText(option.getText());
        ViewUtils5.setVisibility(view, 0);
        ViewUtils5.setOnClick(view, new ACListenerS46S0201000_10(onSelected, option, position, 2));
    }

    public SuggestionOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Context context = getContext();
        // With the flag off, the option views keep the backgrounds from their layout.
        if (!FeatureFlags89.isEnabled()) {
            return;
        }
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        builder.backgroundAttr = BubbleAttrs.leftAttr;
        // Every option view uses the same left bubble attribute and a 20 dp corner radius.
        builder.cornerRadius = ScreenUtils9.dpToPx(Integer.valueOf(20));
        List allOptions = ListUtils16.toList(new TuxTextView[]{
            getSugOption1FromXml(), getSugOption2FromXml(), getSugOption3FromXml()
        });
        List nonNullOptions = new ArrayList();
        for (Object element : allOptions) {
            TuxTextView view = (TuxTextView) element;
            if (view != null) {
                nonNullOptions.add(view);
            }
        }
        // build is called once per view, so each view is given its own build result.
        Iterator iterator = nonNullOptions.iterator();
        while (iterator.hasNext()) {
            TuxTextView view = (TuxTextView) iterator.next();
            view.setBackground(builder.build(context));
        }
    }

    /**
     * Looks up R.id.w10 once and caches it; if the lookup finds nothing, the field stays null and
     * the next call searches again.
     */
    private final TuxTextView getSugOption1FromXml() {
        View view = this.option1View;
        if (view == null) {
            view = findViewById(R.id.w10);
            this.option1View = (TuxTextView) view;
        }
        return (TuxTextView) view;
    }

    /**
     * Same caching as the first option, for R.id.w11.
     */
    private final TuxTextView getSugOption2FromXml() {
        View view = this.option2View;
        if (view == null) {
            view = findViewById(R.id.w11);
            this.option2View = (TuxTextView) view;
        }
        return (TuxTextView) view;
    }

    /**
     * Same caching as the first option, for R.id.w12.
     */
    private final TuxTextView getSugOption3FromXml() {
        View view = this.option3View;
        if (view == null) {
            view = findViewById(R.id.w12);
            this.option3View = (TuxTextView) view;
        }
        return (TuxTextView) view;
    }

    /**
     * Cached lookup of R.id.w13; a null result is not cached, which showSuggestions tolerates by
     * skipping the header.
     */
    private final TuxTextView getSugOptionsHeaderForXml() {
        View view = this.headerView;
        if (view == null) {
            view = findViewById(R.id.w13);
            this.headerView = (TuxTextView) view;
        }
        return (TuxTextView) view;
    }

    /**
     * Cached lookup of R.id.w14, used as the quit mark.
     */
    private final TuxIconView getSugOptionsQuitMarkFromXml() {
        View view = this.quitMarkView;
        if (view == null) {
            view = findViewById(R.id.w14);
            this.quitMarkView = (TuxIconView) view;
        }
        return (TuxIconView) view;
    }
}
