/*
 * Draws an animated thermometer as a custom View: a background bitmap, a mercury bulb and column,
 * a gradient level bar, a value bubble and weather label lines, painted in a fixed order by
 * onDraw. Every layer reads curScaleValue, which holds the temperature plus 20.
 * setValueAndStartAnim animates that value, and once it reaches 40 each draw switches to red
 * bitmaps and colours. onSizeChanged fills mercuryRectF and minH, and the layers are positioned
 * against them. getAvatar decodes each bitmap scaled to a fixed width.
 */
package com.obraren.weather.health.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.annotation.Keep

import com.obraren.weather.R

import unnamed.ViewDimens
import unnamed.StringDecoder
import unnamed.dpToPxInt
import unnamed.spToPx
import unnamed.dpToPx

/**
 * 温度计
 */
@Keep
class ThermometerView2 @JvmOverloads constructor(context: Context?, attrs: AttributeSet?) :
        View(context, attrs) {
    /**
     * Temperature offset by +20, so a reading of -20 is stored as 0 and drawing subtracts 20
     * again. Each unit raises the level by one tenth of ViewDimens.getMercuryHeight().
     */
    private var curScaleValue = 0
    private var humidity: String? = null
    private var pressure: String? = null
    private var ultraviolet: String? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Square around the bulb circle, set in onSizeChanged; each side is twice the mercury radius.
     */
    private val mercuryRectF = RectF() //画水银的矩形
    /**
     * drawTmeBg replaces this on every draw; its height also fixes the bulb position and minH in
     * onSizeChanged.
     */
    private var temBgBitmap = getAvatar(173.dpToPxInt(), R.drawable.tem_bg) //获取温度计背景图
    private var bubbleBitmap = getAvatar(90.dpToPxInt(), R.drawable.bubble) //获取气泡背景图
    private var mercuryColor = Color.parseColor(StringDecoder.decode(""))//水银的颜色
    /**
     * Y of the level at scale 0; larger scale values move the level up, to smaller y.
     */
    private var minH = 0f//水银面的最低点

    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.BLACK
        textSize = 19f.spToPx()
    }

    private val fontMetrics = Paint.FontMetrics()

    private var isShowBottomTitle = true

    private fun drawBottomText(canvas: Canvas) {
        if (isShowBottomTitle) {
            textPaint.reset()
            textPaint.style = Paint.Style.FILL
            textPaint.color = Color.parseColor(StringDecoder.decode(""))
            textPaint.textSize = 12f.spToPx()
            val text = StringDecoder.decode("")
            val rect = Rect()
            paint.getTextBounds(text, 0, text.length, rect)
            // The baseline sits at the background bitmap's bottom edge, and x starts 1.5 text
            // widths left of centre.
            canvas.drawText(text, width / 2 - rect.width() * 1.5f, temBgBitmap.height.toFloat(), textPaint)
        }
    }

    /**
     * 显示泡泡及变化
     */
    private fun drawBubble(canvas: Canvas) {
        // The bubble top is 25dp above the current level. For example, minH 210, scale 35 and
        // mercury height 100 (step 10) give 210 - 350 - 25dp.
        val bubbleBitmapHeight =  (minH - curScaleValue * (ViewDimens.getMercuryHeight() / 10) - (25).dpToPxInt())
        textPaint.reset()
        textPaint.style = Paint.Style.FILL
        textPaint.color = Color.WHITE
        textPaint.textSize = 19f.spToPx()

        // A scale of 40 or more (a reading of 20 or more) switches to the red bubble; the bitmap
        // is decoded again on each draw.
        bubbleBitmap = if (curScaleValue >= 40) {
            getAvatar(90.dpToPxInt(), R.drawable.bubble_red)
        } else {
            getAvatar(90.dpToPxInt(), R.drawable.bubble)
        }


        canvas.drawBitmap(bubbleBitmap, width / 2 + 2 * ViewDimens.getMercuryRadius(), bubbleBitmapHeight, paint)
        // Subtracting 20 undoes the stored offset, so scale 35 shows 15.
        val temText = "${curScaleValue - 20}${StringDecoder.decode("")}"

        val rect = Rect()
        textPaint.getTextBounds(temText, 0, temText.length, rect)
        // Centres the text horizontally inside the bubble, with the baseline two text heights
        // below the bubble top.
        canvas.drawText(temText, (width / 2 + 2 * ViewDimens.getMercuryRadius()) + (bubbleBitmap.width / 2) - rect.width() / 2, bubbleBitmapHeight + 2 * rect.height(), textPaint)
    }

    /**
     * 绘制水银
     */
    private fun drawMercury(canvas: Canvas) {
        paint.reset()
        mercuryColor = if (curScaleValue >= 40) {
            Color.parseColor(StringDecoder.decode(""))
        } else {
            Color.parseColor(StringDecoder.decode(""))
        }
        paint.color = mercuryColor
        // A full 360° arc with useCenter fills the whole bulb circle.
        canvas.drawArc(mercuryRectF, 0f, 360f, true, paint)

        // The 28dp-wide column runs from minH down one mercury height and meets the bulb.
        canvas.drawRect(Rect((width / 2f - 14f.dpToPx()).toInt(), minH.toInt(), (width / 2f + 14f.dpToPx()).toInt(), (minH + ViewDimens.getMercuryHeight()).toInt()), paint)
    }

    /**
     * 绘制温度计标题
     */
    private fun drawTitleText(canvas: Canvas) {
        textPaint.reset()
        textPaint.style = Paint.Style.FILL
        textPaint.color = Color.BLACK
        textPaint.textSize = 17f.spToPx()
        val text = StringDecoder.decode("")
        val rect = Rect()
        paint.getTextBounds(text, 0, text.length, rect)
        canvas.drawText(text, width / 2 - rect.width() * 2f, 2 * ViewDimens.getMercuryRadius(), textPaint)
    }

    /**
     * 绘制温度计
     */
    private fun drawTmeBg(canvas: Canvas) {
        temBgBitmap = if (curScaleValue >= 40) {
            getAvatar(173.dpToPxInt(), R.drawable.tem_bg_red)
        } else {
            getAvatar(173.dpToPxInt(), R.drawable.tem_bg)
        }
        canvas.drawBitmap(temBgBitmap, (width / 2 - temBgBitmap.width / 2).toFloat(), 0f, paint)
    }

    /**
     * 画水银面的波浪线
     */
    private fun drawWaveShape(canvas: Canvas) {
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + minH)
        // Level y for the current scale; it equals minH at scale 0.
        val waveY = minH - curScaleValue * (ViewDimens.getMercuryHeight() / 10)

        paint.reset()
        paint.style = Paint.Style.FILL_AND_STROKE//填充+画笔
        // The stroke width matches the 28dp mercury column, so the line fills its width.
        paint.strokeWidth = 28f.dpToPx()

        paint.shader = (if (curScaleValue >= 40) {
            // The gradient runs vertically from the bulb top up to y 0 and clamps beyond those
            // ends.
            LinearGradient(0f, mercuryRectF.top, 0f, 0f, Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Shader.TileMode.CLAMP)
        } else {
            LinearGradient(0f, mercuryRectF.top, 0f, 0f, Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")), Shader.TileMode.CLAMP)
        })

        // SRC_ATOP keeps the destination alpha, so the bar shows only over pixels that earlier
        // layers drew.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
        // A vertical line at the column's centre x, from the level down to minH.
        canvas.drawLine(mercuryRectF.left + ViewDimens.getMercuryRadius(), waveY, mercuryRectF.left + ViewDimens.getMercuryRadius(), minH, paint)
    }

    /**
     * 绘制天气数据（湿度、紫外线、气压等）
     */
    private fun drawWeatherText(canvas: Canvas) {
        val humidityStr = StringDecoder.decode("")
        val ultravioletText = StringDecoder.decode("")
        val pressureText = StringDecoder.decode("")
        // Uses the same bubble top as drawBubble, so the labels move with the bubble as the level
        // changes.
        val bubbleBitmapHeight =  (minH - curScaleValue * (ViewDimens.getMercuryHeight() / 10) - (25).dpToPxInt())
        textPaint.reset()
        textPaint.style = Paint.Style.FILL
        textPaint.color = Color.parseColor(StringDecoder.decode(""))
        textPaint.textSize = 12f.dpToPx()
        textPaint.getFontMetrics(fontMetrics)
        // Each line step is 1.5 times the ascent-to-descent height, and the three lines sit one,
        // two and three steps below the bubble's bottom.
        val spacing = (fontMetrics.descent - fontMetrics.ascent) * 1.5f //文字行间距
        // Labels start one sixth of a bubble width inside the bubble's left edge.
        val textLeft = (width / 2 + 2 * ViewDimens.getMercuryRadius()) + bubbleBitmap.width / 6
        val textTop = bubbleBitmapHeight + bubbleBitmap.height
        canvas.drawText(humidityStr, textLeft, textTop + spacing * 1, textPaint)
        canvas.drawText(ultravioletText, textLeft, textTop + spacing * 2, textPaint)
        canvas.drawText(pressureText, textLeft, textTop + spacing * 3, textPaint)

        val rect = Rect()
        textPaint.color = Color.parseColor(StringDecoder.decode(""))
        textPaint.getTextBounds(humidityStr, 0, humidityStr.length, rect)
        // Each value is drawn 5dp to the right of its label's measured width; a null field prints
        // as "null" through the string template.
        canvas.drawText("$humidity", textLeft + rect.width() + (5).dpToPxInt(), textTop + spacing * 1, textPaint)
        textPaint.getTextBounds(ultravioletText, 0, ultravioletText.length, rect)
        canvas.drawText("$ultraviolet", textLeft + rect.width() + (5).dpToPxInt(), textTop + spacing * 2, textPaint)
        textPaint.getTextBounds(pressureText, 0, pressureText.length, rect)
        canvas.drawText("$pressure", (textLeft + rect.width() + (5).dpToPxInt()), textTop + spacing * 3, textPaint)
    }

    /**
     * 获取原始图片，可指定宽度
     */
    private fun getAvatar(width: Int, img: Int): Bitmap {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // This first pass only reads the source size into outWidth and allocates no pixels.
        BitmapFactory.decodeResource(resources, img, options)
        options.inJustDecodeBounds = false
        // With inDensity set to the source width and inTargetDensity to the wanted width, the
        // decoder scales by width/outWidth and keeps the aspect ratio. For example, a 346px-wide
        // image at width 173 is halved.
        options.inDensity = options.outWidth
        options.inTargetDensity = width
        return BitmapFactory.decodeResource(resources, img, options)
    }

    // 设置温度计的刻度值
    private fun setCurScaleValue(curScaleValue: Int) {
        this.curScaleValue = curScaleValue
        //刷新时会根据最新的curScaleValue绘制当前温度计
        invalidate()
    }

    /**
     * 设置是否显示底部文字
     */
    private fun setShowBottomTitle(showBottomTitle: Boolean) {
        isShowBottomTitle = showBottomTitle
        // Redraws so the bottom text appears or disappears at once.
        invalidate()
    }


    fun hideBottomTitle(hide: Boolean) {
        setShowBottomTitle(hide)
    }

    public override fun onDraw(canvas: Canvas) {
        /**
         * 绘制顺序是：
         * 画背景图
         * 用填充色画 水银
         * 用填充色画 水波线
         * 画水银泡泡背景及文字
         * 画温度计标题
         * 画底部文字
         * 画湿度、紫外线、气压
         */
        drawTmeBg(canvas)
        // The mercury must be drawn before the wave bar, because the bar's SRC_ATOP mode depends
        // on pixels already present.
        drawMercury(canvas)
        drawWaveShape(canvas)
        drawBubble(canvas)
        drawTitleText(canvas)
        drawBottomText(canvas)
        drawWeatherText(canvas)
    }


    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The bulb centre is centred horizontally and sits getBulbBottomOffset above the
        // background bitmap's bottom, below the top padding.
        mercuryRectF.left = (width / 2 - ViewDimens.getMercuryRadius())
        mercuryRectF.top = (paddingTop + temBgBitmap.height - ViewDimens.getBulbBottomOffset() - ViewDimens.getMercuryRadius())
        mercuryRectF.right = (width / 2 + ViewDimens.getMercuryRadius())
        mercuryRectF.bottom = (paddingTop + temBgBitmap.height - ViewDimens.getBulbBottomOffset() + ViewDimens.getMercuryRadius())
        // The first two terms reduce to mercuryRectF.bottom, so minH = bottom - 2R - height/2. For
        // example, bottom 300, R 20 and height 100 give 210.
        minH = temBgBitmap.height - (temBgBitmap.height - mercuryRectF.bottom) - 2 * ViewDimens.getMercuryRadius() - ViewDimens.getMercuryHeight() / 2
    }

    /**
     * 需要在外部调用此方法，传入实时的温度值，温度计以动画过渡到该值
     */
    fun setValueAndStartAnim(toValue: Int) {
        // Animates from the current stored value to toValue + 20, so the target uses the same +20
        // offset as curScaleValue.
        val animator = ObjectAnimator.ofInt(this, StringDecoder.decode(""), this.curScaleValue, toValue + 20)
        animator.repeatCount = 0//设置动画重复次数,这里表示仅执行一次动画
        // Runs for 2000 ms at constant speed, however far the value moves.
        animator.duration = 2000
        animator.interpolator = LinearInterpolator()
        animator.start()
    }

    /**
     * Stores the values without invalidating, so they appear on the next draw.
     */
    fun setWeatherText(humidity: String?, pressure: String?, ultraviolet: String?) {
        this.humidity = humidity
        this.pressure = pressure
        this.ultraviolet = ultraviolet
    }
}
