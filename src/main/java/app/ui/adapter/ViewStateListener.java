/*
 * Callback for a start signal and integer percent progress updates.
 */
package app.ui.adapter;

/**
 * 回调当前视图状态
 */
public interface ViewStateListener {

    void onStart();

    void onProgress(int percent);
}
