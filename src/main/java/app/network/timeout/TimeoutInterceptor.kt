/*
 * Lets one request override its call's connect, read and write timeouts through the
 * CONNECT_TIMEOUT, READ_TIMEOUT and WRITE_TIMEOUT headers, in milliseconds. Each header that is
 * present and numeric by StringUtils.isNumeric is parsed with NumberUtils.parseInt and applied to
 * the chain. Headers that are absent or not numeric leave that timeout unchanged. The request is
 * sent onward unchanged, headers included. For example, READ_TIMEOUT: 5000 gives that call a
 * 5-second read timeout.
 */
package app.network.timeout

import app.util.NumberUtils
import app.util.StringUtils
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

class TimeoutInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val connectV = request.header("CONNECT_TIMEOUT")
        val readV = request.header("READ_TIMEOUT")
        val writeV = request.header("WRITE_TIMEOUT")
        // withXxxTimeout returns a new chain, so the adjusted chain must be the one that proceeds
        var timeoutChain = chain
        // Each of the three headers is checked on its own, so any subset can be set in a single
        // request.
        connectV?.let {
            if (StringUtils.isNumeric(it)) {
                val timeout = NumberUtils.parseInt(connectV)
                timeoutChain = timeoutChain.withConnectTimeout(timeout, TimeUnit.MILLISECONDS)
            }
        }
        readV?.let {
            if (StringUtils.isNumeric(it)) {
                val timeout = NumberUtils.parseInt(readV)
                timeoutChain = timeoutChain.withReadTimeout(timeout, TimeUnit.MILLISECONDS)
            }
        }
        writeV?.let {
            if (StringUtils.isNumeric(it)) {
                val timeout = NumberUtils.parseInt(writeV)
                timeoutChain = timeoutChain.withWriteTimeout(timeout, TimeUnit.MILLISECONDS)
            }
        }
        // Proceeds on the adjusted chain; calling chain.proceed would drop every override.
        return timeoutChain.proceed(request)
    }
}
