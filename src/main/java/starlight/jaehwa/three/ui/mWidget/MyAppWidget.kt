package starlight.jaehwa.three.ui.mWidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import starlight.jaehwa.three.R
import starlight.jaehwa.three.database.MedicineDatabase
import starlight.jaehwa.three.database.MedicineDatabaseDao

class MyAppWidget : AppWidgetProvider() {

    lateinit var database: MedicineDatabaseDao
    /**
     * Coroutines launched here keep running after onReceive returns.
     */
    private val receiverScope = CoroutineScope(Dispatchers.Default)

    override fun onEnabled(context: Context) {

    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        database = MedicineDatabase.getInstance(context).medicineDatabaseDao //Room 인스턴스화
        for (id in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, id, database, receiverScope)
        }
    }

    override fun onDisabled(context: Context) {

    }

    fun getPendingSelfIntent(context: Context, action: String) : PendingIntent {
        val intent = Intent(context, MyAppWidget::class.java)
        intent.action = action
        // The explicit intent sends the click back to this class's onReceive; the same request
        // code and action give back the same PendingIntent.
        return PendingIntent.getBroadcast(context, REQUEST_CODE_WIDGET, intent, 0)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The base class routes the standard widget broadcasts to onUpdate, onEnabled and
        // onDisabled; only REFRESH_CLICK is handled below.
        super.onReceive(context, intent)

        if (context == null) {
            return
        }

        // A fresh RemoteViews is built on every broadcast, so it only carries what the refresh
        // block sets before pushing it.
        val views: RemoteViews = RemoteViews(context.packageName, R.layout.my_app_widget)
        val widgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, MyAppWidget::class.java)
        database = MedicineDatabase.getInstance(context).medicineDatabaseDao //Room 인스턴스화

        if (intent?.action == REFRESH_CLICK) {
            receiverScope.launch {
                withContext(Dispatchers.Main) {
                    views.setViewVisibility(R.id.widget_Button_refresh, View.INVISIBLE)
                    views.setViewVisibility(R.id.widget_ImageView_refresh, View.INVISIBLE)
                    views.setViewVisibility(R.id.widget_ProgressBar, View.VISIBLE)
                }

                val remainNumberMorning = withContext(Dispatchers.IO) { database.getBadgeMorning()}
                val remainNumberNoon = withContext(Dispatchers.IO) { database.getBadgeNoon()}
                val remainNumberEvening = withContext(Dispatchers.IO) { database.getBadgeEvening()}
                val remainNumberEtc = withContext(Dispatchers.IO) { database.getBadgeEtc()}

                withContext(Dispatchers.Main) {
                    views.setViewVisibility(R.id.widget_ProgressBar, View.INVISIBLE)
                    views.setViewVisibility(R.id.widget_Button_refresh, View.VISIBLE)
                    views.setViewVisibility(R.id.widget_ImageView_refresh, View.VISIBLE)

                    // A zero count shows "-", so 3 remaining shows "3" and 0 shows "-".
                    views.setTextViewText(R.id.widget_textView_morning, if (remainNumberMorning == 0) "-" else remainNumberMorning.toString())
                    views.setTextViewText(R.id.widget_textView_noon, if (remainNumberNoon == 0) "-" else remainNumberNoon.toString())
                    views.setTextViewText(R.id.widget_textView_evening, if (remainNumberEvening == 0) "-" else remainNumberEvening.toString())
                    views.setTextViewText(R.id.widget_textView_etc, if (remainNumberEtc == 0) "-" else remainNumberEtc.toString())

                    // Updating by component name applies these views to every placed instance of
                    // this widget, not one id.
                    widgetManager.updateAppWidget(componentName, views)
                }
            }
        }
    }

    companion object {

        /**
         * getPendingSelfIntent uses this action, and onReceive matches it.
         */
        const val REFRESH_CLICK = "REFRESH_CLICK"
        /**
         * Each widget PendingIntent gets its own request code so they stay separate.
         */
        const val REQUEST_CODE_WIDGET = 501
        const val REQUEST_CODE_WIDGET_MORNING = 502
        const val REQUEST_CODE_WIDGET_NOON = 503
        const val REQUEST_CODE_WIDGET_EVENING = 504
        const val REQUEST_CODE_WIDGET_ETC = 505
    }
}
