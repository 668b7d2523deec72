package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor;

import androidx.lifecycle.MutableLiveData;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookViewModel;

import java.util.List;

/**
 * Stands for the live SDK's view model of the anchor's multi-guest playbook (a stub: the maker's
 * live SDK is not served): the tag aggregations that it loaded, which the playbook service observes.
 */
public class PlaybookAnchorViewModel extends BasePlaybookViewModel {
    public final MutableLiveData<List<?>> tagAggregationsLiveData = new MutableLiveData<>();
}
