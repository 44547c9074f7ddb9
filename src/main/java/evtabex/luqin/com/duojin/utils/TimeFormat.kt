/*
 * Turns a millisecond timestamp into a short chat-style label relative to the current time
 * reported by JCoreInterface. getTime formats both instants with the same resource pattern through
 * the private format helper, then cuts year, month, day, hour and minute out at fixed string
 * offsets. A different year gives year-month-day and the same day gives hour:minute. One or two
 * days back gives 昨天 or 前天, three to seven days back in the same month gives a weekday name, and
 * anything older gives month-day. A separate month-length table handles 昨天 and 前天 across a month
 * boundary.
 */
package evtabex.luqin.com.duojin.utils

import android.annotation.SuppressLint
import android.content.Context
import cn.jiguang.api.JCoreInterface
import java.sql.Date
import java.text.SimpleDateFormat
import evtabex.luqin.com.duojin.R

class TimeFormat {
    companion object {
        fun getTime(mTimeStamp: Long, mContext: Context): String {
            val date = Date(mTimeStamp)
            // The substring offsets below only work if this resource pattern puts a four-digit
            // year at 0-3 and two-digit month, day, hour and minute at 5-6, 8-9, 11-12 and 14-15.
            val timeStr = format(date, mContext.getString(R.string.time_format_accuracy))
            val timeYear = timeStr.substring(0,4)
            val timeMonth = timeStr.substring(5,7).toInt()
            val timeDay = timeStr.substring(8,10).toInt()
            val timeHour = timeStr.substring(11,13)
            val timeMinute = timeStr.substring(14,16)
            // getReportTime is treated as seconds here, so it is scaled to milliseconds before
            // being formatted the same way as the input.
            val timeSecond = JCoreInterface.getReportTime()
            val currentTimes = timeSecond * 1000
            val currentDate = Date(currentTimes)
            val currentTimeStr = format(currentDate,mContext.getString(R.string.time_format_accuracy))
            val currentTimeYear = currentTimeStr.substring(0,4)
            val currentTimeMonth = currentTimeStr.substring(5,7).toInt()
            val currentTimeDay = currentTimeStr.substring(8,10).toInt()
            val currentTimeHour = currentTimeStr.substring(11,13)
            val currentTimeMinute = currentTimeStr.substring(14,16)
            val diff = currentTimes - mTimeStamp
            val days: Long = diff / (1000 * 60 * 60 * 24)
            val hours: Long = diff / (1000 * 60 * 60)
            val minutes: Long = diff / (1000 * 60)
            val second = diff / 1000
            // This check runs first, so a December value seen in January never reaches the month
            // arithmetic below.
            if (timeYear != currentTimeYear){
                // Month and day went through toInt, so their leading zeros drop: month 03 and day
                // 05 print as 3-5.
                return timeYear + "-" + timeMonth + "-" + timeDay
            }
            if (timeMonth == currentTimeMonth ){
                if (timeDay == currentTimeDay){
                    return timeHour + ":"+ timeMinute
                } else if (currentTimeDay-timeDay == 1){
                    return  "昨天"
                } else if (currentTimeDay-timeDay == 2){
                    return "前天"
                } else if ((3..7).contains(currentTimeDay-timeDay)){
                    // Day differences of 3 to 7 show the weekday; Date.day counts 0 for Sunday
                    // through 6 for Saturday, so 0 falls through to else.
                    return when(date.day){
                        1 -> mContext.getString(R.string.monday)//monday
                        2 -> mContext.getString(R.string.tuesday)//tuesday
                        3 -> mContext.getString(R.string.wednesday)//wednesday
                        4 -> mContext.getString(R.string.thursday)//Thursday
                        5 -> mContext.getString(R.string.friday)//Friday
                        6 -> mContext.getString(R.string.saturday)//Saturday
                        else -> mContext.getString(R.string.sunday)//sunday
                    }
                } else {
                    return timeMonth.toString() + "-" + timeDay
                }
            }
            // When timeMonth is the month before, only day 1 or 2 of the current month against
            // the last days of timeMonth becomes 昨天 or 前天. For example, the 31st seen on the 1st
            // gives 昨天; anything else falls through to month-day.
            if (currentTimeMonth - timeMonth != 1){
                return timeMonth.toString() + "-" + timeDay
            }
            when(timeMonth){
                1, 3, 5, 7, 8, 10, 12 ->{
                    if (currentTimeDay == 1 && timeDay == 31){
                        return  "昨天"
                    } else if ((currentTimeDay == 2 && timeDay == 31)
                        || (currentTimeDay == 1 && timeDay == 30)){
                        return  "前天"
                    }
                }
                2 ->{
                    val year = timeYear.toInt()
                    // This is the Gregorian leap rule: a year divisible by 100 but not by 400
                    // keeps 28 days.
                    val lastDay = if (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)) 29 else 28
                    if (currentTimeDay == 1 && timeDay == lastDay){
                        return  "昨天"
                    }else if ((currentTimeDay == 1 && timeDay == lastDay - 1) || (currentTimeDay == 2 && timeDay == lastDay)){
                        return  "前天"
                    }
                }
                4, 6, 9, 11 ->{
                    if (currentTimeDay == 1 && timeDay == 30){
                        return  "昨天"
                    } else if ((currentTimeDay == 2 && timeDay == 30) || (currentTimeDay == 1 && timeDay == 29)){
                        return  "前天"
                    }
                }
                else -> {
                    return ""
                }
            }
            // Month-boundary cases that none of the checks above match fall back to month-day.
            return timeMonth.toString() + "-" + timeDay
        }
        @SuppressLint("SimpleDateFormat")
        private fun format(date: Date, pattern: String): String {
            val sdf = SimpleDateFormat(pattern)
            val time1 = sdf.format(date)
            return time1
        }
    }
}
