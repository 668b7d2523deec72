/*
 * Search bar view that inflates its own layout and wires a hinted SearchEditText, a clear button
 * and an optional back button. The text field and clear button are found by id on first use and
 * cached in fields that setters can replace. The constructor inflates first because those lookups
 * need the children, then adds a text watcher and a clear-button click handler tied to this
 * layout. onClearClick is only stored and returned here.
 */
package app.ui;

import app.lambda.MergedClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchEditLayout extends ConstraintLayout {
    public SearchEditText searchEditText;
    public TuxIconView clearBtn;
    public Function0<Unit> onClearClick;

    public final TuxIconView getClearBtnFromXml() {
        TuxIconView tuxIconView = this.clearBtn;
        // A null field triggers a lookup; a failed lookup stores null again, so the next call
        // retries it.
        if (tuxIconView == null) {
            tuxIconView = (TuxIconView) findViewById(R.id.dnx);
            this.clearBtn = tuxIconView;
        }
        return tuxIconView;
    }

    public final EditText getEditText() {
        return getSearchEditTextFromXml();
    }

    public final Function0<Unit> getOnClearClick() {
        return this.onClearClick;
    }

    public final SearchEditText getSearchEditTextFromXml() {
        SearchEditText searchEditText = this.searchEditText;
        if (searchEditText == null) {
            searchEditText = (SearchEditText) findViewById(R.id.tkf);
            this.searchEditText = searchEditText;
        }
        return searchEditText;
    }

    /**
     * Does nothing when the layout has no bdx view; otherwise passes it to the visibility helper
     * with 0 and binds onBack as its click handler.
     */
    public final void setBackBtnListener(Function0<Unit> onBack) {
        TuxIconView imageView = (TuxIconView) findViewById(R.id.bdx);
        if (imageView != null) {
            ViewVisibility4.setVisibility(0, imageView);
            ViewUtils5.setClickListener(imageView, new MergedClickListener(onBack, 45));
        }
    }

    public final void setClearBtnFromXml(TuxIconView tuxIconView) {
        this.clearBtn = tuxIconView;
    }

    public final void setOnClearClick(Function0<Unit> function0) {
        this.onClearClick = function0;
    }

    public final void setSearchEditTextFromXml(SearchEditText searchEditText) {
        this.searchEditText = searchEditText;
    }

    public SearchEditLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ViewGroup.inflate(context, R.layout.cm3, this);
        getSearchEditTextFromXml().setHint(context.getString(R.string.h_4));
        getSearchEditTextFromXml().addTextChangedListener(new MultiTextWatcher(this, 3));
        ViewUtils5.setClickListener(getClearBtnFromXml(), new MergedClickListener(this, 44));
    }
}
