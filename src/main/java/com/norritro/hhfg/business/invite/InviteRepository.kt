/*
 * Wraps the invite network calls in Either results and returns Left(NetworkException) without
 * sending anything when the device reports no connection. Each Network method checks
 * NetworkHandler first, builds a Retrofit Call through InviteService and hands it to the inherited
 * request helper together with an identity mapper and a freshly built model. Share keeps one
 * Network instance that is created on first access.
 */
package com.norritro.hhfg.business.invite

import codec.StringDecoder
import com.dreamlin.base.ui.BaseApplication
import com.dreamlin.data_core.exceptions.NetworkException
import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.helper.NetworkHandler
import com.dreamlin.data_core.repository.BaseRepository
import com.norritro.hhfg.entity.FriendsModel
import com.norritro.hhfg.entity.InviteDataModel
import app.crypto.TokenGenerator

interface InviteRepository : BaseRepository {
    fun fetchInviteData(): Either<Exception, InviteDataModel>
    fun fetchFriends(map: HashMap<String, Any>): Either<Exception, FriendsModel>
    fun bindMaster(master: String): Either<Exception, Any>

    class Network : InviteRepository {

        override fun fetchInviteData(): Either<Exception, InviteDataModel> {
            return when (NetworkHandler.isNetworkAvailable(BaseApplication.context())) {
                // The mapper passes the response body through unchanged, and a new InviteDataModel
                // instance is built on every call.
                true -> request(InviteService.getInviteData(), { it }, InviteDataModel())
                false -> Either.Left(NetworkException())
            }
        }

        // Each of the three values is read under a decoded key and converted through
        // toString().toInt(), so both the Int 2 and the string "2" become 2. A missing key yields
        // the text "null", and toInt then throws NumberFormatException instead of returning a
        // Left.
        override fun fetchFriends(map: HashMap<String, Any>): Either<Exception, FriendsModel> {
            // The map values are parsed before the network check, so a bad value fails even offline.
            val pageIndex = map[StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf(),
            )]
                .toString()
                .toInt()
            val pageSize = map[StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf(),
            )]
                .toString()
                .toInt()
            val status = map[StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf(),
            )]
                .toString()
                .toInt()

            return when (NetworkHandler.isNetworkAvailable(BaseApplication.context())) {
                true -> request(
                    InviteService.getPrenticeList(
                        pageIndex,
                        pageSize,
                        status,
                    ),
                    { it }, FriendsModel(),
                )

                false -> Either.Left(NetworkException())
            }
        }

        // The master string is sent as the invite code. TokenGenerator runs on every call to
        // produce the sign value, so repeated binds do not reuse a token.
        override fun bindMaster(master: String): Either<Exception, Any> {
            return when (NetworkHandler.isNetworkAvailable(BaseApplication.context())) {
                true -> request(
                    InviteService.bindFriend(
                        master,
                        TokenGenerator.generateToken(),
                    ),
                    { it },
                    Any(),
                )

                false -> Either.Left(NetworkException())
            }
        }
    }

    object Share {
        /**
         * Kotlin's default lazy is synchronized, so every thread shares the same Network instance.
         */
        val repository: Network by lazy { Network() }
    }
}
