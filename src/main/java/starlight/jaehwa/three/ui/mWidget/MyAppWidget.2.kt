package starlight.jaehwa.three.ui.mWidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import starlight.jaehwa.three.R
import starlight.jaehwa.three.database.MedicineDatabaseDao
import starlight.jaehwa.three.ui.launch.LaunchActivity

/**
 * Fills the widget with the four counts and the click targets. The work runs in the given scope,
 * so the call returns before the widget is updated. If the scope is cancelled, the widget is left
 * unchanged.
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
        // NEW_TASK is required to start an activity from a widget context. CLEAR_TASK drops any
        // existing task, so LaunchActivity starts fresh and reads the "fragment" extra.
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

        // Each PendingIntent needs its own request code. The four intents differ only in their
        // extras, and Intent equality ignores extras, so a shared code would return one
        // PendingIntent for all four buttons.
        val mPIMorning = PendingIntent.getActivity(context, 502, morningIntent, 0)
        val mPINoon = PendingIntent.getActivity(context, 503, noonIntent, 0)
        val mPIEvening = PendingIntent.getActivity(context, 504, eveningIntent, 0)
        val mPIEtc = PendingIntent.getActivity(context, 505, etcIntent, 0)

        // 현재 아침 약 수 가져오기
        val remainNumberMorning = withContext(Dispatchers.IO) { database.getBadgeMorning() }
        // 현재 점심 약 수 가져오기
        val remainNumberNoon = withContext(Dispatchers.IO) { database.getBadgeNoon() }
        // 현재 저녁 약 수 가져오기
        val remainNumberEvening = withContext(Dispatchers.IO) { database.getBadgeEvening() }
        // 현재 기타 약 수 가져오기
        val remainNumberEtc = withContext(Dispatchers.IO) { database.getBadgeEtc() }

        // RemoteViews are filled and pushed on the main thread, after all four counts are read.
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
                MyAppWidget().getPendingSelfIntent(context, "REFRESH_CLICK"))

            // 위젯 업데이트
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}
