/*
 * Horizontal RecyclerView of photo templates, backed by a PhotoTemplateAdapter that it creates for
 * itself. It can listen to a shared MutableLiveData of edit events. setEvent moves the observer
 * from the old live data to the new one. The attach callback registers that same observer again,
 * and the detach callback removes it. setData hands the list straight to the adapter and redraws.
 */
package app.ui;

import Y.AObserverS202S0100000_15;

import android.content.Context;
import android.util.AttributeSet;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateAsset;

import java.util.List;

public final class TemplateListView extends RecyclerView {
    public final PhotoTemplateAdapter adapter;
    public MutableLiveData<EditEvent3> eventLiveData;
    /**
     * The observer for the current live data, or null when none is set. It is kept so this exact
     * instance can be removed later.
     */
    private AObserverS202S0100000_15 eventObserver;

    /**
     * Inflation constructor; it delegates with a default style of 0.
     */
    public TemplateListView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public final MutableLiveData<EditEvent3> getEvent() {
        return this.eventLiveData;
    }

    public final void setData(List<PhotoTemplateAsset> list) {
        PhotoTemplateAdapter photoTemplateAdapter = this.adapter;
        // The list is stored by reference, so later changes to it appear at the next bind without
        // a notify.
        photoTemplateAdapter.templates = list;
        // Rebinds every row, since no finer change information is available.
        photoTemplateAdapter.notifyDataSetChanged();
    }

    public final void setEvent(MutableLiveData<EditEvent3> mutableLiveData) {
        // observeForever ignores lifecycles, so the observer is removed here from the previous
        // live data and on detachment, and registered again on attachment.
        if (this.eventLiveData != null && this.eventObserver != null) {
            this.eventLiveData.removeObserver(this.eventObserver);
        }
        // Cleared first, so passing null leaves no observer behind for the attach callback to
        // register.
        this.eventObserver = null;
        if (mutableLiveData != null) {
            // CategoryTabsView builds the same observer type with 8 in place of 7.
            this.eventObserver = new AObserverS202S0100000_15(this, 7);
            mutableLiveData.observeForever(this.eventObserver);
        }
        // Stored last, so the removal above still targets the previous live data.
        this.eventLiveData = mutableLiveData;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers the observer again after a detach removed it; both checks skip the call when
        // no live data was set.
        if (this.eventLiveData != null && this.eventObserver != null) {
            this.eventLiveData.observeForever(this.eventObserver);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The observer is removed before the superclass detach runs.
        if (this.eventLiveData != null && this.eventObserver != null) {
            this.eventLiveData.removeObserver(this.eventObserver);
        }
        super.onDetachedFromWindow();
    }

    public TemplateListView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Builds the adapter around this view and installs it before the layout manager and the
        // spacing decoration.
        PhotoTemplateAdapter photoTemplateAdapter = new PhotoTemplateAdapter(context, this);
        this.adapter = photoTemplateAdapter;
        setAdapter(photoTemplateAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the templates scroll sideways.
        linearLayoutManager.setOrientation(0);
        setLayoutManager(linearLayoutManager);
        // CategoryTabsView passes 1 here with the same decoration type.
        addItemDecoration(new HorizontalSpacingDecoration3(0));
        addOnAttachStateChangeListener(new RecyclerScrollAttachListener());
    }
}
