/*
 * Single-method fun interface, so a Kotlin lambda can be passed as the action.
 */
package app.ui.callback

fun interface ActionCallback {
    fun execute()
}
