package app.crypto

import java.util.UUID

/**
 * The `sign` header of the one-off requests (binding an inviter, withdrawing): a fresh token for each
 * request, which the server accepts once, so a repeated request is not carried out twice.
 */
object TokenGenerator {
    fun generateToken(): String = UUID.randomUUID().toString()
}
