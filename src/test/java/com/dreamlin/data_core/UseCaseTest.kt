/*
 * Checks UseCase's threading and Either: invoking a use case runs its run on another thread and
 * delivers the result to the callback on the main looper, and Left folds into the failure branch.
 */
package com.dreamlin.data_core

import android.os.Looper
import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.interactor.UseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UseCaseTest {
    private class Length : UseCase<Int, String>() {
        /**
         * Records the thread that run executes on, for comparison with the callback's thread.
         */
        var runThread: Thread? = null

        override suspend fun run(params: String): Either<Exception, Int> {
            runThread = Thread.currentThread()
            return if (params.isEmpty()) Either.Left(IllegalArgumentException("empty")) else Either.Right(params.length)
        }
    }

    @Test
    fun runsInTheBackgroundAndAnswersOnTheMainThread() {
        val case = Length()
        var answer: Any? = null
        var answerThread: Thread? = null
        case("four") {
            answerThread = Thread.currentThread()
            answer = it.fold({ e -> e.message }, { n -> n * 10 })
        }
        // Up to 200 rounds of a 10 ms sleep and a main-looper idle, about two seconds in all, wait
        // for the background result to be posted back.
        repeat(200) {
            if (answer == null) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        // "four" has length 4, and the callback's times 10 gives 40.
        assertEquals(40, answer)
        assertSame(Looper.getMainLooper().thread, answerThread)
        assertNotSame(answerThread, case.runThread)
    }

    @Test
    fun leftFoldsIntoTheFailureBranch() {
        val result: Either<Exception, Int> = Either.Left(IllegalStateException("no"))
        assertEquals("no", result.fold({ it.message }, { it.toString() }))
    }
}
