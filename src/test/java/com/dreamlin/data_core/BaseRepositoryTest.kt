/*
 * Tests BaseRepository against a MockWebServer through a Retrofit API from NetHelper. request
 * unwraps the code/data envelope and maps failures to ClientException, ServerException or
 * NetworkException, while requestFree maps a bare body. The API is built before serverRoot is set,
 * yet requests still reach the root that each test sets.
 */
package com.dreamlin.data_core

import com.dreamlin.data_core.exceptions.ClientException
import com.dreamlin.data_core.exceptions.NetworkException
import com.dreamlin.data_core.exceptions.ServerException
import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.helper.NetHelper
import com.dreamlin.data_core.interceptor.Common
import com.dreamlin.data_core.model.BaseEntity
import com.dreamlin.data_core.repository.BaseRepository
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Call
import retrofit2.http.GET

class BaseRepositoryTest {
    class Item(var name: String? = null)

    interface Api {
        @GET("item")
        fun item(): Call<BaseEntity<Item>>

        @GET("raw")
        fun raw(): Call<Item>
    }

    private val server = MockWebServer()
    private val api = NetHelper.newRetrofit("").create(Api::class.java)
    private val repository = object : BaseRepository {}

    private fun answer(code: Int, body: String): Either<Exception, String?> {
        server.enqueue(MockResponse().setResponseCode(code).setBody(body))
        // The mapper picks the item's name; the last argument is the fallback item used when the
        // envelope carries no data.
        return repository.request(api.item(), { it.name }, Item("default"))
    }

    private fun failure(result: Either<Exception, Any?>) = (result as Either.Left).a

    @After
    fun stop() = server.shutdown()

    @Test
    fun envelopeIsUnwrappedAndErrorsMapped() {
        NetHelper.serverRoot = server.url("/").toString()
        assertEquals(Either.Right("a"), answer(200, """{"code":0,"data":{"name":"a"}}"""))
        // Code 0 with no data falls back to the default item, so its name comes back.
        assertEquals(Either.Right("default"), answer(200, """{"code":0}"""))

        // A 401 inside the envelope is a ClientException, not a ServerException, even on an HTTP
        // 200.
        val expired = failure(answer(200, """{"code":401,"message":"expired"}"""))
        assertFalse(expired is ServerException)
        assertEquals(401, (expired as ClientException).code)

        val error = failure(answer(200, """{"code":5001,"message":"bad"}""")) as ServerException
        assertEquals(5001, error.code)
        assertEquals("bad", error.message)
        // An HTTP 500 with no body becomes a ServerException with code 500; an HTTP 401 does not.
        assertEquals(500, (failure(answer(500, "")) as ServerException).code)
        assertFalse(failure(answer(401, "")) is ServerException)
    }

    @Test
    fun rawBodyGoesToTheCurrentServerRootWithTheCommonValues() {
        NetHelper.serverRoot = server.url("/api/").toString()
        Common.headers["X-Device"] = "d1"
        Common.params["channel"] = "c1"
        server.enqueue(MockResponse().setBody("""{"name":"raw"}"""))

        assertEquals(Either.Right("raw"), repository.requestFree(api.raw(), { it.name }, Item()))
        val request = server.takeRequest()
        // The common param is appended to the query, and the path keeps the root's /api/ prefix.
        assertEquals("/api/raw?channel=c1", request.path)
        assertEquals("d1", request.getHeader("X-Device"))
    }

    @Test
    fun unreachableServerIsANetworkFailure() {
        server.start()
        NetHelper.serverRoot = server.url("/").toString()
        // Shutting the server down after taking its URL leaves a port that nothing answers on, so
        // the call fails as a network error.
        server.shutdown()
        assertTrue(failure(repository.request(api.item(), { it }, Item())) is NetworkException)
    }
}
