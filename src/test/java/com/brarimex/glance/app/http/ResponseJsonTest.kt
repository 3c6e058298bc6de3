/*
 * Checks that Moshi reads the backend's envelope, a DataResult wrapping a CostResp, with these
 * cases: a success round-trips, an error code is not a success, and a missing required field fails
 * the parse. The Moshi instance is built with no extra factories, so the adapters these classes
 * provide do all the parsing.
 */
package com.brarimex.glance.app.http

import com.brarimex.cargo.core.DataResult
import com.brarimex.glance.app.http.data.resp.CostResp
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ResponseJsonTest {
    /**
     * Types.newParameterizedType keeps the CostResp type argument, which DataResult's class alone
     * would lose to erasure.
     */
    private val adapter = Moshi.Builder().build()
        .adapter<DataResult<CostResp>>(Types.newParameterizedType(DataResult::class.java, CostResp::class.java))

    @Test
    fun generatedAdaptersReadAndWriteABackendAnswer() {
        val json = """{"data":{"name":"BAF","amount":"12.5","costUnit":"CTR","currency":"USD"},"code":"SYSTEM_SUCCESS","msg":null}"""
        val result = adapter.fromJson(json)!!
        assertTrue(result.isSuccess())
        assertEquals(CostResp("BAF", "12.5", "CTR", "USD"), result.data)
        // Writing the result and reading it back must give an equal result, so toJson keeps every
        // field.
        assertEquals(result, adapter.fromJson(adapter.toJson(result)))
    }

    @Test
    fun anErrorCodeIsNoSuccess() {
        // A body with no data field at all parses when the code is not SYSTEM_SUCCESS, and msg is
        // still read.
        val result = adapter.fromJson("""{"code":"SYSTEM_TOKEN_INVALID","msg":"expired"}""")!!
        assertFalse(result.isSuccess())
        assertEquals("expired", result.msg)
    }

    @Test
    fun aMissingRequiredFieldIsReported() {
        // The error message must name the missing field, amount.
        val error = runCatching { adapter.fromJson("""{"data":{"name":"BAF"}}""") }.exceptionOrNull()
        assertTrue(error is JsonDataException)
        assertTrue(error!!.message!!.contains("amount"))
    }
}
