/*
 * Service that the home-screen widget binds to in order to get its list adapter; each bind creates
 * a new BacklogRemoteViewsFactory on the application context.
 */
package com.norveza.lazycat.service

import android.content.Intent
import android.widget.RemoteViewsService

/**
 * The widget host binds to this service to get its rows.
 */
class BacklogWidgetService : RemoteViewsService() {
    /**
     * The intent is ignored, so every widget instance gets the same list of today's backlogs.
     */
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return BacklogRemoteViewsFactory(applicationContext)
    }
}
