/*
 * Resolves the views of a layout with six mapped ids and tracks whether bindings are pending. The
 * base class receives the TuxCheckBox in slot 4 and two AvatarView6 views, from slots 6 and 2.
 * State changes go through mDirtyFlags under the instance lock.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ss.android.ugc.tiktok.lite.R;

public final class SectionBinding extends SectionBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.egz, 1);
        sparseIntArray.put(R.id.lgq, 2);
        sparseIntArray.put(R.id.zo_, 3);
        sparseIntArray.put(R.id.d95, 4);
        sparseIntArray.put(R.id.zo8, 5);
        sparseIntArray.put(R.id.l58, 6);
    }

    public SectionBinding(View view, BindingComponent bindingComponent) {
        // Seven slots, the root at 0 and the six ids at 1 to 6.
        this(bindingComponent, view, ViewDataBinding.LJIIIZ(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private SectionBinding(BindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 2 comes from R.id.lgq and slot 6 from R.id.l58 in the static table.
        super(bindingComponent, view, (TuxCheckBox) objArr[4], (AvatarView6) objArr[6], (AvatarView6) objArr[2]);

        this.mDirtyFlags = -1L;
        ((View) objArr[0]).setTag(null);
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
            // Any non-zero value, 1 after invalidateAll or -1 during construction, counts as
            // pending.
            if (mDirtyFlags!= 0L) {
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
        return false;
    }
}
