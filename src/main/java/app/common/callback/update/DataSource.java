package app.common.callback.update;

import java.util.List;

/**
 * invokeCallback accepts a list of T or of any subtype, matching getAll's element type.
 */
public interface DataSource<T> {
    List<T> getAll();

    void invokeCallback(List<? extends T> items);

    void clear();
}
