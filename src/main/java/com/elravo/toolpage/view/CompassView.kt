/*
 * Draws a compass dial turned by setAngle. Each onDraw rotates the whole canvas by the stored
 * angle about the view centre, then draws the ring, the ticks and a filled north pointer. Because
 * of this, a new angle only needs invalidate to appear.
 */
package com.elravo.toolpage.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.elravo.toolpage.R
import unnamed.DensityUtil
import kotlin.math.min

/**
 * 指南针表盘：刻度圈与指北针，整体按 setAngle 给出的角度旋转
 */
class CompassView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Degrees handed straight to Canvas.rotate, where positive values turn clockwise.
     */
    private var angle = 0f
    private val dialPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.compass_dial)
        strokeWidth = DensityUtil.dp(2f)
        style = Paint.Style.STROKE
    }
    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.compass_tick)
        strokeWidth = DensityUtil.dp(1f)
        style = Paint.Style.STROKE
    }
    private val northPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.compass_north)
        style = Paint.Style.FILL
    }
    private val northPath = Path()

    /**
     * 表盘旋转的角度（度，顺时针为正）
     */
    fun setAngle(angle: Float) {
        this.angle = angle
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        // Subtracting the stroke width keeps the ring's stroke inside the smaller side of the
        // view.
        val radius = min(width, height) / 2f - dialPaint.strokeWidth
        // A view too small to fit the stroke draws nothing.
        if (radius <= 0) {
            return
        }
        canvas.save()
        canvas.rotate(angle, cx, cy)
        canvas.drawCircle(cx, cy, radius, dialPaint)
        for (degree in 0 until 360 step 10) {
            // One tick every 10 degrees; every third tick (0, 30, 60 and so on) is twice as long,
            // radius/8 against radius/16.
            val length = if (degree % 30 == 0) radius / 8 else radius / 16
            canvas.save()
            // Rotating about the centre lets each tick be drawn as the same vertical line inward
            // from the ring; restore undoes the turn before the next tick.
            canvas.rotate(degree.toFloat(), cx, cy)
            canvas.drawLine(cx, cy - radius, cx, cy - radius + length, tickPaint)
            canvas.restore()
        }
        northPath.reset()
        // Triangle from three quarters of the radius above the centre down to a base radius/5 wide
        // at the centre; it is drawn on the rotated canvas, so it turns with the dial.
        northPath.moveTo(cx, cy - radius * 3 / 4)
        northPath.lineTo(cx - radius / 10, cy)
        northPath.lineTo(cx + radius / 10, cy)
        northPath.close()
        canvas.drawPath(northPath, northPaint)
        // Pairs with the save before the dial rotation, so anything drawn later is not rotated.
        canvas.restore()
    }
}
