/*
 * Shows an update prompt when the version-check API reports one. This happens only for a status of
 * "0" with non-null data whose updateAvailable is true: it inflates a custom dialog, fills the
 * message and button labels from the Arabic fields, and wires the buttons. Update opens the
 * returned link in another app, while decline only closes the dialog. A missing body, any other
 * status or no update leaves the screen unchanged, and a failed request is ignored.
 */
package com.si.AlAujairy

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.valvalio.toffaha.mobileapp.model.checkversion.CheckVersionResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckVersionCallback(private val activity: CanvasActivity) : Callback<CheckVersionResponse?> {
    override fun onResponse(call: Call<CheckVersionResponse?>, response: Response<CheckVersionResponse?>) {
        val checkVersionResponse = response.body() ?: return
        try {
            val item = checkVersionResponse.data
            if (item != null) {
                if (checkVersionResponse.status == "0") {
                    var isUpdateAvailable = item.updateAvailable
                    val isMandatory = item.stopOrder
                    if (isUpdateAvailable) {
                        val dialogView = LayoutInflater.from(activity).inflate(R.layout.custom_update_dialog, null)
                        val txtDecline = dialogView.findViewById<View>(R.id.txtDecline) as TextView
                        val txtUpdate = dialogView.findViewById<View>(R.id.txtUpdate) as TextView
                        val tvUpdateMsg = dialogView.findViewById<View>(R.id.tvUpdateMsg) as TextView
                        val builder = AlertDialog.Builder(activity).setView(dialogView).setCancelable(false)
                        val alertDialog = builder.show()
                        txtDecline.setOnClickListener { alertDialog.dismiss() }
                        // The dialog cannot be closed by back or by touching outside it, so only
                        // its buttons dismiss it.
                        alertDialog.setCancelable(false)
                        alertDialog.setCanceledOnTouchOutside(false)
                        // Window changes are made after show, when the dialog's window exists. The
                        // transparent background lets the layout's own shape show, and the copied
                        // attributes are widened to full width with content height before being
                        // assigned back.
                        alertDialog.window!!.attributes.windowAnimations = R.style.AnimationOutIn
                        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        val layoutParams = WindowManager.LayoutParams()
                        layoutParams.copyFrom(alertDialog.window!!.attributes)
                        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                        alertDialog.window!!.setGravity(Gravity.CENTER)
                        alertDialog.window!!.attributes = layoutParams
                        tvUpdateMsg.text = item.messageAr
                        txtDecline.text = item.cancelAr
                        txtUpdate.text = item.okAr
                        // With onlyOk the decline button is hidden, which leaves update as the
                        // only way to close the dialog.
                        if (item.onlyOk) {
                            txtDecline.visibility = View.GONE
                        } else {
                            txtDecline.visibility = View.VISIBLE
                        }
                        // This replaces the dismiss-only listener set earlier.
                        txtDecline.setOnClickListener {
                            alertDialog.dismiss()
                            isUpdateAvailable = false
                        }
                        txtUpdate.setOnClickListener {
                            alertDialog.dismiss()
                            try {
                                val updateLink = Uri.parse(item.link)
                                val browserIntent = Intent(Intent.ACTION_VIEW, updateLink)
                                // NEW_TASK starts the viewer in its own task. A missing handler or
                                // a bad link throws, and the exception is caught and logged.
                                browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                activity.startActivity(browserIntent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailure(call: Call<CheckVersionResponse?>, t: Throwable) {

    }
}
