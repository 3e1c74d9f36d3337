/*
 * Robolectric tests, run against the backend replacement from BackendTest, of what each request
 * sends and how answers are read. The first test signs in, sends one GET and one POST report, and
 * reads the backend's latest recorded event after each to check fixed and present common params.
 * The second walks through a normal answer, a session ended by a separate logout (code 1001), a
 * signed-out error whose message becomes the exception text, and a non-JSON body from a local
 * HttpServer, which must reach the observer's onError as MalformedJsonException.
 */
package app.base.core.http

import app.base.core.http.observer.ResponseObserver
import app.testing.BackendTest
import app.testing.Ui
import app.util.RxTransformers
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.base.BasePresenter
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.userinfo.DemandSwitchBean
import com.dalsalor.zero.manager.UserManager
import com.google.gson.stream.MalformedJsonException
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress

/** The network layer's rules: the common params each request carries, and how an answer is read (code 0, another code and its message, an ended session's 1001, a body that is not JSON). */
@RunWith(RobolectricTestRunner::class)
class NetworkRulesTest : BackendTest() {
    private val api get() = BTApp.getInstances().httpServer
    /**
     * Each request is recorded as a JSON event, and the newest one is the request just sent.
     */
    private fun lastReport() = JsonParser.parseString(backend.events().last()).asJsonObject
    private fun memberInfo() = api.getMemberInfo(BasePresenter.setPostParams(HashMap()))

    @Test
    fun getAndPostRequestsCarryTheCommonParams() {
        Ui.signIn()
        api.reportActivityEvent(BasePresenter.setGetParams(hashMapOf<String, Any>("eventId" to 7))).blockingFirst()
        val get = lastReport()
        api.reportSdkEvent(BasePresenter.setPostParams(hashMapOf<String, Any>("eventType" to 3))).blockingFirst()
        val post = lastReport()
        for (sent in listOf(get, post)) {
            // 10001 appears as both userid and appUserId, the id of the signed-in test user.
            assertEquals(listOf("1", "1", "2", "10001", "10001", RuntimeEnvironment.getApplication().packageName),
                listOf("os", "clientType", "versionCode", "userid", "appUserId", "packageName").map { sent[it].asString })
            // These values can differ between runs, so only their presence is checked.
            assertTrue(listOf("timestamp", "guestid", "guestId", "androidId", "networkType", "expandJson", "imei").all { sent.has(it) })
        }
        assertEquals(listOf("7", "3"), listOf(get["eventId"].asString, post["eventType"].asString))
    }

    @Test
    fun answersAreReadByTheirCode() {
        Ui.signIn()
        assertEquals("Tester", memberInfo().compose(RxTransformers.dataTransformer()).blockingFirst()!!.nickname)
        // the session ends elsewhere: 1001 with its message; the app's own refresh keeps the signed-in user
        val token = backend.openSession(10001)
        // Logs out the new token through a plain OkHttp client, outside the app's network layer.
        OkHttpClient().newCall(Request.Builder().url(backend.url() + "user/loginout").post(FormBody.Builder().add("token", token).build()).build()).execute().close()
        val ended = memberInfo().blockingFirst()!!
        // The raw answer is read without dataTransformer, so the 1001 model comes through as a
        // failed model rather than an error.
        assertEquals(listOf(1001, true), listOf(ended.code, ended.isFail))
        UserManager.getInstance().fetchUserInfo()
        // The condition never holds, so this only idles, giving the asynchronous refresh time to
        // finish.
        Ui.idleUntil(20) { false }
        assertEquals("Tester", UserManager.getInstance().getUserData()!!.nickname)
        // signed out: another code, whose message becomes the error
        Ui.signOut()
        // map and onErrorReturn turn success and failure into one string; only the error path
        // yields the expected message.
        val error = memberInfo().compose(RxTransformers.dataTransformer()).map { "" }.onErrorReturn { it.message }.blockingFirst()
        assertEquals("please log in", error)
        // a body that is not JSON goes to the observer's failure block
        val busy = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex -> val b = "<html>busy</html>".toByteArray(); ex.sendResponseHeaders(200, b.size.toLong()); ex.responseBody.use { it.write(b) } }
            start()
        }
        // Points the app's client at the busy server; it is restored to the backend right after
        // the failure arrives.
        System.setProperty("huli.server", "http://127.0.0.1:${busy.address.port}/")
        var failure: Throwable? = null
        // The client is created after the property changes, so it uses the busy server's URL.
        RetrofitManager.create().getDemandSwitch(BasePresenter.setGetParams(HashMap()))
            .subscribe(ResponseObserver<BaseDataModel<DemandSwitchBean?>>().apply { onError { failure = it } })
        Ui.idleUntil { failure != null }
        System.setProperty("huli.server", backend.url())
        busy.stop(0)
        assertTrue("$failure", failure is MalformedJsonException)
    }
}
