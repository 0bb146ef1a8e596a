/*
 * Provides data-binding adapters that turn calendar entries, Today alarm settings and MedicineInfo
 * records into text, colours and images. Every adapter does nothing when its item is null, so the
 * view keeps its previous content. The alarm-time adapters read a stored millisecond time in the
 * device's default zone and show it in 12-hour form with a period label. They use a fixed default
 * when the stored value is 0. The interval adapters format a stored count through a plural
 * resource and fall back to 5.
 */
package starlight.jaehwa.three.utils

import android.graphics.BitmapFactory
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import java.util.Calendar

import starlight.jaehwa.three.R
import starlight.jaehwa.three.database.MedicineInfo
import starlight.jaehwa.three.database.Today
import starlight.jaehwa.three.ui.addmedicine.AddMedicineFragment

/**
 * Shows only the day of the month, so 2024-03-09 displays as 9.
 */
@BindingAdapter("setDate")
fun TextView.setDate(item: CalendarInfo?) {
    item?.let {
        text = it.dayOfMonth.toString()
    }
}

@BindingAdapter("setDateWithWeek")
fun TextView.setDateWithWeek(item: CalendarWeekInfo?) {
    item?.let {
        text = it.dayOfMonth.toString()
    }
}

/**
 * Weekend days get colorWeekend and weekdays get primaryTextColor. The colour is set in every
 * branch, so a reused view never keeps a weekend colour on a weekday.
 */
@BindingAdapter("setWeekWithWeek")
fun TextView.setWeekWithWeek(item: CalendarWeekInfo?) {
    item?.let {
        text = when(it.dayOfWeek) {
            Calendar.SUNDAY -> {
                setTextColor(ContextCompat.getColor(context, R.color.colorWeekend))
                resources.getString(R.string.Sunday)
            }
            Calendar.SATURDAY -> {
                setTextColor(ContextCompat.getColor(context, R.color.colorWeekend))
                resources.getString(R.string.Saturday)
            }
            Calendar.MONDAY -> {
                setTextColor(ContextCompat.getColor(context, R.color.primaryTextColor))
                resources.getString(R.string.Monday)
            }
            Calendar.TUESDAY -> {
                setTextColor(ContextCompat.getColor(context, R.color.primaryTextColor))
                resources.getString(R.string.Tuesday)
            }
            Calendar.WEDNESDAY -> {
                setTextColor(ContextCompat.getColor(context, R.color.primaryTextColor))
                resources.getString(R.string.Wednesday)
            }
            Calendar.THURSDAY -> {
                setTextColor(ContextCompat.getColor(context, R.color.primaryTextColor))
                resources.getString(R.string.Thursday)
            }
            Calendar.FRIDAY -> {
                setTextColor(ContextCompat.getColor(context, R.color.primaryTextColor))
                resources.getString(R.string.Friday)
            }
            else -> {
                // A dayOfWeek outside the Calendar constants gives empty text in the normal
                // colour.
                setTextColor(ContextCompat.getColor(context, R.color.primaryTextColor))
                ""
            }
        }
    }
}

@BindingAdapter("setAlarmMorningTime")
fun TextView.setAlarmMorningTime(item: Today?) {
    item?.let {
        // A value of 0 means no time is stored, so the default of AM 8:00 is shown.
        text = if (item.todayMorningTime1 == 0L) {
            context.getString(R.string.Alarm_String, context.getString(R.string.AM), 8, 0)
        } else {
            val timeCalendar = Calendar.getInstance()
            timeCalendar.timeInMillis = item.todayMorningTime1
            var hour = timeCalendar.get(Calendar.HOUR_OF_DAY)
            val minute = timeCalendar.get(Calendar.MINUTE)
            val morningTime: String
            // HOUR_OF_DAY runs from 0 to 23. For 13:05 the hour becomes 1 with PM. 12:30 gets
            // MidNoon and stays 12. 0:15 gets MidNight with the hour changed to 12. 9:00 stays 9
            // with AM.
            morningTime = when (hour) {
                12 -> {
                    context.getString(R.string.MidNoon)
                }
                0, 24 -> {
                    hour = 12
                    context.getString(R.string.MidNight)
                }
                else -> {
                    if (hour > 12) {
                        hour -= 12
                        context.getString(R.string.PM)
                    } else {
                        context.getString(R.string.AM)
                    }
                }
            }
            // Alarm_String takes the period label, the 12-hour hour and the minute, in that order.
            context.getString(R.string.Alarm_String, morningTime, hour, minute)
        }
    }
}

