/*
 * Shared helpers: language lists, formatting epoch millis as dates in the default locale and time
 * zone, and SHA-256 hashing to an uppercase hex string.
 */
package starlight.jaehwa.three.utils

import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Locale

val HEX_CHARS = "0123456789ABCDEF".toCharArray()

val languageList = listOf("el", "nb", "nn", "no", "da", "de", "ru", "ro", "lt", "ms", "vi", "mn", "bg", "sr", "sw", "sv", "sk", "sl", "az", "sq")
val rtlLanguageList = listOf("ar")

val languageCode: String get() {
    return Locale.getDefault().language
}

fun convertLongToDateString(time: Long): String {
    return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(time).toString()
}

fun convertLongToYearAndMonthString(time: Long): String {
    return SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(time).toString()
}

fun printHexBinary(stringData: String): String {
    //hash sha-256
    val bytes = MessageDigest
        .getInstance("SHA-256")
        .digest(stringData.toByteArray())
    val result = StringBuilder(bytes.size * 2)

    bytes.forEach {
        val i = it.toInt()
        // The mask undoes sign extension: byte 0xAB becomes -85, shifting gives -6, and the mask
        // yields 10, so 'A'; the low nibble gives 'B'. A SHA-256 digest yields 64 characters.
        result.append(HEX_CHARS[i shr 4 and 0x0f])
        result.append(HEX_CHARS[i and 0x0f])
    }

    return result.toString()
}
