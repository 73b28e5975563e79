/*
 * Passes a tap on a view to the activity's onClickEvent with the agenda item bound at
 * construction.
 */
package com.si.AlAujairy

import android.view.View
import com.si.AlAujairy.objects.AgendaItem

internal class CanvasActivityItemClickListener(
    private val canvasActivity: CanvasActivity,
    private val item: AgendaItem
) : View.OnClickListener {

    override fun onClick(view: View) {
        canvasActivity.onClickEvent(item)
    }
}
