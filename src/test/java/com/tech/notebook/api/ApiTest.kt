/*
 * Tests how ApiLauncher turns a BaseResp into Success or Failure, and how ApiException picks
 * messages for failures. It also tests what ApiConfig's OkHttp client sends. Each test gets the
 * test server from setUp and counts UserLogout events through an EventBus subscriber. That
 * subscriber is registered before the test and removed after it.
 */
package com.tech.notebook.api

import com.google.gson.JsonParseException
import com.tech.notebook.MyApp
import com.tech.notebook.R
import com.tech.notebook.TestServer
import com.tech.notebook.api.config.ApiConfig
import com.tech.notebook.cache.UserCache
import com.tech.notebook.event.UserLogout
import com.tech.notebook.model.UserLogin
import com.tech.notebook.stub.StubServer
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.atomic.AtomicInteger

/** ApiLauncher's envelope rule, ApiException's mapping and the headers ApiConfig puts on every request. */
@RunWith(RobolectricTestRunner::class)
class ApiTest {
    private lateinit var server: StubServer
    private val logouts = LogoutCounter()

    /**
     * JUnit builds a new test instance per test, so each test's count starts at 0.
     */
    class LogoutCounter {
        val count = AtomicInteger()

        @Subscribe
        fun onLogout(e: UserLogout) {
            count.incrementAndGet()
        }
    }

    @Before
    fun setUp() {
        server = TestServer.start()
        EventBus.getDefault().register(logouts)
    }

    @After
    fun tearDown() {
        // Unregistering keeps this counter from seeing logouts posted by later tests.
        EventBus.getDefault().unregister(logouts)
    }

    private fun text(id: Int) = MyApp.mContext.getString(id)

    /**
     * Casts to Failure, so a Success result fails the test with a ClassCastException. The triple
     * is httpCode, code, message.
     */
    private fun failure(r: Results<*>) = (r as Failure).exception.let { Triple(it.httpCode, it.code, it.message) }

    @Test
    fun anyOfTheThreeFlagsIsSuccessElseTheServersMessageWithCodeMinusOne() = runBlocking {
        for (resp in listOf(BaseResp(success = true, data = "d"), BaseResp(status = "success", data = "d"),
            BaseResp(status = "true", data = "d"))) {
            assertEquals(resp.toString(), Success("d"), ApiLauncher.launch { resp })
        }
        // A refused envelope gets httpCode 0 and code "-1" with the server's message. A missing
        // message becomes "", as the next line shows.
        assertEquals(Triple(0, "-1", "余额不足"),
            failure(ApiLauncher.launch { BaseResp(success = false, status = "fail", message = "余额不足", data = "d") }))
        assertEquals(Triple(0, "-1", ""), failure(ApiLauncher.launch { BaseResp(status = "false", data = null) }))
    }

    @Test
    fun staleTokenLogsOutAndPostsUserLogoutOtherRefusalsShowTheBodysReason() = runBlocking {
        UserCache.currentUser = UserLogin("stale-token", false, "", 0)
        // A 401 shows the token-outdated text, clears the login and posts exactly one UserLogout.
        assertEquals(Triple(401, "401", text(R.string.token_outdate)),
            failure(ApiLauncher.launch { ApiClient.apiService.getMyMsg() }))
        assertFalse(UserCache.isLogin())
        assertEquals(1, logouts.count.get())

        // A guest (no token) is refused with 403; the REASON is shown and nobody is logged out again.
        assertEquals(Triple(403, "403", "请先登录"), failure(ApiLauncher.launch { ApiClient.apiService.getMyMsg() }))
        // Still 1, because the 403 path neither logs out nor posts UserLogout.
        assertEquals(1, logouts.count.get())
    }

    @Test
    fun parseConnectAndTimeoutFailuresGetTheirOwnMessages() {
        assertEquals(text(R.string.parse_exception), ApiException(JsonParseException("<html>")).message)
        assertEquals(text(R.string.parse_exception), ApiException(JSONException("<html>")).message)
        assertEquals(text(R.string.connect_exception), ApiException(ConnectException()).message)
        assertEquals(text(R.string.request_timeout), ApiException(SocketTimeoutException()).message)
    }

    @Test
    fun everyRequestCarriesTheAppsHeadersAndTheSignedInUsersToken() {
        val sent = mutableListOf<Request>()
        val client = ApiConfig().configOkHttp().newBuilder()
            .addNetworkInterceptor { sent += it.request(); it.proceed(it.request()) }.build()
        val send = { client.newCall(Request.Builder().url(server.baseUrl() + "/files/app-config.json").build()).execute().close() }
        send()
        UserCache.currentUser = UserLogin("token-1", false, "", 0)
        send()
        // Without a signed-in user the Authorization header is still sent, but empty. Once
        // currentUser is set it carries the bare token.
        assertEquals(listOf("", "token-1"), sent.map { it.header("Authorization") })
        val headers = sent[1].headers
        assertEquals(MyApp.appInstanceId, headers["x-instance-id"])
        assertEquals("com.tech.notebook", headers["x-bundle-id"])
        assertEquals("1.11.0", headers["Version"])
        assertEquals("HandAccount android 1.11.0", headers["User-Agent"])
    }
}
