/*
 * Contract exposing observable recording state plus start, pause and record-by-id-and-time
 * operations.
 */
package app.auth;

import androidx.lifecycle.LiveData;

public interface PlaybackController {
    LiveData<Boolean> getRecording();

    boolean isRunning();

    String getCurrentId();

    void start();

    void pause();

    void record(String id, long time);
}
