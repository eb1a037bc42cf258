package hooks

/**
 * Runs after each successful real-name status query (RealNameHelper.queryNeedRealName). Nothing in the app hooks
 * into that moment, so it does nothing.
 */
object QuerySuccessHook {
    fun onSuccess() = Unit
}
