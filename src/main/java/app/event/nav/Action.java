/*
 * Single callback with no arguments and no result, called through run().
 */
package app.event.nav;

public interface Action {
   void run();
}
