/*
 * Groups a task list with gold, redBag and canCash values in one BaseBean.
 */
package com.norritro.hhfg.entity

import com.dreamlin.data_core.model.BaseBean

data class TaskEntity(
    var taskList: List<Task>? = null,
    var gold: Int? = 0,
    var redBag : Int? = 0,
    var canCash: CanCash? = null
) : BaseBean()
