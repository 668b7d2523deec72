// Stands for the resource delivery SDK's (Gecko) update package: one channel's resources of an
// access key at one version, with its full package's size and whether it came as a patch.
package com.bytedance.geckox.model;

public class UpdatePackage {
    public String accessKey;
    public String channel;
    public long version;
    public boolean patchUpdate;
    public int decompressFrom;
    public Package fullPackage = new Package();

    public UpdatePackage() {
    }

    public UpdatePackage(long version, String accessKey, String channel) {
        this.version = version;
        this.accessKey = accessKey;
        this.channel = channel;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public String getChannel() {
        return channel;
    }

    public long getVersion() {
        return version;
    }

    public boolean isPatchUpdate() {
        return patchUpdate;
    }

    public Package getFullPackage() {
        return fullPackage;
    }

    /** A downloadable package of the update, by its size in bytes. */
    public static class Package {
        public long length;

        public long getLength() {
            return length;
        }
    }
}
