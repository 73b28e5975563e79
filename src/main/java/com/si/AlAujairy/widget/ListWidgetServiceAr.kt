package com.si.AlAujairy.widget

import android.content.Intent
import android.widget.RemoteViewsService

/**
 * Hands the Arabic prayer list widget's ListView its rows.
 */
class ListWidgetServiceAr : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory =
        ListRemoteViewsFactoryAr(applicationContext, intent)
}
