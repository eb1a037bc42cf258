/*
 * Passes Aria's download task events to an OverlayUpdate: setListener stores the fragment, and
 * each of the five callbacks forwards its task, and for failures the exception, unchanged to the
 * matching handleTask method.
 */
package com.norritro.hhfg.business.update

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

// Aria finds this proxy by the listener's class name and forwards task events to it
class `OverlayUpdate$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {
    /**
     * Must be set by setListener before any event arrives, or reading it throws.
     */
    private lateinit var obj: OverlayUpdate

    override fun setListener(listener: Any) {
        // Any listener that is not an OverlayUpdate fails this cast with a ClassCastException.
        obj = listener as OverlayUpdate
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
