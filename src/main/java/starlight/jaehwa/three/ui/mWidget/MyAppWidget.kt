/*
 * Shows four medicine counts from the Room DAO on a home-screen widget, with a zero shown as "-".
 * onUpdate runs updateAppWidget once per widget id. That call builds the full view: the counts,
 * four buttons that open LaunchActivity with a "fragment" extra from "1" to "4", and a refresh
 * button that sends REFRESH_CLICK back to this provider. onReceive handles that action for every
 * placed instance. It shows a progress bar, reads the counts again, then restores the buttons. DAO
 * reads run on Dispatchers.IO and RemoteViews edits on Dispatchers.Main.
 */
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
import starlight.jaehwa.three.ui.launch.LaunchActivity

class MyAppWidget : AppWidgetProvider() {

    /**
     * Set again at the start of onUpdate and onReceive before any use, so the coroutines below
     * always see a DAO; reading it before either call would throw because it is lateinit.
     */
    lateinit var database: MedicineDatabaseDao
    /**
     * This scope is not tied to the receiver's lifetime, so work launched here keeps running after
     * onUpdate or onReceive returns.
     */
    private val receiverScope = CoroutineScope(Dispatchers.Default)

    override fun onEnabled(context: Context) {

    }

    /**
     * Returns at once; each id gets its own coroutine, and the widget shows its old content until
     * that coroutine pushes the new views.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        database = MedicineDatabase.getInstance(context).medicineDatabaseDao //Room 인스턴스화
        for (id in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, id, database, receiverScope)
        }
    }

    override fun onDisabled(context: Context) {

    }

    /**
     * The explicit component plus the action identify the PendingIntent, so repeated calls with
     * the same action and request code 501 match the same one.
     */
    fun getPendingSelfIntent(context: Context, action: String) : PendingIntent {
        val intent = Intent(context, MyAppWidget::class.java)
        intent.action = action
        return PendingIntent.getBroadcast(context, REQUEST_CODE_WIDGET, intent, 0)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // super dispatches the standard widget broadcasts, such as an update reaching onUpdate,
        // before the custom action is checked here.
        super.onReceive(context, intent)

        if (context == null) {
            return
        }

        // A fresh RemoteViews is built on every broadcast, so it only carries what the refresh
        // block sets before pushing it as a partial update.
        val views: RemoteViews = RemoteViews(context.packageName, R.layout.my_app_widget)
        val widgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, MyAppWidget::class.java)
        database = MedicineDatabase.getInstance(context).medicineDatabaseDao //Room 인스턴스화

        if (intent?.action == REFRESH_CLICK) {
            // goAsync keeps the broadcast alive after onReceive returns; invokeOnCompletion calls
            // finish whether the coroutine completes or fails.
            val pendingResult = goAsync()
            // Every instance of this provider is refreshed, not only the one whose button was
            // tapped.
            val widgetIds = widgetManager.getAppWidgetIds(componentName)
            receiverScope.launch {
                // This first push hides the refresh controls and shows the spinner before the
                // slower reads start.
                withContext(Dispatchers.Main) {
                    views.setViewVisibility(R.id.widget_Button_refresh, View.INVISIBLE)
                    views.setViewVisibility(R.id.widget_ImageView_refresh, View.INVISIBLE)
                    views.setViewVisibility(R.id.widget_ProgressBar, View.VISIBLE)
                    widgetManager.partiallyUpdateAppWidget(widgetIds, views)
                }

                // The four reads run one after another, each switching to IO and back.
                val remainNumberMorning = withContext(Dispatchers.IO) { database.getBadgeMorning()}
                val remainNumberNoon = withContext(Dispatchers.IO) { database.getBadgeNoon()}
                val remainNumberEvening = withContext(Dispatchers.IO) { database.getBadgeEvening()}
                val remainNumberEtc = withContext(Dispatchers.IO) { database.getBadgeEtc()}

                withContext(Dispatchers.Main) {
                    views.setViewVisibility(R.id.widget_ProgressBar, View.INVISIBLE)
                    views.setViewVisibility(R.id.widget_Button_refresh, View.VISIBLE)
                    views.setViewVisibility(R.id.widget_ImageView_refresh, View.VISIBLE)

                    // A count of 0 shows "-", so 0 becomes "-" while 3 becomes "3".
                    views.setTextViewText(R.id.widget_textView_morning, if (remainNumberMorning == 0) "-" else remainNumberMorning.toString())
                    views.setTextViewText(R.id.widget_textView_noon, if (remainNumberNoon == 0) "-" else remainNumberNoon.toString())
                    views.setTextViewText(R.id.widget_textView_evening, if (remainNumberEvening == 0) "-" else remainNumberEvening.toString())
                    views.setTextViewText(R.id.widget_textView_etc, if (remainNumberEtc == 0) "-" else remainNumberEtc.toString())

                    // A partial update of every placed instance of this widget keeps the click
                    // intents that updateAppWidget set.
                    widgetManager.partiallyUpdateAppWidget(widgetIds, views)
                }
            }.invokeOnCompletion { pendingResult.finish() }
        }
    }

    companion object {

        /**
         * Compared with the incoming intent action in onReceive.
         */
        const val REFRESH_CLICK = "REFRESH_CLICK"
        const val REQUEST_CODE_WIDGET = 501
        /**
         * Separate request codes keep the four activity PendingIntents apart, because extras are
         * ignored when Android matches PendingIntents. With a shared code, all four buttons would
         * get the first one.
         */
        const val REQUEST_CODE_WIDGET_MORNING = 502
        const val REQUEST_CODE_WIDGET_NOON = 503
        const val REQUEST_CODE_WIDGET_EVENING = 504
        const val REQUEST_CODE_WIDGET_ETC = 505
    }
}

