/*
 * Single-method back-press callback; as a fun interface, a lambda can implement it.
 */
package starlight.jaehwa.three.services

fun interface MyBackPressedListener {
    fun onBackPressed() : Boolean
}
