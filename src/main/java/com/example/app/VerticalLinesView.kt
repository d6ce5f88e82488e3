/*
 * Draws a speed scale of evenly spaced vertical tick lines, each labelled with a number, across
 * the full width of the view. Callers set the spacing in lineInterval through setLineInterval or
 * updateLinesInterval, and each setter stores the value and calls invalidate so that onDraw runs
 * again. onDraw reads the shared isKmhSelected flag to decide whether it labels every second slot
 * or every slot. It paints the lines and labels in the theme's colorPrimary.
 */
package com.example.app

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.pelrovex.gpsspeedo.R
import com.pelrovex.gpsspeedo.isKmhSelected

class VerticalLinesView : View {

    private var lineColor: Int = context.resources.getColor(android.R.color.white)
    private var lineInterval: Int=1
    private var lineThickness: Float=8f
    private val paint = Paint()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        paint.color = lineColor
        paint.strokeWidth = lineThickness
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        val canvasWidth = measuredWidth
        val canvasHeight = measuredHeight

        // A zero or negative interval skips all drawing, which happens when the caller computed it
        // from a width of 0 before layout. The same check keeps the loop bounds below from
        // dividing by zero.
        if (lineInterval > 0) {
            val textSize = resources.getDimensionPixelSize(R.dimen.line_text_size).toFloat()
            paint.textSize = textSize
            paint.textAlign = Paint.Align.CENTER

            // Set the line color to the theme's primary color
            val typedValue = TypedValue()
            val theme = context.theme
            theme.resolveAttribute(android.R.attr.colorPrimary, typedValue, true)
            val colorPrimary = typedValue.data
            paint.color = colorPrimary

            if (isKmhSelected){
                // With km/h, only every second slot is drawn. For a width of 1080 and an interval
                // of 45 there are 24 slots, so i runs 0, 2, ..., 22, which puts lines at x = 0,
                // 90, ..., 990 labelled 0, 20, ..., 220.
                for (i in 0 until (canvasWidth / lineInterval) step 2) {
                    val x = (i * lineInterval).toFloat()

                    val text = (i * 10).toString()



                    // Lines start 36 px down and run to the bottom edge, and each label is centred
                    // on its line with its baseline at textSize.
                    val lineStartY = 3f * 12
                    val lineEndY = canvasHeight.toFloat()
                    canvas?.drawLine(x, lineStartY, x, lineEndY,paint)

                    canvas?.drawText(text, x, textSize, paint)
                }
            }

            if (!isKmhSelected){
                // Without km/h, every slot is drawn and labelled in steps of 10, so 15 slots give
                // labels 0 to 140.
                for (i in 0 until (canvasWidth / lineInterval) ) {
                    val x = (i * lineInterval).toFloat()

                    val text = (i * 10).toString()



                    val lineStartY = 3f * 12
                    val lineEndY = canvasHeight.toFloat()
                    canvas?.drawLine(x, lineStartY, x, lineEndY,paint)

                    canvas?.drawText(text, x, textSize, paint)
                }
            }

        }
    }

    fun setLineColor(color: Int) {
        lineColor = color
        paint.color = color
        invalidate()
    }

    fun setLineInterval(interval: Int) {
        lineInterval = interval
        invalidate()
    }

    fun setLineThickness(thickness: Float) {
        lineThickness = thickness
        paint.strokeWidth = thickness
        invalidate()
    }
    fun updateLinesInterval(interval: Int) {
        lineInterval = interval
        invalidate()
    }
}
