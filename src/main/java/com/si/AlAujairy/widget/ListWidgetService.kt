package com.si.AlAujairy.widget

import android.content.Intent
import android.widget.RemoteViewsService

/**
 * Hands the prayer list widget's ListView its rows.
 */
class ListWidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory =
        ListRemoteViewsFactory(applicationContext, intent)
}
