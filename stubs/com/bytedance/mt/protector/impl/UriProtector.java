package com.bytedance.mt.protector.impl;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Stands for the maker's crash protector for Uri calls: a query read on a Uri that has no query
 * part (an opaque one, such as mailto:) gives nothing instead of throwing.
 */
public final class UriProtector {
    private UriProtector() {
    }

    public static Uri parse(String uriString) {
        return Uri.parse(uriString);
    }

    public static String getQueryParameter(Uri uri, String key) {
        return uri.isHierarchical() ? uri.getQueryParameter(key) : null;
    }

    public static String com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(Uri uri, String key) {
        return getQueryParameter(uri, key);
    }

    public static Set<String> getQueryParameterNames(Uri uri) {
        return uri.isHierarchical() ? uri.getQueryParameterNames() : Collections.emptySet();
    }

    public static List<String> getQueryParameters(Uri uri, String key) {
        return uri.isHierarchical() ? uri.getQueryParameters(key) : Collections.emptyList();
    }
}
