package callback

/** Stand-in for the attribution SDK's callback. */
interface ResultCallback<T> {
    fun onSuccess(result: T?)
    fun onFailed(reason: String?)
}
