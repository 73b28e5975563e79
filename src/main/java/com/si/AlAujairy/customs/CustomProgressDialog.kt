package com.si.AlAujairy.customs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import com.si.AlAujairy.databinding.ProgressDialogViewBinding

/**
 * A dialog showing progress_dialog_view (a spinner on a card) while a request runs.
 */
class CustomProgressDialog(context: Context) : Dialog(context) {

    private val binding = ProgressDialogViewBinding.inflate(LayoutInflater.from(context))

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * cancelable lets back or an outside tap close the dialog.
     */
    fun start(cancelable: Boolean) {
        setCancelable(cancelable)
        show()
    }

    fun stop() {
        dismiss()
    }
}
