/*
 * Asks for a group member's name in an alert dialog and appends the trimmed name to the member
 * adapter of the hosting ProblemCheckInfoActivity. Opened from any other activity, it fails at the
 * cast when OK is pressed.
 */
package com.cyvodex.minzongwei.ui.place.problem.check.info

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Adds a member to the check group of ProblemCheckInfoActivity: the name typed here goes into its
 * member list.
 */
class CheckInfoPickerDialog : DialogFragment() {

    companion object {
        fun show(fm: FragmentManager) {
            CheckInfoPickerDialog().show(fm, "CheckInfoPickerDialog")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext()).apply { hint = "请输入组员姓名" }
        return AlertDialog.Builder(requireContext())
                .setTitle("添加组员")
                .setView(input)
                .setPositiveButton("确定") { _, _ ->
                    val name = input.text.toString().trim()
                    // A name that is empty or only spaces is dropped; "  王五 " is added as "王五".
                    if (name.isNotEmpty()) {
                        (requireActivity() as ProblemCheckInfoActivity).memberAdapter.addData(name)
                    }
                }
                .setNegativeButton("取消", null)
                .create()
    }
}
