package com.bytedance.ies.ugc.aweme.network;

/**
 * Stands for the network library's retrofit (a stub: the maker's network library is not served):
 * it makes an implementation of an API interface whose calls go to its base url.
 */
public interface IRetrofit {
    <T> T create(Class<T> service);
}
