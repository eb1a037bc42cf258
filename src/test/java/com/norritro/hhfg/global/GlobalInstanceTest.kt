/*
 * Checks that GlobalInstance keeps the session and config in CoreDatabase. Setting the user sets
 * the token header at once, while the database writes land later, which is why each step waits
 * with idleUntil. After logout, a user written straight to the database and a cleared config must
 * both come back when onCreate runs.
 */
package com.norritro.hhfg.global

import androidx.lifecycle.ProcessLifecycleOwner
import com.dreamlin.base.ui.BaseApplication
import com.dreamlin.data_core.database.CoreDatabase
import com.dreamlin.data_core.interceptor.Common
import com.norritro.hhfg.entity.CommonConfig
import com.norritro.hhfg.entity.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class GlobalInstanceTest {
    private val dao = CoreDatabase.database.entitiesDao()
    /**
     * The user is stored under its class name, and the config under CommonConfig's class name.
     */
    private val userKey = User::class.java.name

    private fun idleUntil(done: () -> Boolean) = com.norritro.hhfg.idleUntil(timeoutMs = 3_000, frameMs = 0, condition = done)

    @Test
    fun keepsTheSessionAndConfigInTheDatabaseAndRestoresThemOnCreate() {
        GlobalInstance.user = User(id = 7, accessKey = "k7")
        GlobalInstance.configUseCase(CommonConfig(marketReview = true))
        // The header changes at once; only the database write needs the wait below.
        assertEquals("k7", Common.headers["token"])
        idleUntil { dao.query(userKey) != null && dao.query(CommonConfig::class.java.name) != null }

        GlobalInstance.logout()
        assertNull(Common.headers["token"])
        idleUntil { dao.query(userKey) == null }

        // Writes user 8 without going through GlobalInstance.user, so only onCreate can bring it
        // into memory.
        UserInertOrUpdateCase()(User(id = 8, accessKey = "k8"))
        idleUntil { dao.query(userKey) != null }
        // Clearing the config first means the wait below succeeds only after onCreate has restored
        // it.
        GlobalInstance.config = null
        GlobalInstance.onCreate(ProcessLifecycleOwner.get())
        idleUntil { GlobalInstance.accessToken() == "k8" && GlobalInstance.config != null }
        // The invite code follows the restored user's id of 8.
        assertEquals("8", GlobalInstance.inviteCode)
        assertEquals("k8", Common.headers["token"])
        assertTrue(GlobalInstance.isReviewMode())
    }
}
