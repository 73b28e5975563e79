/*
 * A single click listener whose onClick does nothing, so taps on it are ignored.
 */
package com.si.AlAujairy

import android.view.View

internal object CanvasActivityNoOpClickListener : View.OnClickListener {
    override fun onClick(view: View) {}
}
