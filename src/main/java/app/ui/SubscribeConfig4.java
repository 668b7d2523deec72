/*
 * Feature record for subscribing to a remote simulcast stream: an enable switch and the wanted
 * remote width and height.
 */
package app.ui;

public final class SubscribeConfig4 implements Feature2 {
    public int subscribeSimulcastEnable;
    /**
     * Width and height start at 16 rather than 0, while the enable switch starts at 0.
     */
    public int subscribeRemoteStreamWidth = 16;
    public int subscribeRemoteStreamHeight = 16;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SubscribeSimulcastFeature{");
        sb.append("subscribeSimulcastEnable=");
        sb.append(this.subscribeSimulcastEnable);
        sb.append(", subscribeRemoteStreamWidth=");
        sb.append(this.subscribeRemoteStreamWidth);
        sb.append(", subscribeRemoteStreamHeight=");
        sb.append(this.subscribeRemoteStreamHeight);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public LiveScene getScene(Feature2 file) {
        return null;
    }

    /**
     * Copies the switch and both dimensions from another SubscribeConfig4. Any other type leaves
     * this record unchanged.
     */
    @Override
    public void merge(Feature2 file) {
        if (file instanceof SubscribeConfig4) {
            this.subscribeSimulcastEnable = ((SubscribeConfig4) file).subscribeSimulcastEnable;
            this.subscribeRemoteStreamWidth = ((SubscribeConfig4) file).subscribeRemoteStreamWidth;
            this.subscribeRemoteStreamHeight = ((SubscribeConfig4) file).subscribeRemoteStreamHeight;
        }
    }
}
