package com.si.AlAujairy

import android.content.DialogInterface

/**
 * Dialog click listener that does nothing
 */
internal object AlertNoOpClickListener : DialogInterface.OnClickListener {
    /**
     * Any button just closes the dialog, with no further action.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
    }
}
