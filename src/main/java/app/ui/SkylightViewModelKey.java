/*
 * Maps any feed parameter to a pair of the key given at construction and the
 * FeedSkylightListViewModel class; the FeedParam2 argument is not read, so every call returns an
 * equal pair.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.vm.FeedSkylightListViewModel;
import com.ss.android.ugc.aweme.detail.vm.BaseDetailShareVM;

import kotlin.Pair;

public final class SkylightViewModelKey implements DetailShareVmProvider {
    public final String key;

    public SkylightViewModelKey(String key) {
        this.key = key;
    }

    @Override
    public final Pair<String, Class<? extends BaseDetailShareVM<?, ?, ?>>> getShareVmMapping(
            FeedParam2 feedParam) {
        return new Pair<>(this.key, FeedSkylightListViewModel.class);
    }
}
