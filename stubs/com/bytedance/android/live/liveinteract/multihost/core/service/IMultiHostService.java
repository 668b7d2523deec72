// Stands for the live SDK's multi-host service (a stub: the maker's live SDK is not served): the
// link of several hosts in one room, and whether this user hosts it.
package com.bytedance.android.live.liveinteract.multihost.core.service;

public interface IMultiHostService {
    Boolean isAnchor();
}
