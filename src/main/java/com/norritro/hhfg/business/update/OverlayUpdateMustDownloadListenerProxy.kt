/*
 * Forwards each Aria download callback to the handleTask method with the same event on the
 * OverlayUpdateMust passed to setListener.
 */
package com.norritro.hhfg.business.update

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

// Aria locates this listener by its class name when the fragment registers
class `OverlayUpdateMust$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {
    /**
     * lateinit, so setListener must run before any callback, or reading obj throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var obj: OverlayUpdateMust

    override fun setListener(listener: Any) {
        // Any listener that is not an OverlayUpdateMust makes this cast throw ClassCastException.
        obj = listener as OverlayUpdateMust
    }

    override fun onTaskCancel(task: DownloadTask) {
        obj.handleTaskCancel(task)
    }

    override fun onTaskComplete(task: DownloadTask) {
        obj.handleTaskComplete(task)
    }

    override fun onTaskFail(task: DownloadTask, e: Exception?) {
        obj.handleTaskFail(task, e)
    }

    override fun onTaskRunning(task: DownloadTask) {
        obj.handleTaskRunning(task)
    }

    override fun onTaskStart(task: DownloadTask) {
        obj.handleTaskStart(task)
    }
}
