package app.mapper.state;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the fragments: inflates the layout they give and runs their setup once the view exists
 * (or, for lazy fragments, on the view's first resume).
 *
 * Subclasses give the layout under one of three names (getLayoutId, layoutId, getLayoutRes; each
 * defaults to the next) and override one of the setup hooks, which run in the order initView,
 * init, setupView, setupViews, initViews, onPrepare, onViewReady, restore.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set once setup has run for a view of this instance, so a view recreated from the back stack
     * sees true while the view model still holds its data.
     */
    private boolean loaded = false;

    /**
     * Whether setup has run for the current view.
     */
    private boolean viewSetUp = false;

    @Nullable
    private Bundle savedState;

    public int getLayoutId() {
        return layoutId();
    }

    public int layoutId() {
        return getLayoutRes();
    }

    public int getLayoutRes() {
        return 0;
    }

    /**
     * A lazy fragment runs its setup on the first resume of each view instead of at view creation.
     */
    public boolean isLazyLoad() {
        return false;
    }

    /**
     * Whether the fragment's content takes the whole screen.
     */
    public boolean isFullScreen() {
        return false;
    }

    /**
     * False during the setup of the first view of this instance, true for every later view.
     */
    public boolean isLoaded() {
        return loaded;
    }

    public boolean isRestored() {
        return loaded;
    }

    public boolean isFirstLoad() {
        return !loaded;
    }

    @NonNull
    public Context hostContext() {
        return requireContext();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewSetUp = false;
        savedState = savedInstanceState;
        if (!isLazyLoad()) {
            setup();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLazyLoad() && !viewSetUp && getView() != null) {
            setup();
        }
    }

    private void setup() {
        viewSetUp = true;
        Bundle saved = savedState;
        initView(saved);
        init(saved);
        setupView(saved);
        setupViews(saved);
        initViews(saved);
        onPrepare(saved);
        onViewReady(saved);
        restore(saved);
        loaded = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        savedState = null;
    }

    public void initView(@Nullable Bundle savedInstanceState) {
    }

    public void init(@Nullable Bundle savedInstanceState) {
    }

    public void setupView(@Nullable Bundle savedInstanceState) {
    }

    public void setupViews(@Nullable Bundle savedInstanceState) {
    }

    public void initViews(@Nullable Bundle savedInstanceState) {
    }

    public void onPrepare(@Nullable Bundle savedInstanceState) {
    }

    public void onViewReady(@Nullable Bundle savedInstanceState) {
    }

    public void restore(@Nullable Bundle savedInstanceState) {
    }
}
