package app.mapper.state;

import androidx.annotation.NonNull;

/**
 * A BaseFragment that can show its view models' loading states: stateMapper binds a view model's
 * state to the status view (loading, empty, error, content) of the fragment's layout. The fragments
 * reach the one mapper under several names.
 */
public abstract class BaseStateFragment extends BaseFragment {

    private final StateMapper stateMapper = new StateMapper(this);

    @NonNull
    public StateMapper getStateMapper() {
        return stateMapper;
    }

    @NonNull
    public StateMapper stateMapper() {
        return stateMapper;
    }

    @NonNull
    public StateMapper getStateHolder() {
        return stateMapper;
    }

    @NonNull
    public StateMapper getViewModelBinder() {
        return stateMapper;
    }

    @NonNull
    public StateMapper stateBinder() {
        return stateMapper;
    }

    @NonNull
    public StateMapper baseViewModel() {
        return stateMapper;
    }

    @NonNull
    public StateMapper getViewNavigation() {
        return stateMapper;
    }
}
