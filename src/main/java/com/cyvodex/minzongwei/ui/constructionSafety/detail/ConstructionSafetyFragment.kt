package com.cyvodex.minzongwei.ui.constructionSafety.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvodex.minzongwei.R

/**
 * The building-safety form that ConstructionSafetyActivity puts into fl_content for check types 8, 1
 * and 4. It works on the activity's view model: the site notes, inspector and reviewer, the hazard
 * summary and the checked items; type 8 is a new check, so only then are the fields editable.
 */
class ConstructionSafetyFragment : Fragment() {

    companion object {
        fun newInstance() = ConstructionSafetyFragment()
    }

    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(ConstructionSafetyViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_construction_safety, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val itemAdapter = ConstructionSafetyItemAdapter()
        view.findViewById<RecyclerView>(R.id.rv_items).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = itemAdapter
        }
        viewModel.testItems.observe(viewLifecycleOwner, Observer { itemAdapter.setList(it) })
        viewModel.hazardSummary.observe(viewLifecycleOwner, Observer { view.findViewById<TextView>(R.id.tv_hazard_summary).text = it })

        val fields = listOf(bindField(view, R.id.et_content, viewModel.content),
                bindField(view, R.id.et_inspector, viewModel.inspector),
                bindField(view, R.id.et_reviewer, viewModel.reviewer))
        viewModel.checkType.observe(viewLifecycleOwner, Observer { type -> fields.forEach { it.isEnabled = type == 8 } })

        val submit = view.findViewById<TextView>(R.id.tv_submit)
        submit.setOnClickListener { viewModel.submit() }
        viewModel.actionVisible.observe(viewLifecycleOwner, Observer { submit.isVisible = it == true })
        viewModel.reviewVisible.observe(viewLifecycleOwner, Observer { view.findViewById<View>(R.id.tv_review).isVisible = it == true })
        viewModel.finishVisible.observe(viewLifecycleOwner, Observer { view.findViewById<View>(R.id.tv_finish).isVisible = it == true })
    }

    /**
     * The activity closes through onBack, except while a submit is running (status 1).
     */
    fun handleBack(onBack: () -> Unit) {
        if (viewModel.status.value != 1) {
            onBack()
        }
    }

    // Two-way: the field shows the live value and writes what is typed back into it.
    private fun bindField(root: View, id: Int, value: MutableLiveData<String>): EditText {
        val field = root.findViewById<EditText>(id)
        value.observe(viewLifecycleOwner, Observer {
            if (it != field.text.toString()) field.setText(it)
        })
        field.doAfterTextChanged { if (it.toString() != value.value) value.value = it.toString() }
        return field
    }
}
