/*
 * Home-screen widget that shows an idle or active SOS look and opens the launcher activity when
 * tapped. onUpdate renders each widget id with RemoteViews whose visibility follows
 * preferences.isSosActive(), and attaches a broadcast PendingIntent aimed back at this provider.
 * onReceive catches that broadcast, schedules click analytics and starts the activity in a fresh
 * task, adding START_SOS_KEY when SOS is active. onEnabled and onDisabled run for the first added
 * and last removed instance, and record each in analytics and in the repository's disabled flag.
 */
package org.nordatra.child.sos.presentation

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import org.nordatra.child.sos.domain.AnalyticsWorker
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.LauncherIntentFactory
import unnamed.PendingIntentFlags
import unnamed.Settings2
import unnamed.WidgetLayouts
import unnamed.WidgetRepository
import unnamed.WidgetViewIds

class Widget : AppWidgetProvider(), KoinComponent {

  private val intentFactory by inject<LauncherIntentFactory>()
  private val preferences by inject<Settings2>()
  private val repository by inject<WidgetRepository>()

  override fun onEnabled(context: Context) {
    AnalyticsWorker.scheduleWidgetAdded(context)
    repository.setWidgetDisabled(value = false)
  }

  override fun onDisabled(context: Context) {
    AnalyticsWorker.scheduleWidgetRemoved(context)
    repository.setWidgetDisabled(value = true)
  }

  override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
    appWidgetIds.forEach { appWidgetId ->
      renderWidget(context, appWidgetManager, appWidgetId)
    }
  }

  override fun onReceive(context: Context, intent: Intent) {
    // super.onReceive routes the standard widget broadcasts to onUpdate, onEnabled and onDisabled,
    // so only the custom click action is handled below.
    super.onReceive(context, intent)
    if (intent.action == ON_WIDGET_CLICK_ACTION) {
      AnalyticsWorker.scheduleWidgetClicked(context)

      val applicationContext = context.applicationContext

      // NEW_TASK is required to start an activity from a non-activity context, and CLEAR_TASK
      // drops any existing task so the activity starts fresh.
      val launchMainActivityIntent = intentFactory.createIntent(null).apply {
        if (preferences.isSosActive()) putExtra(START_SOS_KEY, true)
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
      }

      applicationContext.startActivity(launchMainActivityIntent)
    }
  }


  private fun renderWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
    val updatedViews = RemoteViews(context.packageName, WidgetLayouts.sosWidget)

    val pendingIntent = createClickPendingIntent(context)

    updatedViews.setOnClickPendingIntent(WidgetViewIds.widgetRoot, pendingIntent)

    // The active flag is read only at render time, so the widget's look changes only when onUpdate
    // runs again.
    if (preferences.isSosActive()) {
      showActiveViews(updatedViews)
    } else {
      showIdleViews(updatedViews)
    }

    appWidgetManager.updateAppWidget(appWidgetId, updatedViews)
  }

  private fun showActiveViews(remoteViews: RemoteViews) {
    remoteViews.setViewVisibility(WidgetViewIds.idleView, View.GONE)
    remoteViews.setViewVisibility(WidgetViewIds.activeView, View.VISIBLE)
    remoteViews.setViewVisibility(WidgetViewIds.activeLabel, View.VISIBLE)
  }

  private fun showIdleViews(remoteViews: RemoteViews) {
    remoteViews.setViewVisibility(WidgetViewIds.idleView, View.VISIBLE)
    remoteViews.setViewVisibility(WidgetViewIds.activeView, View.GONE)
    remoteViews.setViewVisibility(WidgetViewIds.activeLabel, View.GONE)
  }

  private fun createClickPendingIntent(context: Context): PendingIntent {
    val intent = Intent(context, Widget::class.java).apply {
      action = ON_WIDGET_CLICK_ACTION
    }

    // The fixed request code with FLAG_UPDATE_CURRENT makes every widget instance share one
    // PendingIntent, whose extras are replaced on each render.
    return PendingIntent.getBroadcast(
      context, ON_WIDGET_CLICK_ACTION_REQUEST_CODE, intent, PendingIntentFlags.withMutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)
    )
  }

  companion object {
    private const val ON_WIDGET_CLICK_ACTION_REQUEST_CODE = 1
    private const val ON_WIDGET_CLICK_ACTION = "ON_WIDGET_CLICK_ACTION"
    private const val START_SOS_KEY = "START_SOS_KEY"
  }

}
