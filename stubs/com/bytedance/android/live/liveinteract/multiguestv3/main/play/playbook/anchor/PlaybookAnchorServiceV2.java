package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor;

import java.util.List;

/**
 * Stands for the live SDK's multi-guest playbook service of the anchor (a stub: the maker's live
 * SDK is not served): the state it is in, the dialog it shows, the tag combinations it fetched, and
 * its view model.
 */
public class PlaybookAnchorServiceV2 {
    public Object serviceState;
    public Object currentDialog;
    public List<?> fetchedTagCombinations;
    public PlaybookAnchorViewModel viewModel;
}
