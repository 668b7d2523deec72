package com.bytedance.android.livesdkapi.depend.share;

/** Stands for the maker's live SDK model of where a room was shared from; put into logs as is. */
public class ShareFromInfo {
}
