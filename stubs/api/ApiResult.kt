package api

/** Stand-in for the attribution SDK's answer: its result code (1 = attributed). */
class ApiResult(private val code: Int) {
    fun code() = code
}
