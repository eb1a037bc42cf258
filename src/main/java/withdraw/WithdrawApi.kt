/*
 * Retrofit service for the withdraw endpoints: page data, the record list, and a POST that submits
 * a withdrawal for a product. Each returns a BaseEntity-wrapped Call that runs only when the
 * caller executes it.
 */
package withdraw

import retrofit2.Call
import com.dreamlin.data_core.model.BaseEntity
import com.norritro.hhfg.entity.WithdrawData
import com.norritro.hhfg.entity.WithdrawRecord
import codec.StringDecoder
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Endpoints of the withdraw business.
 */
interface WithdrawApi{

    /**
     * The decode results are discarded; begin always evaluates to true after running its calls.
     */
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


    @GET("cooperation/cash/page")
    fun fetchWithdrawPage(): Call<BaseEntity<WithdrawData>>

    @GET("cooperation/cash/record")
    fun fetchRecords(): Call<BaseEntity<List<WithdrawRecord>>>

    /**
     * sign is sent as a request header and productId as a query parameter.
     */
    @POST("cooperation/cash")
    fun submitWithdraw(@Header("sign") sign:String,@Query
                          ("productId") productId:Int): Call<BaseEntity<Any>>

}
