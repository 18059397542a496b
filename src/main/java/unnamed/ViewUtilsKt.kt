package unnamed

import android.graphics.Color
import android.view.View
import androidx.annotation.Size
import com.noober.background.drawable.DrawableCreator
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 创建一个点击方法的监听
 *
 * @param onClick 返回给使用者的监听
 */
fun <T : View?> setOnClick(
    view: T, onClick: BuilderProvider<Unit?>
) {
    view?.setOnClickListener(object : OnClickListenerAdapter() {
        override fun onViewClick(v: View) {
            onClick.invoke()
        }
    })
}

/**
 * 当前View设置高度&宽度的方法
 *
 * @param height 高度
 * @param width 宽度
 */
fun setLayoutSize(view: View, height: Int, width: Int) {
    val layoutParams = view.layoutParams
    layoutParams.height = height
    layoutParams.width = width
    view.layoutParams = layoutParams
}

/**
 * 当前view的背景设置
 * @param startColor String 开始颜色
 * @param endColor String 结束颜色
 * @param topLeft 圆角左上
 * @param topRight 圆角右上
 * @param bottomRight 圆角右下
 * @param bottomLeft 圆角左下
 */
fun setGradientBackground(
    view: View,
    @Size(min = 1) startColor: String,
    @Size(min = 1) endColor: String,
    topLeft: String,
    topRight: String,
    bottomRight: String,
    bottomLeft: String,
    strokeWidth: String = StringDecoder.decode("")
) {
    try {
        val examples = DrawableCreator.Builder().apply {
            setCornersRadius(
                DimensionParser.parse(topLeft),
                DimensionParser.parse(topRight),
                DimensionParser.parse(bottomRight),
                DimensionParser.parse(bottomLeft)
            )
            //描边的宽度
            setStrokeWidth(DimensionParser.parse(strokeWidth))
            setGradientColor(Color.parseColor(startColor), Color.parseColor(endColor))
        }
        view.background = examples.build()
    } catch (e: Exception) {
        AppLogger.log(StringDecoder.decode("") + e.message)
    }
}

/**
 * Visible the given view.
 *
 * @param this@visible This will have `visible`.
 */
fun View?.visible() {
    if (this != null && this.visibility != View.VISIBLE) this.visibility =
        View.VISIBLE
}

/**
 * Visible or gone the given view.
 *
 * @param visible    If `true`, visible the given view, otherwise gone.
 * @param this@visibleOrGone This will have `visible` or `gone`.
 */
fun View?.visibleOrGone(visible: Boolean) {
    if (visible) visible()
    else gone()
}

/**
 * Set the onClickListener of the view,with auto-click-track for Sensors SDK.
 * Equivalent to the [setOnClick]
 *
 * @param view View to set the onClickListener.
 * @param onClick Callback for clicking.
 */
fun <T : View?> setOnClickTracked(
    view: T, onClick: BuilderProvider<Unit?>
) {
    view?.setOnClickListener { v: View ->
        onClick.invoke()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}

/**
 * Gone the given view.
 *
 * @param this@gone This will have `gone`.
 */
fun View?.gone() {
    if (this != null && this.visibility != View.GONE) this.visibility =
        View.GONE
}

/**
 * 单色实心
 * 当前view的背景设置
 *
 * @param color String 颜色
 * @param topLeft 圆角左上
 * @param topRight 圆角右上
 * @param bottomRight 圆角右下
 * @param bottomLeft 圆角左下
 */
fun setSolidBackground(
    view: View,
    @Size(min = 1) color: String,
    topLeft: String,
    topRight: String,
    bottomRight: String,
    bottomLeft: String,
) {
    try {
        val examples = DrawableCreator.Builder().apply {
            setCornersRadius(
                DimensionParser.parse(topLeft),
                DimensionParser.parse(topRight),
                DimensionParser.parse(bottomRight),
                DimensionParser.parse(bottomLeft)
            )
            setSolidColor(Color.parseColor(color))
        }
        view.background = examples.build()
    } catch (e: Exception) {
        AppLogger.log(StringDecoder.decode("") + e.message)
    }
}

/**
 * Invisible the given view.
 *
 * @param this@invisible This will have `invisible`.
 */
fun View?.invisible() {
    if (this != null && this.visibility != View.INVISIBLE) this.visibility =
        View.INVISIBLE
}

/**
 * Visible or invisible the given view.
 *
 * @param visible If `true`, visible the given view, otherwise invisible.
 * @param this@visibleOrInvisible This will have `visible` or `invisible`.
 */
fun View?.visibleOrInvisible(visible: Boolean) {
    if (visible) visible()
    else invisible()
}

/**
 * Set the StrokeBackground of the view.
 *
 * @param view View to set the background.
 * @param strokeWidth 描边的宽度
 * @param color String 颜色
 * @param topLeft 圆角左上
 * @param topRight 圆角右上
 * @param bottomRight 圆角右下
 * @param bottomLeft 圆角左下
 */
fun setStrokeBackground(
    view: View,
    @Size(min = 1) color: String,
    topLeft: String,
    topRight: String,
    bottomRight: String,
    bottomLeft: String,
    //描边的宽度
    strokeWidth: String = StringDecoder.decode("")
) {
    try {
        val build = DrawableCreator.Builder().apply {
            setCornersRadius(
                DimensionParser.parse(topLeft),
                DimensionParser.parse(topRight),
                DimensionParser.parse(bottomRight),
                DimensionParser.parse(bottomLeft)
            )
            setStrokeWidth(DimensionParser.parse(strokeWidth))
            setStrokeColor(Color.parseColor(color))
        }
        view.background = build.build()
    } catch (e: Exception) {
        AppLogger.log(StringDecoder.decode("") + e.message)
    }
}