@BindingAdapter("setAlarmNoonTime")
fun TextView.setAlarmNoonTime(item: Today?) {
    item?.let {
        // With no noon time stored, the default is PM 1:00. Other values are converted the same
        // way as the morning time.
        text = if (item.todayNoonTime1 == 0L) {
            context.getString(R.string.Alarm_String, context.getString(R.string.PM), 1, 0)
        } else {
            val timeCalendar = Calendar.getInstance()
            timeCalendar.timeInMillis = item.todayNoonTime1
            var hour = timeCalendar.get(Calendar.HOUR_OF_DAY)
            val minute = timeCalendar.get(Calendar.MINUTE)
            val noonTime: String
            noonTime = when (hour) {
                12 -> {
                    context.getString(R.string.MidNoon)
                }
                0, 24 -> {
                    hour = 12
                    context.getString(R.string.MidNight)
                }
                else -> {
                    if (hour > 12) {
                        hour -= 12
                        context.getString(R.string.PM)
                    } else {
                        context.getString(R.string.AM)
                    }
                }
            }
            context.getString(R.string.Alarm_String, noonTime, hour, minute)
        }
    }
}

@BindingAdapter("setAlarmEveningTime")
fun TextView.setAlarmEveningTime(item: Today?) {
    item?.let {
        // With no evening time stored, the default is PM 7:30.
        text = if (item.todayEveningTime1 == 0L) {
            context.getString(R.string.Alarm_String, context.getString(R.string.PM), 7, 30)
        } else {
            val timeCalendar = Calendar.getInstance()
            timeCalendar.timeInMillis = item.todayEveningTime1
            var hour = timeCalendar.get(Calendar.HOUR_OF_DAY)
            val minute = timeCalendar.get(Calendar.MINUTE)
            val eveningTime: String
            eveningTime = when (hour) {
                12 -> {
                    context.getString(R.string.MidNoon)
                }
                0, 24 -> {
                    hour = 12
                    context.getString(R.string.MidNight)
                }
                else -> {
                    if (hour > 12) {
                        hour -= 12
                        context.getString(R.string.PM)
                    } else {
                        context.getString(R.string.AM)
                    }
                }
            }
            context.getString(R.string.Alarm_String, eveningTime, hour, minute)
        }
    }
}

@BindingAdapter("setMorningIntervalTime")
fun TextView.setMorningIntervalTime(item: Today?) {
    item?.let {
        text = if (item.todayMorningTime2 == 0L) {
            // The stored number serves both as the plural quantity and as the format argument; 0
            // falls back to 5. toInt drops any high bits of the Long.
            context.resources.getQuantityString(R.plurals.Snooze_Time_plurals, 5, 5)
        } else {
            context.resources.getQuantityString(R.plurals.Snooze_Time_plurals, item.todayMorningTime2.toInt(), item.todayMorningTime2.toInt())
        }
    }
}

@BindingAdapter("setNoonIntervalTime")
fun TextView.setNoonIntervalTime(item: Today?) {
    item?.let {
        // Same rule as the morning interval, applied to todayNoonTime2.
        text = if (item.todayNoonTime2 == 0L) {
            context.resources.getQuantityString(R.plurals.Snooze_Time_plurals, 5, 5)
        } else {
            context.resources.getQuantityString(R.plurals.Snooze_Time_plurals, item.todayNoonTime2.toInt(), item.todayNoonTime2.toInt())
        }
    }
}

