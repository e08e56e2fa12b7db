package app.mapper.state;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingUtils;
import app.common.StatusProvider;
import ui.status.StatusContract;

/**
 * Binds the loading state of a view model that provides one (a StatusProvider, such as every
 * PagedViewModel) ("loading", "empty", "content", "error", "login") to the first
 * status view of a fragment's layout, for the lifetime of that view. View models without a state
 * leave the layout as it is.
 */
public class StateMapper {

    private final Fragment fragment;

    public StateMapper(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Needs the fragment's view; call it from the setup hooks.
     */
    public void bind(ViewModel viewModel) {
        View root = fragment.getView();
        StatusContract statusView = root == null ? null : findStatusView(root);
        if (statusView == null) {
            return;
        }
        LifecycleOwner owner = fragment.getViewLifecycleOwner();
        if (viewModel instanceof StatusProvider) {
            BindingUtils.bindLoadingState(statusView, owner, ((StatusProvider) viewModel).getStatus());
        }
    }

    public void registerNavigation(ViewModel viewModel) {
        bind(viewModel);
    }

    public void disposablesOf(ViewModel viewModel) {
        bind(viewModel);
    }

    /**
     * Depth first; list rows (and an adapter's empty view) belong to their adapter, not the page.
     */
    @Nullable
    private static StatusContract findStatusView(View view) {
        if (view instanceof StatusContract) {
            return (StatusContract) view;
        }
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                StatusContract found = findStatusView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
