/*
 * Shows a place's inspection summary, with cards that open detail screens for the place, its fire
 * safety, its building safety and its score. Two view models are fetched lazily from the activity
 * scope: the tabs one is only passed to `loadInspection`, while the other feeds the data binding,
 * the status colours and the click handlers. `initView` registers the foreground listener, wires
 * the clicks and observers, embeds a child fragment, and starts the load last. `onCancel` from the
 * tracker reloads the data, and the listener is removed in `onDestroyView`.
 */
package app.place.inspection.detail

import android.os.Bundle
import androidx.core.content.ContextCompat
import app.binding.getActivityViewModel
import app.binding.getColor
import app.binding.setOnSingleClickListener
import app.binding.tintDrawable
import app.binding.tintImageView
import app.binding.toFourteenthMillis
import app.syrato.route.SyraToRouter
import app.common.ActivityForegroundTracker
import app.common.ConfirmListener
import app.firesafety.navigation.FireSafetyDetailRouter
import app.inspection.route.CyteRexRouter
import app.inspection.tabs.PlaceInspectDetailFragment
import app.inspection.tabs.CyteRexViewModel as TabsCyteRexViewModel
import app.mapper.state.BaseBindingFragment
import app.module.main.ui.place.inspection.CyteRexViewModel
import app.nav.RouteNavigator
import app.place.safety.databinding.PlaceSafetyBindingBase
import app.startup.AppInitializer
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.module.main.v1.R
import kotlinx.android.synthetic.main.main_v1_fragment_main_place_manager.*
import java.util.Date

/**
 * 场所详情界面
 *
 */
class PlaceManagerFragment : BaseBindingFragment<PlaceSafetyBindingBase>() {
    /**
     * Takes no arguments, because the place id is read from `UserManager` when the view is built.
     */
    companion object {
        fun newInstance(): PlaceManagerFragment {
            return PlaceManagerFragment()
        }
    }

    // The tracker is process-wide, so this listener is removed again when the view goes.
    private val foregroundListener = object : ConfirmListener {
        override fun onConfirm() {

        }

        // Only cancel reacts, by reloading the inspection view model; confirm does nothing.
        override fun onCancel() {
            inspectionViewModel.value.reload()
        }
    }

    override fun onDestroyView() {
        ActivityForegroundTracker.instance.removeListener(foregroundListener)
        super.onDestroyView()
    }

    /**
     * Both use `requireActivity()`, so they must first be read after the fragment is attached.
     * Being activity-scoped, they are the same instances that other fragments of that activity
     * get.
     */
    private val placeViewModel: Lazy<TabsCyteRexViewModel> =
        lazy { getActivityViewModel(requireActivity(), TabsCyteRexViewModel::class.java) }
    private val inspectionViewModel: Lazy<CyteRexViewModel> =
        lazy { getActivityViewModel(requireActivity(), CyteRexViewModel::class.java) }

    override fun getLayoutId(): Int {
        return R.layout.main_v1_fragment_main_place_manager
    }

    override fun initView(savedInstanceState: Bundle?) {
        ActivityForegroundTracker.instance.setListener(foregroundListener)

        with(loadingLayout) {
            // Retry repeats the load call from the end of `initView`, with the same tabs view
            // model.
            option.setRetryListener { inspectionViewModel.value.loadInspection(placeViewModel.value) }
        }

        with(view_place_content) {
            setOnSingleClickListener {
                // Nothing happens if the place has not loaded yet or `hasDetail()` is false.
                inspectionViewModel.value.placeLiveData.value?.let {
                    if (it.hasDetail()) {
                        RouteNavigator.openWeb(
                            requireContext(),
                            it.webUrl(),
                            null,
                            true
                        )
                    }
                }
            }
        }

        with(tv_monthly_data) {
            setOnClickListener {
                CyteRexRouter.INSTANCE.openHistory(requireContext(), null, false)
            }
        }

        with(cl_place_score) {
            setOnSingleClickListener {
                CyteRexRouter.INSTANCE.openDetail(
                    requireContext(),
                    UserManager.instance.place2?.place_ID ?: return@setOnSingleClickListener,
                    null, false, null, false
                )
            }
        }

        with(cl_place_fire_safety) {
            setOnSingleClickListener {
                // All three counts come from `summaryRaw`. If any is null, for example before the
                // summary has loaded, the click is ignored.
                val notCheckedItemCount = inspectionViewModel.value.summaryRaw?.notCheckedItemCount
                val passedItemCount = inspectionViewModel.value.summaryRaw?.passedItemCount
                val notPassedItemCount = inspectionViewModel.value.summaryRaw?.notPassedItemCount

                if (notCheckedItemCount == null
                    || passedItemCount == null
                    || notPassedItemCount == null
                ) {
                    return@setOnSingleClickListener
                }

                // 有不合格项为4，有未检查项为8，否则为1
                val status = if (notPassedItemCount != 0) {
                    0x4
                } else if (notCheckedItemCount != 0) {
                    0x8
                } else {
                    0x1
                }

                FireSafetyDetailRouter.INSTANCE.openDetail(
                    requireContext(),
                    UserManager.instance.place?.place_ID ?: "",
                    Date().toFourteenthMillis(),
                    null,
                    status,
                    null,
                    false
                )
            }
        }

        with(cl_place_building_safety) {
            setOnSingleClickListener {
                // Opens only once `inspectionRaw` has both an id and a time; the time is widened
                // to Long for the router.
                val placeId = inspectionViewModel.value.inspectionRaw?.place_ID
                val time = inspectionViewModel.value.inspectionRaw?.time
                if (placeId != null && time != null) {
                    SyraToRouter.INSTANCE.openDetail(
                        requireContext(),
                        placeId,
                        time.toLong(),
                        false
                    )
                }
            }
        }


        inspectionViewModel.value.summaryStatusColorLiveData.observe(this) { color ->
            with(iv_fire_safety_status) {
                // A null colour resource falls back to gray.
                tintImageView(this, getColor(color ?: R.color.main_gray_AA))
            }
        }

        inspectionViewModel.value.statusBgColorLiveData.observe(this) { color ->

            val drawable = ContextCompat.getDrawable(
                AppInitializer.AppContext.getContext(),
                R.drawable.main_v1_ic_status_light
            )
            drawable?.let {
                it.tintDrawable(getColor(color ?: R.color.main_gray_AA))

                with(iv_building_safety_status) {
                    this.setImageDrawable(it)
                }
            }
        }

        // The child fragment is added only when a `place2` id exists. `replace` on `fl_content`
        // keeps a rebuilt view from stacking a second copy.
        UserManager.instance.place2?.place_ID?.let {
            childFragmentManager.beginTransaction()
                .replace(R.id.fl_content, PlaceInspectDetailFragment.newInstance(it))
                .commit()

        }

        // The layout's cards (place, fire, building, score) are bound to this view model.
        getBinding().setViewModel(inspectionViewModel.value)
        stateMapper.bind(inspectionViewModel.value)

        // Runs last, so the retry handler, the observers and the binding are in place before any
        // data arrives.
        inspectionViewModel.value.loadInspection(placeViewModel.value)
    }
}
