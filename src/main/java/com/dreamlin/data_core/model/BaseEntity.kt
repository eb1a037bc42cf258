package com.dreamlin.data_core.model

/**
 * The envelope around every server answer that [com.dreamlin.data_core.repository.BaseRepository.request] reads:
 *
 *     {"code": 0, "message": "ok", "data": <T>}
 *
 * - `code` (Int): [SUCCESS] (0) when the call worked; [TOKEN_EXPIRED] (401) when the access token is no longer
 *   valid (becomes a `ClientException` with code 401); any other value is a server error (a `ServerException`
 *   with that code and `message`).
 * - `message` (String, may be absent): the server's text for the user.
 * - `data` (the payload, may be absent or null): when absent the caller's default value stands in.
 */
class BaseEntity<T>(
    var code: Int = SUCCESS,
    var message: String? = null,
    var data: T? = null
) : BaseBean() {
    companion object {
        const val SUCCESS = 0
        const val TOKEN_EXPIRED = 401
    }
}
