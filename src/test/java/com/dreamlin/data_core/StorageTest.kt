/*
 * Checks that the app's two stores persist under TestApp. Rows written through CoreDatabase's DAO
 * are read back by a second instance after the first is closed, and values written through
 * CoreMMKV are read from MMKV's default store.
 */
package com.dreamlin.data_core

import com.dreamlin.TestApp
import com.dreamlin.base.ui.BaseApplication
import com.dreamlin.data_core.database.CoreDatabase
import com.dreamlin.data_core.database.entity.AppEntities
import com.dreamlin.data_core.share.CoreMMKV
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class StorageTest {

    @Test
    fun tableRowsSurviveReopening() {
        val first = CoreDatabase(BaseApplication.instance)
        first.entitiesDao().insert(AppEntities("user", """{"id":1}"""))
        // update replaces the user row, so the reopened database returns id 2.
        first.entitiesDao().update(AppEntities("user", """{"id":2}"""))
        first.entitiesDao().insert(AppEntities("config", "{}"))
        first.close()

        val second = CoreDatabase(BaseApplication.instance)
        val reopened = second.entitiesDao()
        assertEquals("""{"id":2}""", reopened.query("user")?.entity)
        // Deleting the user row leaves the config row in place.
        reopened.delete("user")
        assertNull(reopened.query("user"))
        assertEquals("{}", reopened.query("config")?.entity)
        second.close()
    }

    @Test
    fun keyValuesSurviveANewStore() {
        CoreMMKV.mmkv.encode("flag", true)
        CoreMMKV.mmkv.encode("count", 3)
        CoreMMKV.mmkv.encode("time", 9L)
        CoreMMKV.mmkv.encode("name", "n")

        val store = MMKV.defaultMMKV()
        assertEquals(true, store.decodeBool("flag", false))
        assertEquals(3, store.decodeInt("count", 0))
        assertEquals(9L, store.decodeLong("time", 0L))
        assertEquals("n", store.decodeString("name"))
        // A key removed through the default store is gone for CoreMMKV too, so its decode falls
        // back to the given default.
        store.removeValueForKey("name")
        assertEquals("d", CoreMMKV.mmkv.decodeString("name", "d"))
    }
}
