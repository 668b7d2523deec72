package com.bytedance.android.livesdkapi.depend.model.live.match;

/**
 * Stands for the live SDK's answer about a match battle (a stub: the maker's live SDK is not
 * served), as a match event carries it.
 */
public class BattleInfoResponse {
}
