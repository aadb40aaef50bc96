/*
 * Backend error value in which empty strings mean the code or message is absent.
 */
package tv.caldelio.threeready.data.aone.generic.network

data class GraphQlError(
    val errorCode : String = "",
    val errorMessage : String = "",
    val httpStatusCode : Int? = null
) {
    /**
     * Ignores httpStatusCode, so GraphQlError(httpStatusCode = 401) is blank.
     */
    fun isBlank(): Boolean =
        errorCode.isEmpty() && errorMessage.isEmpty()
}
