/*
 * Shows a risk record read from the host activity's view model and lets the user move it to its
 * next state. onViewCreated first asks the view model to set the type and data from the isAdd
 * argument. It then observes each text and option list. Last, it lets the selected type decide
 * which sections show and what the action button says. The preview subclass changes only
 * isPreview, which hides the action and the preview button.
 */
package com.cyvodex.minzongwei.ui.constructionSafety.risk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvodex.minzongwei.R

/**
 * The risk record of ConstructionRiskActivity, on the activity's view model. isAdd opens a new
 * record (type 8); otherwise the record of the current type is shown. The action moves the record
 * on: a new record is submitted (type 4), group C (4, 64) is rectified (16), 16 is accepted (2).
 */
open class ConstructionRiskFragment : Fragment() {

    companion object {
        fun newInstance(isAdd: Boolean) = ConstructionRiskFragment().apply {
            arguments = Bundle().apply { putBoolean("isAdd", isAdd) }
        }
    }

    /**
     * Casts the host to ConstructionRiskActivity, so any other host fails here. The form and the
     * preview both take the same view model from that activity and show the same record.
     */
    protected val viewModel by lazy { (requireActivity() as ConstructionRiskActivity).viewModel }

    /** The preview shows the record without its actions. */
    protected open val isPreview = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_construction_risk, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Missing arguments count as a new record (isAdd true). This runs on every view creation,
        // including each time the form or the preview is shown.
        viewModel.initTypeAndData(arguments?.getBoolean("isAdd", true) ?: true)

        showText(view, R.id.tv_building_name, viewModel.buildingName)
        showText(view, R.id.tv_structure_info, viewModel.structureInfo)
        showText(view, R.id.tv_description, viewModel.description)
        showText(view, R.id.tv_check_date, viewModel.checkDate)
        showText(view, R.id.tv_inspector, viewModel.inspector)
        showText(view, R.id.tv_reviewer, viewModel.reviewer)
        showText(view, R.id.tv_rectify_content, viewModel.rectifyContent)
        showText(view, R.id.tv_rectifier, viewModel.rectifier)
        showText(view, R.id.tv_rectify_date, viewModel.rectifyDate)
        showText(view, R.id.tv_accept_content, viewModel.acceptContent)
        showText(view, R.id.tv_acceptor, viewModel.acceptor)
        showText(view, R.id.tv_accept_date, viewModel.acceptDate)
        showItems(view, R.id.rv_levels, viewModel.levels)
        showItems(view, R.id.rv_handle_options, viewModel.handleOptions)

        val action = view.findViewById<TextView>(R.id.tv_action)
        val preview = view.findViewById<TextView>(R.id.tv_preview)
        // The preview button is hidden in the preview itself, so a preview can't open another
        // preview.
        preview.isVisible = !isPreview
        preview.setOnClickListener { (requireActivity() as ConstructionRiskActivity).showPreviewFragment() }
        // isTypeGroupC is read here, not observed, so the sections update only when selectedType
        // changes. Example: type 16 shows the rectify section, hides the accept section (16 is
        // excluded) and shows the button labelled 验收 unless this is the preview.
        viewModel.selectedType.observe(viewLifecycleOwner, Observer { type ->
            view.findViewById<View>(R.id.ll_rectify).isVisible = type != 8
            view.findViewById<View>(R.id.ll_accept).isVisible = viewModel.isTypeGroupC.value != true && type != 8 && type != 16
            action.isVisible = !isPreview && (type == 8 || type == 16 || viewModel.isTypeGroupC.value == true)
            // Every type other than 8 and 16 gets 整改, including types for which the button stays
            // hidden.
            action.text = when (type) {
                8 -> "提交"
                16 -> "验收"
                else -> "整改"
            }
        })
        action.setOnClickListener {
            when {
                // The flags are checked in this order and only the first true one acts; with none
                // true, a click does nothing.
                viewModel.isTypeEight.value == true -> viewModel.loadAsType4()
                viewModel.isTypeGroupC.value == true -> viewModel.loadAsType16()
                viewModel.isTypeSixteen.value == true -> viewModel.loadAsType2()
            }
        }
    }

    /**
     * The TextView is looked up again on each change; a null value clears the text.
     */
    private fun showText(root: View, id: Int, value: LiveData<String>) {
        value.observe(viewLifecycleOwner, Observer { root.findViewById<TextView>(id).text = it })
    }

    /**
     * Each list gets its own ItemSelectAdapter and linear layout, refilled whole on every change.
     */
    private fun showItems(root: View, id: Int, value: LiveData<List<com.cyvodex.app.base.model.virtual.RatioButtomItem>>) {
        val itemAdapter = ItemSelectAdapter()
        root.findViewById<RecyclerView>(id).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = itemAdapter
        }
        value.observe(viewLifecycleOwner, Observer { itemAdapter.setList(it) })
    }
}
