/*
 * Draws a circular level indicator: an outer ring, an inner ring at the view's centre, and a
 * filled ball that follows two axis readings. onSizeChanged derives the centre and both radii from
 * the view size, and moveBall depends on them. It scales the readings into a point, clamps that
 * point so the ball stays inside the outer ring, and redraws.
 */
package com.elravo.toolpage.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import unnamed.DensityUtil
import unnamed.StringDecoder
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

class SpiritView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Set to width/8 in onSizeChanged; for a 400 px wide view this is 50 px. It is both the ball
     * size and the inner ring radius.
     */
    private var ballRadius = 0f
    private val stepsize = 30
    /**
     * The view's centre; it stays at (0,0) until onSizeChanged runs.
     */
    private var center = PointF()
    /**
     * The ball centre drawn by onDraw; clampToRadius may change this object in place.
     */
    private var coorPoint = PointF()
    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor(StringDecoder.decode(""))
        strokeWidth = DensityUtil.dp(1f)
        style = Paint.Style.STROKE
    }
    private val ballPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor(StringDecoder.decode(""))
        style = Paint.Style.FILL
    }

    private var radius = 0f

    /**
     * xx,yy表示对应的轴压力感应的数值
     */
    fun moveBall(xx: Float, yy: Float) {
        // The ball centre may be at most radius minus ballRadius from the centre, which keeps the
        // whole ball inside the outer ring; for width 400 that is 200 - 50 = 150.
        val r = radius - ballRadius
        // The arguments are passed swapped: yy drives the horizontal offset and xx the vertical
        // one.
        coorPoint = projectPoint(yy, xx, radius.toDouble())
        if (isOutside(coorPoint, r)) {
            coorPoint = clampToRadius(coorPoint, r.toDouble())
        }
        invalidate()
    }

    private fun projectPoint(x: Float, y: Float, length: Double): PointF {
        // Pixels per unit of reading. For radius 200, a = 200 / 30 / (π/2) ≈ 4.24, so a reading of
        // 15 moves the ball about 64 px from the centre before clamping.
        val a = length / 30 / Math.toRadians(90.0)
        val x0 = (center.x - -(x * a))
        val y0 = (center.y - -(y * a))
        return PointF(x0.toFloat(), y0.toFloat())
    }

    private fun isOutside(target: PointF, r: Float): Boolean {
        // Squared distance minus r squared, which avoids a square root. A positive result means
        // the point lies beyond r.
        val distance2 = (target.x - center.x) * (target.x - center.x) +
            (center.y - target.y) * (center.y - target.y) -
            r * r
        return distance2 > 0
    }

    private fun clampToRadius(coorPoint: PointF, radius: Double): PointF {
        val point = coorPoint
        // The angle of the point around the centre; adding 2π to a negative angle leaves its
        // cosine and sine unchanged.
        var angle = atan2((point.y - center.y).toDouble(), (point.x - center.x).toDouble())
        if (angle < 0) {
            angle += 2 * PI
        }
        // Puts the point on the circle of the given radius in the same direction, e.g. a point at
        // (450, 200) around (200, 200) with r = 150 becomes (350, 200).
        val x = center.x + radius * cos(angle)
        val y = center.y + radius * sin(angle)
        coorPoint.set(x.toFloat(), y.toFloat())
        return coorPoint
    }

    private fun drawBall(canvas: Canvas) {
        canvas.drawCircle(coorPoint.x, coorPoint.y, ballRadius, ballPaint)
    }

    private fun drawRings(canvas: Canvas) {
        canvas.drawCircle(
            (width / 2).toFloat(),
            (height / 2).toFloat(),
            radius.toFloat(),
            ringPaint
        )
        canvas.drawCircle(
            (width / 2).toFloat(),
            (height / 2).toFloat(),
            ballRadius.toFloat(),
            ringPaint
        )
    }

    fun onRelease() {
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawRings(canvas)
        drawBall(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Both radii come from the width only, so a view taller or shorter than it is wide still
        // gets rings sized by its width.
        ballRadius = (width / 8).toFloat()
        radius = (width / 2).toFloat()
        center.set((width / 2).toFloat(), (height / 2).toFloat())
    }

}
