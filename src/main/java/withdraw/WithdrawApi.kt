package withdraw

import retrofit2.Call as ApiCall
import com.dreamlin.data_core.model.BaseEntity
import com.norritro.hhfg.entity.WithdrawData
import com.norritro.hhfg.entity.WithdrawRecord
import codec.StringDecoder
import retrofit2.http.GET as GetRequest
import retrofit2.http.Header as HeaderParam
import retrofit2.http.POST as PostRequest
import retrofit2.http.Query as QueryParam

/**
 * Endpoints of the withdraw business.
 */
interface WithdrawApi{

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(),byteArrayOf())
            StringDecoder.decode(byteArrayOf(),byteArrayOf())
        }

        @JvmField
        val begin: Boolean = run {
            StringDecoder.decode(byteArrayOf(),byteArrayOf())
            StringDecoder.decode(byteArrayOf(),byteArrayOf())
            true
        }
    }


    @GetRequest("cooperation/cash/page")
    fun fetchWithdrawPage(): ApiCall<BaseEntity<WithdrawData>>

    @GetRequest("cooperation/cash/record")
    fun fetchRecords(): ApiCall<BaseEntity<List<WithdrawRecord>>>

    @PostRequest("cooperation/cash")
    fun submitWithdraw(@HeaderParam("sign") sign:String,@QueryParam
                          ("productId") productId:Int): ApiCall<BaseEntity<Any>>

}
