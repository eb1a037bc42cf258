/*
 * Decides whether the user must go through real-name verification and whether a minor may keep
 * playing, by showing tip fragments on a NoBindActivity. queryNeedRealName sends parameters copied
 * from Common.headers through the lazily built use case and, on success, routes to openRealname or
 * to one of the tip screens. checkAdult pulls a birth date out of an ID number, stores the
 * isAdultBirthday result in App.adultFlag, and blocks minors except in one hour of the day. An
 * MMKV flag keeps the finish tip from showing more than once.
 */
package com.norritro.hhfg.helper.realname

import androidx.lifecycle.lifecycleScope
import codec.StringDecoder
import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.data_core.interceptor.Common
import com.dreamlin.data_core.share.CoreMMKV
import com.norritro.hhfg.application.App
import com.norritro.hhfg.business.realname.RealNameFinishTips
import com.norritro.hhfg.business.realname.RealNameMinorTips
import com.norritro.hhfg.business.realname.RealNameTips
import com.norritro.hhfg.common.repository.CommonRepository
import hooks.QuerySuccessHook
import app.usecase.RealNameStatusUseCase
import java.util.Calendar

object RealNameHelper {
    /**
     * Built on first access, so the repository is fetched only when a query first runs.
     */
    val queryCase by lazy { RealNameStatusUseCase(CommonRepository.Share.getRepository()) }


    fun queryNeedRealName(activity: NoBindActivity) {
        // Values are nullable because every entry after the first is read from Common.headers,
        // which may lack the key; a missing header is passed as null.
        val params = HashMap<String, String?>()
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
            Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
            Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
            Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
            Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
            Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
            Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
            Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
        // The result arrives later in the callback, tied to the activity's lifecycleScope.
        queryCase.invoke(
            params, activity.lifecycleScope
        ) { either ->
            either.fold({
                activity.handleFailure(it)
            }, {
                QuerySuccessHook.onSuccess()
                // isShow takes priority over every other field. Only when it is false are
                // adultSymbol and isChannelMatch checked, in that order, so a false adultSymbol
                // hides the finish tip. A null adultSymbol does not match false and falls through.
                if (it.isShow) {
                    openRealname(activity)
                } else {
                    when {
                        it.adultSymbol == false -> {
                            activity.navigateFragment(RealNameTips::class.java.name, {
                                RealNameTips(message = StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            })
                        }

                        it.isChannelMatch -> {
                            // show the finish tips only once
                            val hasTip = CoreMMKV.mmkv.decodeBool(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                false
                            )
                            if (!hasTip) {
                                activity.navigateFragment(
                                    RealNameFinishTips::class.java.name,
                                    { RealNameFinishTips() }
                                )
                                // Written after the navigation call, so later successful queries
                                // skip the tip.
                                CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                            }
                        }
                    }
                }
            })
        }
    }

    fun checkAdult(idCard: String, activity: NoBindActivity): Boolean {
        // For an 18-character number, characters 6 to 13 are taken as the birth date. A
        // 15-character number has only six digits there, so a decoded prefix is added. Any other
        // length uses a decoded string as it is.
        val birthday = when (idCard.length) {
            18 -> {
                idCard.substring(6, 14)
            }

            15 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + idCard.substring(6, 12)
            }

            else -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        App.adultFlag = isAdultBirthday(birthday)

        // For a minor, this returns true after showing a tip. Outside the 20:00 hour that always
        // happens; inside it, only when RealNameTips.isPlayAllowed() is false. Adults always get
        // false.
        if (!App.adultFlag) {
            if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 20) {
                if (!RealNameTips.isPlayAllowed()) {
                    activity.navigateFragment(RealNameTips::class.java.name, {
                        RealNameTips(message = StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    })
                    return true
                }
            } else {
                activity.navigateFragment(RealNameTips::class.java.name, {
                    RealNameTips(message = StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                })
                return true
            }

        }
        return false
    }

    fun openRealname(activity: NoBindActivity) {
        activity.navigateFragment(RealNameMinorTips::class.java.name, { RealNameMinorTips() })
    }

    fun isAdultBirthday(birthday: String): Boolean {
        if (birthday.length != 8) return false
        var isAdult = false
        try {
            val year = birthday.substring(0, 4).toInt()
            val month = birthday.substring(4, 6).toInt()
            val date = birthday.substring(6).toInt()
            val startCal = Calendar.getInstance()
            // Calendar months are zero-based
            startCal[year, month - 1] = date
            val endCal = Calendar.getInstance()
            endCal.add(Calendar.YEAR, -18)
            isAdult = !endCal.before(startCal)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return isAdult
    }
}
