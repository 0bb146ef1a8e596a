/*
 * Plain record with id defaulting to 1, one day time, and two Long time values per each of four
 * slots, all zero.
 */
package starlight.jaehwa.three.database

data class Today(
        var todayId: Long = 1,
        var todayTime: Long = 0,
        var todayMorningTime1: Long = 0,
        var todayMorningTime2: Long = 0,
        var todayNoonTime1: Long = 0,
        var todayNoonTime2: Long = 0,
        var todayEveningTime1: Long = 0,
        var todayEveningTime2: Long = 0,
        var todayEtcTime1: Long = 0,
        var todayEtcTime2: Long = 0
)
