/*
 * Shows a full-screen dialog that renders a link as a QR code, with a title and a description
 * under it. showQrDialog inflates the layout and puts it into a new Dialog built on the same
 * context. It fills the views, styles that dialog's window and then shows it. The dialog closes
 * through the close button, the back key or a touch outside it.
 */
package app.about

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.cyvodex.module.common.R
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder

class QrDialog(context: Activity): Dialog(context) {

    fun showQrDialog(link: String, titleContent: String, description: String) {
        var layoutInflater: LayoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.common_fragment_install_qr, null)
        val dialog = Dialog(context)
        dialog.setContentView(view)
        val qr_close: Button = view.findViewById(R.id.qr_close)
        val qr_image: ImageView = view.findViewById(R.id.qr_image)
        val qr_message: TextView = view.findViewById(R.id.qr_message)
        val qr_app_version: TextView = view.findViewById(R.id.qr_app_version)
        qr_close.setOnClickListener {
            dialog.dismiss()
        }
        //生成二维码
        val bitmap = QRCodeEncoder.syncEncodeQRCode(link, 200)
        qr_image.setImageBitmap(bitmap)
        qr_message.text = titleContent
        qr_app_version.text = description
        val window = dialog.window
        window?.setWindowAnimations(R.style.photoChooserStyle)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The attributes are edited and then assigned back so that the top gravity and the
        // match-parent size take effect. Each step is null-safe because the window may be null.
        val lp = window?.attributes
        lp?.gravity = Gravity.TOP
        // 宽度持平
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = lp
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }
}
