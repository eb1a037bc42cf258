/*
 * A ConstraintLayout holding a BorderStyler in shapeBuilder; reading it before assignment throws.
 */
package com.norritro.hhfg.widget.textview.shapeview

import android.content.Context
import app.view.border.BorderStyler
import androidx.constraintlayout.widget.ConstraintLayout

class ShapeConstraintLayout protected constructor(context: Context) : ConstraintLayout(context) {

    lateinit var shapeBuilder: BorderStyler
}
