/*
 * Search bar view for the share panel. The constructor inflates its layout, finds the edit text
 * and clear icon, and sets the hint. It then attaches key, touch, click and text-change listeners.
 * Callers supply the list view model, an edit click callback and a lifecycle owner for keyboard
 * visibility. Delete handling reads the view model, so removing the last selected contact needs
 * setListViewModel to have been called.
 */
package app.ui;

import app.listener.ShareSearchClickListener;
import app.listener.ShareSearchTouchListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.aweme.im.sharepanel.impl.share.viewmodel.ShareDialogViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareSearchHolder extends ConstraintLayout {
    /**
     * Filled lazily by getSearchEtFromXml from the same id, tkp, as editText.
     */
    public SearchEditText searchEditText;
    public LinearLayout searchLayout;
    public final ImageView clearIcon;
    public final EditText editText;
    public Function0<Unit> editClickCallback;
    public final View rootView;
    /**
     * Read by SearchBarKeyListener for the search keyword and the selected contacts; null until
     * setListViewModel runs.
     */
    public ShareDialogViewModel viewModel;

    public ShareSearchHolder(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ShareSearchHolder(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.rootView = ViewInflater.inflate(context, R.layout.ctn, this);
        View findViewById = this.rootView.findViewById(R.id.tkp);
        this.editText = (EditText) findViewById;
        View findViewById2 = this.rootView.findViewById(R.id.ccx);
        this.clearIcon = (ImageView) findViewById2;
        // If the string cannot be loaded, because there is no config or no context, the layout's
        // own hint stays.
        String string = ShareStringLoader.getString(R.string.jnx);
        if (string != null) {
            this.editText.setHint(string);
        }
        ((EditText) findViewById).setOnKeyListener(new SearchBarKeyListener(this));
        ((EditText) findViewById).setOnTouchListener(new ShareSearchTouchListener(this, 2));
        PanelWindowHelper.bindEditText(context, (EditText) findViewById);
        ViewUtils5.setViewClickListener((EditText) findViewById, new ShareSearchClickListener(this, 42));
        ((EditText) findViewById).addTextChangedListener(new MultiTextWatcher(this, 1));
        ViewUtils5.setIconClickListener((ImageView) findViewById2, new ShareSearchClickListener(this, 43));
    }

    /**
     * Looks up and caches the search field on first call. It uses the same id as editText, so that
     * view must be a SearchEditText for the cast to pass.
     */
    public final SearchEditText getSearchEtFromXml() {
        SearchEditText searchEditText = this.searchEditText;
        if (searchEditText == null) {
            View findViewById = findViewById(R.id.tkp);
            this.searchEditText = (SearchEditText) findViewById;
            return (SearchEditText) findViewById;
        }
        return searchEditText;
    }

    /**
     * Same lazy lookup and caching for the search layout, id to5.
     */
    public final LinearLayout getSearchLyFromXml() {
        LinearLayout linearLayout = this.searchLayout;
        if (linearLayout == null) {
            View findViewById = findViewById(R.id.to5);
            this.searchLayout = (LinearLayout) findViewById;
            return (LinearLayout) findViewById;
        }
        return linearLayout;
    }

    public final void setEditClickCallBack(Function0<Unit> function0) {
        this.editClickCallback = function0;
    }

    public final void setKeyBoardVisibilityListener(LifecycleOwner lifecycleOwner) {
        // Registration is tied to the given lifecycle owner; when the keyboard hides,
        // SearchBarKeyboardListener clears the field's focus.
        KeyboardUtils.registerBug5497Workaround(lifecycleOwner, this.editText, new SearchBarKeyboardListener(this));
    }

    /**
     * Until this is set, releasing delete on the field is consumed without changing the selection.
     */
    public final void setListViewModel(ShareDialogViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Replaces the cached view; setting null makes the next getSearchEtFromXml look the view up
     * again.
     */
    public final void setSearchEtFromXml(SearchEditText searchEditText) {
        this.searchEditText = searchEditText;
    }

    public final void setSearchLyFromXml(LinearLayout linearLayout) {
        this.searchLayout = linearLayout;
    }
}
