/*
 * String-keyed cache contract: observable selected name, lookup, removal, full clear and item
 * listing.
 */
package app.common.callback.store;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface CacheStore {
    LiveData<String> getSelectedName();

    String get(String key);

    void remove(String key);

    void clear();

    List<String> getItems();
}
