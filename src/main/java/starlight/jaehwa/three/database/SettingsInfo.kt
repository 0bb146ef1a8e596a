/*
 * Plain settings record with id defaulting to 1: an integer mode defaulting to 0, per-slot
 * integers defaulting to 1, and per-slot text fields.
 */
package starlight.jaehwa.three.database

data class SettingsInfo(
        var settingsId: Long = 1,
        var settingsNightMode: Int = 0,
        var settingsFullMorning: Int = 1,
        var settingsFullNoon: Int = 1,
        var settingsFullEvening: Int = 1,
        var settingsFullEtc: Int = 1,
        var settingsMorningText: String = "",
        var settingsNoonText: String = "",
        var settingsEveningText: String = "",
        var settingsEtcText: String = ""
)
