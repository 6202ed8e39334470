package com.norveza.lazycat.widgets

import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView
import com.android.internal.widget.IRemoteViewsFactory
import com.norveza.lazycat.R
import com.norveza.lazycat.TestKit
import com.norveza.lazycat.model.AppDatabase
import com.norveza.lazycat.service.BacklogWidgetService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The launcher's side of the widgets: placed widget ids, the update broadcast, the views it shows. */
class WidgetKit {
    val app: Application = RuntimeEnvironment.getApplication()
    val manager: AppWidgetManager = AppWidgetManager.getInstance(app)
    val host = shadowOf(manager)
    val db: AppDatabase = AppDatabase.getDatabase(app)

    init {
        // Android hands an explicit broadcast to the named receiver only; Robolectric also hands it to
        // every receiver whose filter holds its action, so one provider's update would reach all four.
        // The providers' manifest receivers are registered again without actions: each explicit
        // broadcast then reaches its own provider only, as on a device.
        for (wrapper in shadowOf(app).registeredReceivers.filter { it.broadcastReceiver is AppWidgetProvider }) {
            app.unregisterReceiver(wrapper.broadcastReceiver)
            app.registerReceiver(wrapper.broadcastReceiver, IntentFilter(), Context.RECEIVER_NOT_EXPORTED)
        }
        for (id in listOf(R.raw.task_done, R.raw.second, R.raw.start_work, R.raw.rest)) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://${app.packageName}/$id"),
                ShadowMediaPlayer.MediaInfo(100, 0))
        }
    }


    /** Places a widget of [provider] as the launcher does (which sends it its first update). */
    fun place(provider: Class<out AppWidgetProvider>, layout: Int): Int =
        host.createWidgets(provider, layout, 1).single().also { TestKit.idle() }

    /** The APPWIDGET_UPDATE broadcast the host sends to the provider's manifest receiver. */
    fun update(provider: Class<out AppWidgetProvider>) {
        val component = ComponentName(app, provider)
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(component)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, manager.getAppWidgetIds(component)))
        TestKit.idle()
    }

    /** The widget's RemoteViews as the host applied them. */
    fun view(widgetId: Int): View = host.getViewFor(widgetId)

    fun text(widgetId: Int, id: Int) = view(widgetId).requireViewById<TextView>(id).text.toString()

    /**
     * The widget's list as the host fills it: BacklogWidgetService bound with the provider's adapter
     * intent (its binder wraps the factory from onGetViewFactory and marks the rows as collection
     * items, so their fill-in intents apply), reloaded, each row's RemoteViews applied into the
     * widget's ListView.
     */
    fun list(widgetId: Int): ListView {
        val intent = Intent(app, BacklogWidgetService::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))
        val service = Robolectric.buildService(BacklogWidgetService::class.java, intent).create().get()
        val factory = IRemoteViewsFactory.Stub.asInterface(service.onBind(intent))
        factory.onDataSetChanged()
        val root = view(widgetId)
        val list = root.requireViewById<ListView>(R.id.list)
        val rows = (0 until factory.count).map { factory.getViewAt(it).apply(app, list) }
        list.adapter = object : BaseAdapter() {
            override fun getCount() = rows.size
            override fun getItem(position: Int) = rows[position]
            override fun getItemId(position: Int) = factory.getItemId(position)
            override fun getView(position: Int, convertView: View?, parent: ViewGroup) = rows[position]
        }
        val spec = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)
        root.measure(spec, spec)
        root.layout(0, 0, 800, 800)
        return list
    }

    fun titles(list: ListView) = (0 until list.childCount).map { list.getChildAt(it).requireViewById<TextView>(R.id.text).text.toString() }
}
