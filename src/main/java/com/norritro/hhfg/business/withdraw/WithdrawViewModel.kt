/*
 * Holds the withdraw screen's state: page data, the record list and the record count are published
 * as read-only LiveData, and their private mutable holders are written only from use-case
 * callbacks. Each public method runs a use case with viewModelScope as its scope and routes
 * failures to onError through fold. A successful withdraw calls listData, so page data is fetched
 * again.
 */
package com.norritro.hhfg.business.withdraw

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import codec.StringDecoder
import com.dreamlin.base.vm.BaseViewModel
import com.norritro.hhfg.entity.WithdrawData
import com.norritro.hhfg.entity.WithdrawRecord
import com.norritro.hhfg.security.BytedanceSecurity
import withdraw.WithdrawPageUseCase
import withdraw.WithdrawDetailUseCase
import withdraw.WithdrawRecordUseCase
import java.math.RoundingMode
import java.text.DecimalFormat

class WithdrawViewModel : BaseViewModel() {

    /**
     * With HALF_DOWN, a value exactly halfway between two shown digits rounds toward zero.
     */
    val amountFormat = DecimalFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
        roundingMode = RoundingMode.HALF_DOWN
    }

    private val message = MutableLiveData<String>()

    init {
        message.value = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private val data = MutableLiveData<WithdrawData>()
    val dataLive: LiveData<WithdrawData> = data

    private val records = MutableLiveData<List<WithdrawRecord>>()
    val recordsLive: LiveData<List<WithdrawRecord>> = records

    private val recordCount = MutableLiveData<Int>()
    val recordCountLive: LiveData<Int> = recordCount

    /**
     * Built on first use, and all three use cases share this one repository.
     */
    private val repository by lazy { WithdrawRepository.Network() }
    private val dataCase by lazy { WithdrawPageUseCase(repository) }
    private val withdrawCase by lazy { WithdrawDetailUseCase(repository) }
    private val withdrawRecordCase by lazy { WithdrawRecordUseCase(repository) }

    fun loadRecords() {
        withdrawRecordCase(Unit, viewModelScope) {
            it.fold(::onError) {
                records.value = it
                // The count is taken from the same list, so the two values always match.
                recordCount.value = it.size
                it
            }
        }
    }

    fun withdraw(productId: Int) {
        BytedanceSecurity.report(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
        withdrawCase(productId, viewModelScope) {
            it.fold(::onError) {
                // Page data is reloaded before the message is shown.
                listData()
                showMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    }

    fun listData() {
        dataCase(Unit, viewModelScope) {
            it.fold(::onError) {
                data.value = it
                // The amount is shown divided by 10000
                it.amount?.let {
                    // Float division keeps the fraction, so 25000 becomes 2.5 before formatting;
                    // the text goes to message, not to data.
                    this.message.value = amountFormat.format((it.toInt() / 10000f))
                }
                it
            }
        }
    }
}
