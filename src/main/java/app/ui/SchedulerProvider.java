/*
 * Supplies the schedulers for background work and main-thread result delivery.
 */
package app.ui;

public interface SchedulerProvider {
   TaskScheduler ioScheduler();

   TaskScheduler mainScheduler();
}
