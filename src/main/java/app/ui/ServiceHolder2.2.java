/*
 * Pluggable Spark component that hands out a single value of type T through get.
 */
package app.ui;

public interface ServiceHolder2<T> extends SparkPluggable {
    T get();
}
