package com.bytedance.tux.sheet.sheet;

import androidx.fragment.app.DialogFragment;

/**
 * Stands for the maker's UI kit (tux) bottom sheet (a stub: the kit is not served): a dialog
 * fragment that holds a page's content fragment and is shown and dismissed as one.
 */
public class TuxSheet extends DialogFragment {
    /** The privacy scanner's page id of the sheets; none is set here. */
    public static String _pnsPageId;
}
