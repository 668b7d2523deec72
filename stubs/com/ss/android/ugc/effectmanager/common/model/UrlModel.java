package com.ss.android.ugc.effectmanager.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands for the effect manager library's URL model: a resource's key (uri) and the list of URLs
 * that serve it, tried in order. The callers build it with a list and four nulls; the last three
 * values are kept but never read.
 */
public class UrlModel implements Parcelable {
    private List<String> urlList;
    private String uri;
    private final Object extra1;
    private final Object extra2;
    private final Object extra3;

    public UrlModel() {
        this(new ArrayList<>(), null, null, null, null);
    }

    public UrlModel(List<String> urlList, String uri, Object extra1, Object extra2, Object extra3) {
        this.urlList = urlList;
        this.uri = uri;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }

    public List<String> getUrl_list() {
        return getUrlList();
    }

    public void setUrl_list(List<String> urlList) {
        setUrlList(urlList);
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(urlList);
        dest.writeString(uri);
    }

    public static final Creator<UrlModel> CREATOR = new Creator<UrlModel>() {
        @Override
        public UrlModel createFromParcel(Parcel source) {
            return new UrlModel(source.createStringArrayList(), source.readString(), null, null, null);
        }

        @Override
        public UrlModel[] newArray(int size) {
            return new UrlModel[size];
        }
    };
}
