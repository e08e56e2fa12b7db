/*
 * Callback for toggling a loading flag and showing the indicator.
 */
package app.common;

public interface LoadingListener {
    void setLoading(boolean loading);

    void show();
}
