package PermissionReporter

import android.util.Log
import com.coohua.adsdkgroup.mid.req.QuanxianTypeEnums

/** Stand-in for the ad SDK's permission-state reporter (served nowhere): it logs each state it is given. */
object EventReporter {
    fun report(type: QuanxianTypeEnums, granted: Boolean, note: String) {
        Log.i("PermissionReporter", "$type granted=$granted $note")
    }
}
