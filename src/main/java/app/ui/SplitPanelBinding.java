/*
 * Holds the views of a panel layout: two FrameLayouts mapped from ids to slots 1 and 2, and the
 * ConstraintLayout root in slot 0, all handed to the base class. Pending-binding state is one long
 * read and written only under the instance lock.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ss.android.ugc.tiktok.lite.R;

public final class SplitPanelBinding extends PanelBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ejc, 1);
        sparseIntArray.put(R.id.n1m, 2);
    }

    public SplitPanelBinding(View view, BindingComponent bindingComponent) {
        // Three slots: the root at 0 plus the two mapped ids.
        this(bindingComponent, view, ViewDataBinding.LJIIIZ(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private SplitPanelBinding(BindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (FrameLayout) objArr[1], (FrameLayout) objArr[2], (ConstraintLayout) objArr[0]);
        this.mDirtyFlags = -1L;
        // Clears the plain tag via the base-class field rootLayout rather than reading slot 0
        // again.
        this.rootLayout.setTag(null);
        view.setTag(R.id.f4m, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        LJIILIIL();
    }

    @Override
    public final boolean LJIIJJI(int i, int i2, Object obj) {
        // Always false, whatever arguments arrive.
        return false;
    }
}
