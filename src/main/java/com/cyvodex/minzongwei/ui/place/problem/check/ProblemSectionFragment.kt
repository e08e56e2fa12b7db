/*
 * Builds the sections of a problem detail screen from one shared layout. onCreateView hides every
 * optional line, and each subclass's onViewCreated calls line, photos, title or form to show just
 * the lines it needs and feed them from CheckProblemViewModel. The view model is taken from the
 * activity, so all sections on the screen read and write one instance. The helpers go through
 * requireView, so they work only from onViewCreated on, after onCreateView has returned the
 * layout.
 */
package com.cyvodex.minzongwei.ui.place.problem.check

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.cyvodex.minzongwei.R

/**
 * One section of CheckProblemPlaceActivity's problem detail, on the activity's CheckProblemViewModel.
 * Each section shows the lines it names; the others stay hidden.
 */
abstract class ProblemSectionFragment : Fragment() {

    /**
     * Activity scope is what lets the sections share state with each other and with the activity.
     */
    protected val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(CheckProblemViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_problem_section, container, false).apply {
            // tv_title is not in this list, so the title line stays visible in every section.
            listOf(R.id.tv_status, R.id.tv_content, R.id.tv_photos, R.id.tv_person, R.id.tv_date, R.id.et_input, R.id.tv_action)
                    .forEach { findViewById<View>(it).isVisible = false }
        }

    /**
     * Makes the line visible and rewrites its text through format on each change of value; the
     * default format shows null as an empty string. Observing with viewLifecycleOwner drops the
     * observer when the view goes.
     */
    protected fun line(id: Int, value: LiveData<*>, format: (Any?) -> String = { it?.toString() ?: "" }) {
        val view = requireView().findViewById<TextView>(id)
        view.isVisible = true
        value.observe(viewLifecycleOwner, Observer { view.text = format(it) })
    }

    /**
     * A list of 3 shows "照片 3 张"; a null list shows "照片 0 张".
     */
    protected fun photos(value: LiveData<List<String>>) = line(R.id.tv_photos, value) { "照片 ${(it as List<*>?)?.size ?: 0} 张" }

    protected fun title(text: String) {
        requireView().findViewById<TextView>(R.id.tv_title).text = text
    }

    /** A form section: an input and a submit button, enabled while viewModel.enabled. */
    protected fun form(hint: String, action: String) {
        val input = requireView().findViewById<TextView>(R.id.et_input)
        val button = requireView().findViewById<TextView>(R.id.tv_action)
        input.isVisible = true
        input.hint = hint
        button.isVisible = true
        button.text = action
        // A null value counts as false, so the form stays disabled until enabled is set true.
        viewModel.enabled.observe(viewLifecycleOwner, Observer { input.isEnabled = it == true; button.isEnabled = it == true })
    }
}

/** The problem found at the check (type 1 to 5). */
class ProblemSolveFragment : ProblemSectionFragment() {
    companion object {
        fun newInstance(checkType: Int) = ProblemSolveFragment().apply {
            arguments = Bundle().apply { putInt("check_type", checkType) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The title text follows fireSafety rather than a fixed text.
        line(R.id.tv_title, viewModel.fireSafety)
        line(R.id.tv_status, viewModel.unequippedStatus)
        line(R.id.tv_content, viewModel.unequippedText)
        photos(viewModel.photos)
        // hostRole is read, not observed, so a change of hostRole alone does not redraw this line
        // until checkerName changes. With hostRole null and the name "张三", the text is " 张三".
        line(R.id.tv_person, viewModel.checkerName) { "${viewModel.hostRole.value ?: ""} $it" }
        line(R.id.tv_date, viewModel.checkDate)
    }
}

/** The rectification to fill in (type 2). */
class ProblemApplyFragment : ProblemSectionFragment() {
    companion object {
        fun newInstance() = ProblemApplyFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        title("整改情况")
        form("请输入整改情况", "提交整改")
    }
}

/** The rectification done (types 3 to 5). */
class ProblemSolveApplyFragment : ProblemSectionFragment() {
    companion object {
        fun newInstance() = ProblemSolveApplyFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        title("整改情况")
        line(R.id.tv_status, viewModel.fullyEquippedStatus)
        line(R.id.tv_content, viewModel.fullyEquippedText)
        photos(viewModel.reviewPhotos)
        line(R.id.tv_person, viewModel.hostRole)
        line(R.id.tv_date, viewModel.reviewDate)
    }
}

/** The check of the rectification to fill in (type 4). */
class ProblemCheckFragment : ProblemSectionFragment() {
    companion object {
        fun newInstance() = ProblemCheckFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        title("复查")
        line(R.id.tv_person, viewModel.gridWorkerRole)
        line(R.id.tv_date, viewModel.inspectionDate)
        // The check form sits below the person and date lines and follows the same enabled flag as
        // the apply form.
        form("请输入复查意见", "提交复查")
    }
}

/** The recheck done (type 5). */
class ProblemRecheckFragment : ProblemSectionFragment() {
    companion object {
        fun newInstance() = ProblemRecheckFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        title("复查结果")
        photos(viewModel.recheckPhotos)
        line(R.id.tv_person, viewModel.gridWorkerRole)
        line(R.id.tv_date, viewModel.recheckDate)
    }
}
