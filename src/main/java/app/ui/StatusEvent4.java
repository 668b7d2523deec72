/*
 * Feature record for an event, with a type that starts at default and an index that starts at -1.
 */
package app.ui;

public final class StatusEvent4 implements Feature2 {
    public String eventType = "default";
    public int eventIndex = -1;

    /**
     * Only eventType is printed, and eventIndex does not appear in the text.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TTLHEventFeature{");
        sb.append(", eventType=");
        sb.append(this.eventType);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public LiveScene getScene(Feature2 file) {
        return null;
    }

    /**
     * Copies type and index from another StatusEvent4 and ignores other types.
     */
    @Override
    public void merge(Feature2 file) {
        if (file instanceof StatusEvent4) {
            this.eventType = ((StatusEvent4) file).eventType;
            this.eventIndex = ((StatusEvent4) file).eventIndex;
        }
    }
}
