/*
 * Identity function that returns the invite page data exactly as it was given.
 */
package com.norritro.hhfg.business.invite

import com.norritro.hhfg.entity.NewInviteData

object NewPageDataFunction : (NewInviteData) -> NewInviteData {
    override fun invoke(data: NewInviteData): NewInviteData {
       return data
    }
}
