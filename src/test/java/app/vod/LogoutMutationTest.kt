/*
 * Parses hand-written JSON answers with LogoutMutation's generated response adapter, with no
 * network involved.
 */
package app.vod

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.api.parseJsonResponse
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

class LogoutMutationTest {

    /**
     * The reader consumes the UTF-8 buffer once, so each call needs its own string.
     */
    private fun parse(json: String) =
        LogoutMutation().parseJsonResponse(BufferedSourceJsonReader(Buffer().writeUtf8(json)), CustomScalarAdapters.Empty)

    @Test
    fun readsTheLogoutFieldThroughTheGeneratedAdapter() {
        assertEquals(true, parse("""{"data":{"logout":true}}""").data?.logout)
    }

    @Test(expected = NullPointerException::class)
    fun missingRequiredFieldFails() {
        // Without the required logout field, the adapter fails with a NullPointerException.
        parse("""{"data":{}}""")
    }
}