@BindingAdapter("setEveningIntervalTime")
fun TextView.setEveningIntervalTime(item: Today?) {
    item?.let {
        // Same rule as the morning interval, applied to todayEveningTime2.
        text = if (item.todayEveningTime2 == 0L) {
            context.resources.getQuantityString(R.plurals.Snooze_Time_plurals, 5, 5)
        } else {
            context.resources.getQuantityString(R.plurals.Snooze_Time_plurals, item.todayEveningTime2.toInt(), item.todayEveningTime2.toInt())
        }
    }
}

@BindingAdapter("setEtcIntervalTime")
fun TextView.setEtcIntervalTime(item: Today?) {
    item?.let {
        // Same rule as the morning interval, applied to todayEtcTime2.
        text = if (item.todayEtcTime2 == 0L) {
            context.resources.getQuantityString(R.plurals.Snooze_Time_plurals, 5, 5)
        } else {
            context.resources.getQuantityString(R.plurals.Snooze_Time_plurals, item.todayEtcTime2.toInt(), item.todayEtcTime2.toInt())
        }
    }
}

@BindingAdapter("setAlarmEtcTime")
fun TextView.setAlarmEtcTime(item: Today?) {
    item?.let {
        text = if (item.todayEtcTime1 == 0L) {
            // With no etc time stored, the default is PM 9:30. Other values follow the same
            // 12-hour conversion as the other alarm times.
            context.getString(R.string.Alarm_String, context.getString(R.string.PM), 9, 30)
        } else {
            val timeCalendar = Calendar.getInstance()
            timeCalendar.timeInMillis = item.todayEtcTime1
            var hour = timeCalendar.get(Calendar.HOUR_OF_DAY)
            val minute = timeCalendar.get(Calendar.MINUTE)
            val etcTime: String
            etcTime = when (hour) {
                12 -> {
                    context.getString(R.string.MidNoon)
                }
                0, 24 -> {
                    hour = 12
                    context.getString(R.string.MidNight)
                }
                else -> {
                    if (hour > 12) {
                        hour -= 12
                        context.getString(R.string.PM)
                    } else {
                        context.getString(R.string.AM)
                    }
                }
            }
            context.getString(R.string.Alarm_String, etcTime, hour, minute)
        }
    }
}

@BindingAdapter("infoTitle")
fun TextView.setInfoTitle(item: MedicineInfo?) {
    item?.let {
        // medicineName is assigned as is, so an empty name shows empty text.
        text = it.medicineName
    }
}

@BindingAdapter("infoDesc")
fun TextView.setInfoDescription(item: MedicineInfo?) {
    item?.let {
        text = it.medicineDescript
    }
}

@BindingAdapter("infoImage")
fun ImageView.setInfoImage(item: MedicineInfo?) {
    item?.let {
        // A blank path shows the placeholder icon. Otherwise the file at makeIconPath of the
        // stored path is decoded. BitmapFactory.decodeFile returns null when that file is missing
        // or cannot be decoded.
        if (it.medicineImagePath.isBlank()) {
            setImageResource(R.drawable.ic_add_medicine_icon)
        } else {
            setImageBitmap(BitmapFactory.decodeFile(AddMedicineFragment().makeIconPath(it.medicineImagePath)))
        }
    }
}

@BindingAdapter("infoImageBig")
fun ImageView.setInfoImageBig(item: MedicineInfo?) {
    item?.let {
        if (it.medicineImagePath.isBlank()) {
            setImageResource(R.drawable.ic_add_medicine_icon)
        } else {
            // Unlike setInfoImage, this decodes the stored path itself rather than the icon path
            // derived from it.
            setImageBitmap(BitmapFactory.decodeFile(it.medicineImagePath))
        }
    }
}