/**
 * Builds a complete RemoteViews for one widget id, so the full update at the end replaces
 * everything the instance showed before.
 */
internal fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        database: MedicineDatabaseDao,
        scope: CoroutineScope) {

    scope.launch {

        val views = RemoteViews(context.packageName, R.layout.my_app_widget)

        val morningIntent = Intent(context, LaunchActivity::class.java)
        morningIntent.putExtra("fragment", "1")
        // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TASK also
        // clears any task the activity already had.
        morningIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        val noonIntent = Intent(context, LaunchActivity::class.java)
        noonIntent.putExtra("fragment", "2")
        noonIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        val eveningIntent = Intent(context, LaunchActivity::class.java)
        eveningIntent.putExtra("fragment", "3")
        eveningIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        val etcIntent = Intent(context, LaunchActivity::class.java)
        etcIntent.putExtra("fragment", "4")
        etcIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        val mPIMorning = PendingIntent.getActivity(context, MyAppWidget.REQUEST_CODE_WIDGET_MORNING, morningIntent, 0)
        val mPINoon = PendingIntent.getActivity(context, MyAppWidget.REQUEST_CODE_WIDGET_NOON, noonIntent, 0)
        val mPIEvening = PendingIntent.getActivity(context, MyAppWidget.REQUEST_CODE_WIDGET_EVENING, eveningIntent, 0)
        val mPIEtc = PendingIntent.getActivity(context, MyAppWidget.REQUEST_CODE_WIDGET_ETC, etcIntent, 0)

        // 현재 아침 약 수 가져오기
        val remainNumberMorning = withContext(Dispatchers.IO) { database.getBadgeMorning() }
        // 현재 점심 약 수 가져오기
        val remainNumberNoon = withContext(Dispatchers.IO) { database.getBadgeNoon() }
        // 현재 저녁 약 수 가져오기
        val remainNumberEvening = withContext(Dispatchers.IO) { database.getBadgeEvening() }
        // 현재 기타 약 수 가져오기
        val remainNumberEtc = withContext(Dispatchers.IO) { database.getBadgeEtc() }

        // All view edits and the push happen on Main, after all four counts have been read.
        withContext(Dispatchers.Main) {
            // 화면에 적용
            views.setTextViewText(R.id.widget_textView_morning, if (remainNumberMorning == 0) "-" else
                remainNumberMorning.toString())
            views.setTextViewText(R.id.widget_textView_noon, if (remainNumberNoon == 0) "-" else
                remainNumberNoon.toString())
            views.setTextViewText(R.id.widget_textView_evening, if (remainNumberEvening == 0) "-" else
                remainNumberEvening.toString())
            views.setTextViewText(R.id.widget_textView_etc, if (remainNumberEtc == 0) "-" else
                remainNumberEtc.toString())

            // 텍스트 버튼 Pending intent 등록
            views.setOnClickPendingIntent(R.id.widget_Button_morning, mPIMorning)
            views.setOnClickPendingIntent(R.id.widget_Button_noon, mPINoon)
            views.setOnClickPendingIntent(R.id.widget_Button_evening, mPIEvening)
            views.setOnClickPendingIntent(R.id.widget_Button_etc, mPIEtc)

            // 새로고침 버튼 Pending intent 등록
            views.setOnClickPendingIntent(R.id.widget_Button_refresh,
                MyAppWidget().getPendingSelfIntent(context, MyAppWidget.REFRESH_CLICK))

            // 위젯 업데이트
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}
