/*
 * Shows a titled confirmation dialog with a "don't show again" checkbox that is remembered per
 * scene in SPUtils. showOnce either runs the confirm callback at once or creates the fragment,
 * putting the scene key, title and message in its arguments. onCreateView styles the window,
 * onViewCreated binds the texts and buttons from those arguments, and onResume sizes the window.
 * The checkbox stores its state under the scene key on every change, and the next showOnce call
 * reads that value.
 */
package app.dialog.select

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.cyvodex.app.base.R
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

/**
 * 提示弹窗
 */
class PromptDialogFragment : DialogFragment() {

    var onConfirm: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // FEATURE_NO_TITLE has to be requested before the dialog's content is set, so it is done
        // here. ColorDrawable(0) makes the window background fully transparent, and 0.4 dims what
        // lies behind the dialog.
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(0))
            it.setDimAmount(0.4f)
            it.requestFeature(Window.FEATURE_NO_TITLE)
        }
        return inflater.inflate(R.layout.dialog_preference_prompt1, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onResume() {
        super.onResume()
        //设置dialog的大小
        dialog?.window?.also {
            it.attributes = it.attributes.apply {

                // The dialog is 36dp narrower than the screen; for example, a 1080px screen at
                // density 3 gives 1080 - 108 = 972px.
                this.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(36f)

                this.height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.title).setText(arguments?.getString("title"))
        view.findViewById<TextView>(R.id.content).setText(arguments?.getString("message"))
        view.findViewById<Button>(R.id.cancel).setOnClickListener {
            dismiss()
        }
        view.findViewById<CheckBox>(R.id.checkbox).setOnCheckedChangeListener { buttonView, isChecked ->
            arguments?.getString("close_tag")?.let {
                // The flag is saved as soon as the box changes, so it stays stored even if cancel
                // is tapped afterwards; without close_tag nothing is saved.
                SPUtils.getInstance().put(it, isChecked)
            }
        }
        view.findViewById<Button>(R.id.ok).setOnClickListener {
            // The callback runs before dismiss, while the cancel button dismisses without calling
            // it.
            onConfirm?.invoke()
            dismiss()
        }
    }

    companion object {
        /**
         * 显示提示框，若该场景已勾选不再提示则直接执行确定回调
         * @param scene 场景关键字，用于记忆是否关闭提示
         * @param title 标题
         * @param msg 提示信息
         * @param onConfirm 确定回调
         */
        fun showOnce(manager: FragmentManager, scene: String, title: String, msg: String, onConfirm: (() -> Unit)?) {
            // When the stored flag of the scene is true, no dialog is shown and onConfirm runs at once.
            if (SPUtils.getInstance().getBoolean(scene, false)) {
                onConfirm?.invoke()
                return
            }
            PromptDialogFragment().also { newDialog ->
                newDialog.onConfirm = onConfirm
                val b = Bundle()
                b.putString("close_tag", scene)
                b.putString("title", title)
                b.putString("message", msg)
                newDialog.arguments = b
                newDialog.show(manager, "PROMPT_TAG")
            }
        }

        fun showCloseWithToolbarPrompt(manager: FragmentManager, onConfirm: (() -> Unit)?) {
            // Because the scene key "close_with_toolbar" is fixed, one remembered choice covers
            // every caller of this method.
            showOnce(manager, "close_with_toolbar", "提示", "是否关闭当前页面", onConfirm)
        }

    }

}
