package com.norritro.hhfg.widget.textview.shapeview

import app.view.border.BorderStyler
import androidx.constraintlayout.widget.ConstraintLayout

class ShapeConstraintLayout protected constructor() : ConstraintLayout(null) {

    lateinit var shapeBuilder: BorderStyler
}
