package com.bytedance.ies.ugc.aweme.network;

/**
 * Stands for the network library's retrofit factory (a stub: the maker's network library is not
 * served), found through ServiceManager: it makes a retrofit for a base url.
 */
public interface IRetrofitFactory {
    IRetrofit createRetrofit(String baseUrl);
}
