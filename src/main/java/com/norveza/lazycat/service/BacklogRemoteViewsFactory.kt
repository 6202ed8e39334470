/*
 * Supplies rows to a home-screen list widget. It loads the backlogs dated today with RUNNING
 * status into an in-memory list, both when created and on every onDataSetChanged. Each row shows a
 * title and carries its backlog id as a fill-in extra, which the widget host merges into the
 * list's click template. Reads are synchronous, which the widget framework allows in these
 * callbacks.
 */
package com.norveza.lazycat.service

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.norveza.lazycat.R
import com.norveza.lazycat.bean.entity.Backlog
import com.norveza.lazycat.bean.entity.BacklogStatus
import com.norveza.lazycat.model.AppDatabase
import com.norveza.lazycat.model.dao.BacklogDao
import com.norveza.lazycat.util.TimeUtil
import java.util.ArrayList

/**
 * The context is used for the database and for the package name of each RemoteViews.
 */
class BacklogRemoteViewsFactory(private val context: Context) : RemoteViewsService.RemoteViewsFactory {

    /**
     * The key under which a clicked row puts its backlog id.
     */
    companion object {
        /**
         * A receiver of the click reads this key to find the backlog.
         */
        const val EXTRA_TASK_ID = "taskId"
    }

    /**
     * Lazy initialisation means the later declaration of database does not matter; it is resolved
     * on first use.
     */
    private val backlogDao: BacklogDao by lazy { database.backlogDao() }
    /**
     * Replaced in place on each refresh, so count and positions always match the last query.
     */
    private val items = ArrayList<Backlog>()


    /**
     * Opened on first access, then reused.
     */
    private val database: AppDatabase by lazy {
        // Obtained through the application's database accessor.
        AppDatabase.getDatabase(context)
    }


    /**
     * Loads data before the first getCount call.
     */
    override fun onCreate() {
        // Shares one loading path with onDataSetChanged.
        refreshData()
    }

    /**
     * Clears and refills the list rather than creating a new one.
     */
    private fun refreshData() {
        // Today as a concatenated Int, the same form exec_date uses.
        val todayConcatInt = TimeUtil.getTodayConcatInt()
        // Passing today for both bounds limits BETWEEN to exactly today.
        val result = backlogDao.getByExecDateRangeAndStatus(
            todayConcatInt,
            todayConcatInt,
            BacklogStatus.RUNNING
        )
        // Clears the list only after the query returns.
        items.clear()
        // Keeps the query's order: exec_date descending, then index ascending.
        items.addAll(result)
    }

    /**
     * Called when the widget asks to reload; the new list replaces the old one.
     */
    override fun onDataSetChanged() {
        // Same query as in onCreate.
        refreshData()
    }

    /**
     * No resources to release.
     */
    override fun onDestroy() {}

    /**
     * The row count for the widget.
     */
    override fun getCount(): Int {
        // Zero when there is no running backlog today.
        return items.size
    }

    /**
     * Position must be less than items.size.
     */
    override fun getViewAt(position: Int): RemoteViews {
        // One layout for every row.
        val rv = RemoteViews(context.packageName, R.layout.item_aw_backlog)
        // Shows only the title.
        rv.setTextViewText(R.id.text, items[position].title)
        // This intent is merged into the click template that the widget provider sets.
        val fillInIntent = Intent()
        val extras = Bundle()
        // The backlog id lets the click handler find the item.
        extras.putLong(EXTRA_TASK_ID, items[position].id)
        fillInIntent.putExtras(extras)
        // Clicking anywhere on the row sends this intent.
        rv.setOnClickFillInIntent(R.id.itemLayout, fillInIntent)
        return rv
    }

    /**
     * Shown while rows are loading.
     */
    override fun getLoadingView(): RemoteViews {
        // An empty row of the same layout.
        return RemoteViews(context.packageName, R.layout.item_aw_backlog)
    }

    /**
     * One layout, one view type.
     */
    override fun getViewTypeCount(): Int {
        // Must stay in step with the single layout used.
        return 1
    }

    /**
     * The id is the row position.
     */
    override fun getItemId(position: Int): Long {
        // Position converted to Long.
        return position.toLong()
    }

    /**
     * Declares ids stable to the widget host.
     */
    override fun hasStableIds(): Boolean {
        // Returns true.
        return true
    }
}
