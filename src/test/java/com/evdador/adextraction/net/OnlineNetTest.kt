/*
 * Tests how OnlineManager's LiveData results reach OnlineObserver and OnlineBodyObserver
 * callbacks. A normal reply goes to onSuccess, while a failure code in the response envelope, an
 * HTTP error status and an unreachable server each reach onFailure with a distinct code. Each
 * request is observed forever, and Media.idleUntil drives the test until a callback records a
 * result, with a 20_000 limit. ServerConfig.server is global, so the test that repoints it relies
 * on tearDown to restore the backend address for later tests.
 */
package com.evdador.adextraction.net

import androidx.lifecycle.LiveData
import com.sun.net.httpserver.HttpServer
import com.evdador.adextraction.bean.Authorization
import com.evdador.adextraction.bean.LoginBean
import com.evdador.adextraction.bean.OnlineResponse
import com.evdador.adextraction.bean.OnlineBodyResponse
import com.evdador.adextraction.bean.QQLogin
import com.evdador.adextraction.bean.RewardMoney
import com.evdador.adextraction.testutil.Backend
import com.evdador.adextraction.testutil.Media
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resource.Resource
import java.net.InetSocketAddress

/** The net layer's own rules, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class OnlineNetTest {
    @Before fun setUp() { Backend.start() }
    /**
     * Resets ServerConfig.server, which the first test points at other hosts, back to the backend.
     */
    @After fun tearDown() { Backend.start() }

    /** Observes [data] and idles until [observer] reports; returns "ok:<payload>" or "fail:<code>". */
    private fun <R> await(data: LiveData<Resource<OnlineResponse<R>>>): String {
        var result: String? = null
        // observeForever needs no lifecycle owner, so the callback fires as soon as the LiveData
        // delivers the result.
        data.observeForever(object : OnlineObserver<R>() {
            // The payload is formatted with its toString, so callers can match on a data class's
            // printed fields.
            override fun onSuccess(response: OnlineResponse<R>?) { result = "ok:" + response?.data }
            override fun onFailure(code: Int, msg: String?) { result = "fail:$code" }
        })
        Media.idleUntil(20_000) { result != null }
        return result!!
    }

    private fun member(): String {
        var bean: LoginBean? = null
        // Logs in through login_qq to create a member on the backend and returns its memberId for
        // the member-specific calls.
        OnlineManager.login_qq("net-test", QQLogin("", "测试", "男"), "token").observeForever(object : OnlineObserver<LoginBean>() {
            override fun onSuccess(response: OnlineResponse<LoginBean>?) { bean = response?.data }
            override fun onFailure(code: Int, msg: String?) {}
        })
        Media.idleUntil(20_000) { bean != null }
        return bean!!.memberId!!
    }

    @Test
    fun successReachesOnSuccessAndFailuresReachOnFailure() {
        assertEquals(true, await<Authorization>(OnlineManager.getAuthorization()).startsWith("ok:Authorization(appId=46"))
        // a business failure: the envelope's code
        assertEquals("fail:404", await(OnlineManager.getVipMember("nobody")))
        // an HTTP error status
        val broken = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // Answers every path with status 500 and no body, which is what the -1 length means.
            createContext("/") { it.sendResponseHeaders(500, -1); it.close() }
            start()
        }
        // Binding to port 0 picked a free port; the actual one is read back from the server
        // address.
        ServerConfig.server = "http://127.0.0.1:${broken.address.port}"
        assertEquals("fail:500", await(OnlineManager.getAuthorization()))
        broken.stop(0)
        // no server at all
        ServerConfig.server = "http://127.0.0.1:9"
        assertEquals("fail:-1", await(OnlineManager.getAuthorization()))
    }

    @Test
    fun bodyEnvelopeCarriesThePayload() {
        val memberId = member()
        var body: RewardMoney? = null
        var failure: Int? = null
        // The body envelope has its own observer type, whose failure callback carries a state
        // instead of a code.
        OnlineManager.queryRewardMoney(memberId).observeForever(object : OnlineBodyObserver<RewardMoney>() {
            override fun onSuccess(response: OnlineBodyResponse<RewardMoney>?) { body = response?.body }
            override fun onFailure(state: Int, msg: String?) { failure = state }
        })
        Media.idleUntil(20_000) { body != null || failure != null }
        // A freshly created member's reward money and today's sign status are both 0.
        assertEquals(0, body!!.rewardMoney)
        assertEquals(0, body!!.listSignInDetailResponse!!.todaySignStatus)
    }
}
