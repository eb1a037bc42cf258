/*
 * Declares a view model that adds no members to BaseViewModel.
 */
package com.norritro.hhfg.business.realname

import com.dreamlin.base.vm.BaseViewModel

class RealNameViewModel : BaseViewModel()
