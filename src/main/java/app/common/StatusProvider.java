/*
 * Exposes a status string as LiveData plus a refresh trigger.
 */
package app.common;

import androidx.lifecycle.LiveData;

public interface StatusProvider {
    LiveData<String> getStatus();

    void refresh();
}
