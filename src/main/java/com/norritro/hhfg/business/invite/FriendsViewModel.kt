/*
 * Loads a friend list page by page and publishes the latest page, its size and a last-page flag
 * through LiveData. Each load passes page, size and status in a map to FetchFriendsUseCase on
 * viewModelScope, and failures go to handleError. refresh resets the shared page counter to 1,
 * while loadNextPage reads the last-page flag to load, report an error or refresh.
 */
package com.norritro.hhfg.business.invite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import codec.StringDecoder
import app.invite.FetchFriendsUseCase
import com.dreamlin.base.vm.BaseViewModel
import com.dreamlin.data_core.exceptions.ClientException
import com.norritro.hhfg.R
import com.norritro.hhfg.entity.FirstFriend

class FriendsViewModel : BaseViewModel() {
    /**
     * Next page to request; it advances only after a successful load that returns a list.
     */
    private var page: Int = 1

    private val mutableLastPageState = MutableLiveData<Boolean>().apply { value = false }
    val lastPageState: LiveData<Boolean> = mutableLastPageState

    private val friendCount = MutableLiveData<Int>()
    val friendCountState: LiveData<Int> = friendCount

    private val friends = MutableLiveData<List<FirstFriend>>()
    val friendsState: LiveData<List<FirstFriend>> = friends

    val friendCase: FetchFriendsUseCase by lazy {
        FetchFriendsUseCase(InviteRepository.Share.repository)
    }

    fun refresh() {
        page = 1
        loadFriends()
    }

    fun loadNextPage() {
        lastPageState.value.apply {
            // The else branch covers a null flag.
            when  {
                this == false -> loadFriends(page)
                this == true -> handleError(ClientException(4244, getString(
                        R.string.error_no_more_next_page)))
                else -> refresh()
            }
        }
    }

    fun loadFriends(page: Int = this.page, size: Int = 10, status: Int = 2) {
        friendCase.invoke(hashMapOf(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to page,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to size,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to status
        ),
                viewModelScope) { either ->
            either.fold(::handleError) {
                it.friendList?.let { list ->
                    friends.value = list
                    friendCount.value = list.size
                    // a page shorter than the requested size is the last one
                    mutableLastPageState.value = list.size < size
                    // For example, a full page of 10 on page 1 leaves the flag false and moves
                    // page to 2.
                    this.page++
                }
                it
            }
        }
    }
}
