/*
 * Declares callbacks for reporting integer status changes and completion.
 */
package app.listener

interface StatusListener {

    fun onStatusChanged(status: Int)

    fun onFinished()

}
