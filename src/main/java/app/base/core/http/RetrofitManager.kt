package app.base.core.http

import api.ApiService
import app.network.timeout.TimeoutInterceptor
import io.reactivex.schedulers.Schedulers
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the app's ApiService. Every request goes to one server, read from the system property
 * `huli.server` (default http://127.0.0.1:8086/): relative paths resolve against it, and absolute
 * URLs to any other host keep their path and query but are sent to its scheme, host and port.
 */
class RetrofitManager {

    companion object {
        private const val SERVER_PROPERTY = "huli.server"
        private const val DEFAULT_SERVER = "http://127.0.0.1:8086/"

        private fun serverUrl(): HttpUrl {
            return HttpUrl.get(System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER))
        }

        fun create(): ApiService {
            val server = serverUrl()
            val client = OkHttpClient.Builder()
                .addInterceptor(ServerInterceptor(server))
                .addInterceptor(TimeoutInterceptor())
                .build()
            return Retrofit.Builder()
                .baseUrl(server)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(ApiService::class.java)
        }
    }

    /**
     * Points each request at the server's scheme, host and port; path and query stay.
     */
    private class ServerInterceptor(private val server: HttpUrl) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            val request = chain.request()
            val url = request.url().newBuilder()
                .scheme(server.scheme())
                .host(server.host())
                .port(server.port())
                .build()
            return chain.proceed(request.newBuilder().url(url).build())
        }
    }
}
