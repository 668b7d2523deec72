/*
 * Serializable, mutable record of one bitrate selection: the chosen bitrate, an index offset, a
 * bandwidth usage factor, an internet speed and a map of play stats by key. Its fields are public
 * and also exposed through getters and setters, and toString prints all five.
 */
package app.ui;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SelectBitrateRecord implements Serializable {
   /**
    * The constructor does not set this field, so it stays 0 until setSelected_bitrate is called.
    */
   public int selected_bitrate;
   public int index_offset;
   public float cal_bandwidth_usage_factor;
   public int internet_speed;
   /**
    * Java serialization of this record also needs the map and its VideoPlayStats values to be
    * serializable.
    */
   public Map<String, VideoPlayStats> playlist;

   public SelectBitrateRecord(int index_offset, float cal_bandwidth_usage_factor, int internet_speed) {
      this.index_offset = index_offset;
      this.cal_bandwidth_usage_factor = cal_bandwidth_usage_factor;
      this.internet_speed = internet_speed;
      // A LinkedHashMap keeps entries in insertion order, and toString prints them in that order.
      this.playlist = new LinkedHashMap<>();
   }

   public final float getCal_bandwidth_usage_factor() {
      return this.cal_bandwidth_usage_factor;
   }

   public final int getIndex_offset() {
      return this.index_offset;
   }

   public final int getInternet_speed() {
      return this.internet_speed;
   }

   /**
    * Returns the live map, so any change a caller makes shows up in this record.
    */
   public final Map<String, VideoPlayStats> getPlaylist() {
      return this.playlist;
   }

   public final int getSelected_bitrate() {
      return this.selected_bitrate;
   }

   public final void setCal_bandwidth_usage_factor(float factor) {
      this.cal_bandwidth_usage_factor = factor;
   }

   public final void setIndex_offset(int offset) {
      this.index_offset = offset;
   }

   public final void setInternet_speed(int speed) {
      this.internet_speed = speed;
   }

   /**
    * Replaces the map outright; a null argument is stored as is, and toString then prints null.
    */
   public final void setPlaylist(Map<String, VideoPlayStats> playlist) {
      this.playlist = playlist;
   }

   public final void setSelected_bitrate(int bitrate) {
      this.selected_bitrate = bitrate;
   }

   @Override
   public String toString() {
      return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("SelectBitrateRecord(index_offset=").append(this.index_offset).append(", cal_bandwidth_usage_factor=").append(this.cal_bandwidth_usage_factor).append(", internet_speed=").append(this.internet_speed).append(", selected_bitrate=").append(this.selected_bitrate).append(", playlist=").append(this.playlist).append(')'));
   }
}
