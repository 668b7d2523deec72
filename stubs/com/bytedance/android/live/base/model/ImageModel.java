package com.bytedance.android.live.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Stands for the live SDK's image model (a stub: the SDK is not served): an image on the servers by
 * its uri, the urls it can be loaded from in order, and its size in pixels.
 */
public class ImageModel {
    @SerializedName("uri")
    public String mUri;

    @SerializedName("url_list")
    public List<String> mUrls;

    public int width;
    public int height;

    public ImageModel() {
    }

    public ImageModel(String uri, List<String> urls) {
        this.mUri = uri;
        this.mUrls = urls;
    }

    /** A model of the one url, or null when there is none. */
    public static ImageModel genBy(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        List<String> urls = new ArrayList<>();
        urls.add(url);
        return new ImageModel(url, urls);
    }

    public String getUri() {
        return mUri;
    }

    public void setUri(String uri) {
        this.mUri = uri;
    }

    public List<String> getUrls() {
        return mUrls;
    }

    public void setUrls(List<String> urls) {
        this.mUrls = urls;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ImageModel)) {
            return false;
        }
        ImageModel that = (ImageModel) o;
        return Objects.equals(mUri, that.mUri) && Objects.equals(mUrls, that.mUrls);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mUri, mUrls);
    }

    /** What an image shows: its name and text color, read from a Parcel as written. */
    public static class Content implements Parcelable {
        public String name;
        public String fontColor;

        public Content() {
        }

        public Content(Parcel in) {
            name = in.readString();
            fontColor = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(fontColor);
        }

        public static final Creator<Content> CREATOR = new Creator<Content>() {
            @Override
            public Content createFromParcel(Parcel in) {
                return new Content(in);
            }

            @Override
            public Content[] newArray(int size) {
                return new Content[size];
            }
        };
    }
}
