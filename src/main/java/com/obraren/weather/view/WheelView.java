/*
 * Implements a vertical picker: a ScrollView whose only child is a LinearLayout of single-line
 * TextViews, one per entry, with offset empty rows above and below so the first and last entries
 * can reach the middle row. The setters for offset, text sizes, colours, padding and gravity only
 * store values that are read when rows are built, so call them before setItems or its variants.
 * Each scroll change goes through refreshTextStatusByScrollY, which enlarges and recolours the
 * rows nearest the middle. After a finger lift, ScrollChecker polls until scrolling stops, snaps
 * to the nearest row, stores selectedIndex and notifies the listener.
 */
package com.obraren.weather.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.List;

/**
 * 可爱的WheelView控件，支持垂直方向滚动
 */
public class WheelView extends ScrollView{
	/** 滚动检测的延迟（毫秒） */
	private static final int SCROLL_DELAY_MS = 20;
	/** 默认文字大小 */
	public static final int DEFAULT_TEXT_SIZE = 60;
	/** 偏移项默认值 */
	public static final int DEFAULT_OFFSET = 1;
	/** 默认文字颜色 */
	public static final int DEFAULT_TEXT_COLOR_NORMAL = 0xFFB2B2B2;
	/** 默认文字选中颜色 */
	public static final int DEFAULT_TEXT_COLOR_FOCUS = 0xFF48484D;
	/** 默认分隔线颜色 */
	public static final int DEFAULT_LINE_COLOR = 0x1A48484D;
	/** 列表项 */
	private List<String> items = new ArrayList<>();
	/** 行数 */
	private int itemCount;
	/** 可视行数 */
	private int visibleCount;
	/** 偏移项，即可视区域上下可显示的项数目 */
	private int offset = DEFAULT_OFFSET;
	/** 项高度，即可视区域每项的高度 */
	private int itemHeight = 0;
	/** 单行最大字符项 */
	private String longestItem;
	/** 单行项的宽度，按最长项的文字测量 */
	private int itemWidth;
	/** normal状态下的文字大小 */
	private int textSizeNormal = DEFAULT_TEXT_SIZE;
	/** focus状态下的文字大小 */
	private int textSizeFocus = DEFAULT_TEXT_SIZE;
	/** normal状态下的文字颜色 */
	private int textColorNormal = DEFAULT_TEXT_COLOR_NORMAL;
	/** focus状态下的文字颜色 */
	private int textColorFocus = DEFAULT_TEXT_COLOR_FOCUS;
	/** 选中项位置，默认即第2个位置为选中项 */
	private int selectedIndex = DEFAULT_OFFSET;
	/** 分隔线颜色 */
	private int lineColor = DEFAULT_LINE_COLOR;
	/** 分隔线显示标记 */
	private boolean lineVisible = true;
	/** 滚动停止检测任务 */
	private Runnable scrollerTask = new ScrollChecker();
	/** 上次检测时的滚动位置 */
	private int initialY;
	/** 用于绘制分隔线的paint */
	private Paint linePaint;
	/** wheelview实际宽度 */
	private int viewWidth;
	/** 当前高亮的项 */
	private int highlightIndex;
	/** 上一个高亮项 */
	private int prevHighlightIndex;
	/**
	 * 项目文字上下的额外padding，使其有足够的空间避免被裁切。
	 */
	private int textPadding;
	/** 上下文 */
	private Context context;
	/** 监听器 */
	private OnWheelViewListener onWheelViewListener;
	/** 分隔线Y坐标*/
	private int[] lineYs;
	/** touch手势释放 */
	private boolean touchReleased = false;
	/** item view布局的外层容器 */
	private LinearLayout container;
	/** 容器的左右外边距 */
	private int paddingLeft = 0;
	private int paddingRight = 0;
	/** item view布局的内容靠左靠右*/
	private int itemGravity = Gravity.CENTER_HORIZONTAL;

	public WheelView(Context context) {
		super(context);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * 初始化WheelView
	 * @param context 组件上下文
	 */
	private void init(Context context) {
		this.context = context;

		// Fading edges, overscroll glow and the scroll bar are turned off, so only the rows and
		// the separator lines are drawn.
		setFadingEdgeLength(0);
		if (Build.VERSION.SDK_INT >= 9) {
			setOverScrollMode(OVER_SCROLL_NEVER);
		}
		setVerticalScrollBarEnabled(false);
		// A ScrollView takes one direct child, so every row lives in this vertical container. Its
		// height is fixed later, in createItemView.
		container = new LinearLayout(context);
		container.setOrientation(LinearLayout.VERTICAL);
		container.setGravity(itemGravity);
		//加入父类，并设置LayoutParam
		this.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * WheelView行数变更时重构item
	 */
	private void rebuildItems() {
		// The visible rows are the middle row plus offset rows above and below it, for example 3
		// rows for offset 1.
		visibleCount = offset * 2 + 1;
		container.removeAllViews();

		//计算单个可视项的宽度
		TextView textView = new TextView(getContext());
		textView.setTextSize(textSizeFocus);
		// All rows share this width: the pixel width, at focus size, of the entry with the most
		// characters. Wider text in a row is ellipsized.
		itemWidth = (int) textView.getPaint().measureText(longestItem) ;

		for (String item : items) {
			container.addView(createItemView(item));
		}

		// Restyles the rows for the top position. This divides by itemHeight, which is set once at
		// least one row has been created.
		refreshTextStatusByScrollY(0);
	}

	/**
	 * 创建item的view
	 * @param item item文字
	 * @return item view
	 */
	private TextView createItemView(String item) {
		//创建item的view
		TextView itemView = new TextView(context);
		itemView.setLayoutParams(new FrameLayout.LayoutParams(itemWidth, FrameLayout.LayoutParams.WRAP_CONTENT));
		itemView.setSingleLine(true);
		itemView.setEllipsize(TextUtils.TruncateAt.END);
		itemView.setText(item);
		itemView.setTextSize(textSizeNormal);
		itemView.setTextColor(textColorNormal);
		itemView.setGravity(Gravity.CENTER);
		//文本上下增加textPadding，使其有足够的空间避免被裁切。
		itemView.setPadding(0, -dpToPx(textSizeNormal/4) + textPadding, 0, -dpToPx(textSizeNormal/4) + textPadding);
		//初始化项高度
		if (itemHeight == 0) {
			// Only the first row created while itemHeight is 0 is measured, and every later row is
			// assumed to be the same height. The container and view heights set here are not
			// recalculated if sizes change later.
			itemHeight = measureHeight(itemView);
			//初始化容器总高度
			int totalHeight = itemHeight * visibleCount;
			//如果可视区域项高度和focus状态项高度不一致，则需要考虑容器的实际高度
			if (textSizeNormal != textSizeFocus) {
				// A larger focus size makes the middle row taller, so the height difference is
				// added once. Example: itemHeight 80 with offset 1 gives 240, and a focus-size
				// height of 100 makes it 260.
				itemView.setTextSize(textSizeFocus);
				int realItemHeight = measureHeight(itemView);
				totalHeight += realItemHeight - itemHeight;
			}
			//设置容器的高度
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, totalHeight);
			// The side margins and gravity from setItemPadding and setItemLayout are applied only
			// here, so those setters must be called before the first rows are built.
			params.gravity = itemGravity;
			params.setMargins(paddingLeft, 0, paddingRight, 0);
			container.setLayoutParams(params);
			container.setGravity(itemGravity);
			// The view needs layout params already, which means it must already have a parent.
			// Otherwise getLayoutParams returns null and this throws.
			ViewGroup.LayoutParams layoutParams = getLayoutParams();
			layoutParams.height = totalHeight;
			setLayoutParams(layoutParams);
		}
		return itemView;
	}

	/**
	 * 测量指定view的高度
	 * @param view 待测view
	 * @return 返回测量结果
	 */
	private int measureHeight(View view) {
		// The width is unconstrained and the height is bounded only by a very large AT_MOST value,
		// so the result is the row's natural height, padding included.
		view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec((1 << 29) - 1,
				MeasureSpec.AT_MOST));
		return view.getMeasuredHeight();
	}

	/**
	 * 根据滚动情况处理文字状态
	 *
	 * @param t 转动的Y坐标
	 */
	private void refreshTextStatusByScrollY(int t) {
		//当前y坐标对应的上方项索引
		int readyIndex = t / itemHeight + offset;
		//滚出上方项的距离
		int remainder = t % itemHeight;
		//距离最近的项
		int nearestIndex;
		//下方项索引
		int readyIndex2;
		// Example with itemHeight 100, offset 1, t 230: readyIndex 3, remainder 30, nearestIndex 3
		// at distance 30, readyIndex2 4, offsetY 30, offsetY2 70. At t 280 the remainder 80
		// exceeds 50, so nearestIndex becomes 4 at distance 20 while readyIndex stays 3.
		int offsetY;
		int offsetY2;
		//与最近项的距离
		int nearestDistance;
		// When exactly aligned, one row sits in the middle and readyIndex2 equals readyIndex, so
		// only that row is styled below.
		if (remainder == 0) {
			readyIndex2 = readyIndex = t / itemHeight + offset;
			nearestIndex = readyIndex;
			offsetY = 0;
			offsetY2 = 0;
			nearestDistance = 0;
		} else {
			//超过1/2 项高度，最近项为下一项
			if (remainder > itemHeight / 2) {
				nearestIndex = t / itemHeight + offset + 1;
				nearestDistance = itemHeight - remainder;
				readyIndex = nearestIndex - 1;
			} else {
				nearestIndex = readyIndex;
				nearestDistance = remainder;
			}
			readyIndex2 = readyIndex + 1;
			offsetY2 = itemHeight - remainder;
			offsetY = remainder;
		}

		//高亮项目发生变更，重新设置文字大小和颜色
		if (highlightIndex != readyIndex && highlightIndex != readyIndex2) {
			// Rows enlarged on the previous call that are no longer among the two current rows go
			// back to normal size and colour. Otherwise a fast scroll could leave enlarged rows
			// behind.
			TextView itemView = (TextView) container.getChildAt(highlightIndex);
			if (itemView != null) {
				itemView.setTextSize(textSizeNormal);
				itemView.setTextColor(textColorNormal);
			}
		}
		//上一次高亮项目发生变更，重新设置文字大小和颜色
		if (prevHighlightIndex != readyIndex && prevHighlightIndex != readyIndex2) {
			TextView itemView = (TextView) container.getChildAt(prevHighlightIndex);
			if (itemView != null) {
				itemView.setTextSize(textSizeNormal);
				itemView.setTextColor(textColorNormal);
			}
		}
		//刷新前一个项目(readyIndex)
		TextView readyChild = (TextView) container.getChildAt(readyIndex);
		// Size scales linearly with how much of the row sits in the middle: at offsetY 30 of 100,
		// it is normal size plus 70 percent of the difference. The focus colour needs this row to
		// be the nearest one and within 50 px, a fixed pixel threshold that does not depend on
		// itemHeight.
		if (readyChild != null) {
			// 计算文字大小渐变，正比，例如3/4,textSizeNormal+(textSizeFocus-textSizeNormal)*3/4
			readyChild.setTextSize(textSizeNormal + (textSizeFocus - textSizeNormal) * (itemHeight - offsetY) * 1.0F / itemHeight);
			// 计算文字颜色
			readyChild.setTextColor((nearestIndex == readyIndex && nearestDistance < 50) ? textColorFocus : textColorNormal);
		}
		//刷新下一项目(readyIndex2)
		if (readyIndex2 != readyIndex) {
			// The lower row follows the same rule using offsetY2, so the two rows' scale factors
			// always add up to one.
			TextView readyChild2 = (TextView) container.getChildAt(readyIndex2);
			if (readyChild2 != null) {
				readyChild2.setTextSize(textSizeNormal + (textSizeFocus - textSizeNormal) * (itemHeight - offsetY2) * 1.0F / itemHeight);
				readyChild2.setTextColor((nearestIndex == readyIndex2 && nearestDistance < 50) ? textColorFocus : textColorNormal);
			}
		}
		// Stored so the next call can reset these two rows if they leave the middle.
		highlightIndex = readyIndex;
		prevHighlightIndex = readyIndex2;
	}

	/**
	 * 释放选中事件，将当前选中项通知监听器
	 */
	private void fireOnSelected() {
		if (onWheelViewListener != null){
			// Reports the index without the padding rows, together with the entry from the padded
			// list. touchReleased tells a finger lift apart from a setSelectedIndex call.
			onWheelViewListener.onSelected(touchReleased,selectedIndex - offset, items.get(selectedIndex));
		}
	}

	/**
	 * 记录当前滚动位置，延迟检测滚动是否停止
	 */
	private void startScrollerTask() {
		// Records the current position, which ScrollChecker compares with the position
		// SCROLL_DELAY_MS later.
		initialY = getScrollY();
		postDelayed(scrollerTask, SCROLL_DELAY_MS);
	}

	@Override
	public void fling(int velocityY) {
		// Halving the velocity makes flings travel a shorter distance.
		super.fling(velocityY / 2);
	}

	/**
	 * 获取WheelView条目数量
	 * @return 条目数量
	 */
	public int getItemsCount() {
		return itemCount;
	}

	/**
	 * 获取当前选中项的实际索引
	 * @return 实际索引（减去偏移）
	 */
	public int getSeletedIndex() {
		return selectedIndex - offset;
	}

	/**
	 * 获取当前选中项文字
	 * @return 选中项文字
	 */
	public String getSeletedItem() {
		return items.get(selectedIndex);
	}

	/**
	 * 获取可见区域内线条颜色
	 * @return 线条颜色
	 */
	public int getLineColor() {
		return lineColor;
	}

	/**
	 * 获取偏移项
	 * @return 偏移项，即可视区域上下可显示的项数目
	 */
	public int getOffset() {
		return offset;
	}

	/**
	 * 获取选中项颜色
	 * @return 选中项颜色
	 */
	public int getTextColor() {
		return textColorFocus;
	}

	/**
	 * 获取选中项的文字尺寸
	 * @return 文字尺寸
	 */
	public int getTextSizeFocus() {
		return textSizeFocus;
	}

	/**
	 * 获取非选中项的文字尺寸
	 * @return 文件尺寸
	 */
	public int getTextSizeNormal() {
		return textSizeNormal;
	}

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// Every scroll step restyles the rows, including steps from smoothScrollTo and setScrollY.
		// This requires itemHeight to be nonzero.
		refreshTextStatusByScrollY(t);
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Stores the real width for the separator lines and reinstalls them. The argument is
		// ignored by the override.
		viewWidth = w;
		setBackgroundDrawable(null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			// Only ACTION_UP starts stop detection. Every event is still passed on to ScrollView.
			touchReleased = true;
			//手指释放后开始检测滚动是否停止
			startScrollerTask();
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void setBackground(Drawable background) {
		// Routes the newer API through the override below, so any background set on this view is
		// replaced by the separator drawable.
		setBackgroundDrawable(background);
	}

	/**
	 * 重写父类setBackgroundDrawable方法：<br/>
	 * 忽略传入的背景，改为绘制分隔线<br/>
	 */
	@Override
	@SuppressWarnings("deprecation")
	public void setBackgroundDrawable(Drawable d) {
		// 1.获取窗体尺寸
		if (viewWidth == 0) {
			// Before the first size change, the screen width is used instead. This requires the
			// context to be an Activity.
			viewWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
		}
		// With lines hidden, nothing is installed and the drawable passed in is discarded too.
		if (!lineVisible) return;
		// 2.绘制分隔线
		if (linePaint == null) {
			// The paint is created once, so a lineColor change after this point does not reach it.
			linePaint = new Paint();
			linePaint.setColor(lineColor);
			linePaint.setStrokeWidth(dpToPx(1));
		}
		Drawable newDrawable = new Drawable() {
			@Override
			public void draw(Canvas canvas) {
				int[] lineYs = getLineYs();
				canvas.drawLine(0, lineYs[0], viewWidth, lineYs[0], linePaint);
				canvas.drawLine(0, lineYs[1], viewWidth, lineYs[1], linePaint);
			}

			@Override
			public void setAlpha(int alpha) {
			}

			@Override
			public void setColorFilter(ColorFilter cf) {
			}

			@Override
			public int getOpacity() {
				return 0;
			}
		};
		super.setBackgroundDrawable(newDrawable);
	}

	/**
	 * 获取分隔线的y坐标
	 * @return y坐标集合
	 */
	private int[] getLineYs(){
		// The positions are recomputed while lineYs[1] is 0, that is, until itemHeight is known.
		// With itemHeight 100 and offset 1, the lines sit at 100 and 200 and bracket the middle
		// row.
		if(lineYs == null || lineYs[1] == 0){
			lineYs = new int[2];
			lineYs[0] = itemHeight * offset;
			lineYs[1] = itemHeight * (offset + 1);
		}
		return lineYs;
	}

	/** 滚动停止检测，停止后对齐到最近的一项并设置选中项 */
	public class ScrollChecker implements Runnable {
		private ScrollChecker() {
		}

		@Override
		public void run() {
			//当前项高度若为0
			if (itemHeight == 0) {
				return;
			}
			int newY = getScrollY();
			// 滚动已停止
			if (initialY - newY == 0) {
				// Example with itemHeight 100, offset 1, stopped at 230: remainder 30, so it
				// scrolls back to 200 and selects padded index 3, which is real index 2. Stopped
				// at 280, it scrolls on to 300 and selects padded index 4.
				final int remainder = initialY % itemHeight;
				final int divided = initialY / itemHeight;
				if (remainder == 0) {
					selectedIndex = divided + offset;
					fireOnSelected();
				} else if (remainder > itemHeight / 2) {
					//超过项一半，滚动至下一项
					post(new Runnable() {
						@Override
						public void run() {
							// selectedIndex and the listener are updated as soon as the smooth
							// scroll starts, before it finishes.
							smoothScrollTo(0, initialY - remainder + itemHeight);
							selectedIndex = divided + offset + 1;
							fireOnSelected();
						}
					});
				} else {
					//否则回到当前项
					post(new Runnable() {
						@Override
						public void run() {
							smoothScrollTo(0, initialY - remainder);
							selectedIndex = divided + offset;
							fireOnSelected();
						}
					});
				}
			} else {
				// 仍在滚动，继续检测
				startScrollerTask();
			}
		}
	}

	/**
	 * 重置WheelView
	 * @param items 更新条目
	 * @param selectedIndex 重置后的选中项索引
	 * @param resetAllItems 是否重置所有item，若仅追加了item，则无需重置，以达到更新数据的目的
	 */
	public void updateItems(List<String> items, int selectedIndex, boolean resetAllItems) {
		// The number of real rows shown: the container's children minus the padding rows.
		int count = container.getChildCount() - offset * 2;
		//项数相同，不做任何更新
		if (count == items.size()) {
			// Only the count is compared, so a same-size list with different text changes nothing,
			// not even the selection.
			return;
		}

		if (count < items.size()) {
			if (resetAllItems) {
				setItems(items);
			} else {
				// Inserts only the new tail entries, just before the bottom padding. With offset
				// 1, count 3 and 5 new items, items 3 and 4 go to child positions 4 and 5. These
				// rows keep the old itemWidth.
				for (int i = 0; i < items.size() - count; i++) {
					container.addView(createItemView(items.get(i + count)), i + offset + count);
				}
			}
		} else {
			if (resetAllItems) {
				setItems(items);
			} else {
				for (int i = 0; i < count - items.size(); i++) {
					// Removes the last real rows from the bottom up. With offset 1, count 5 and 3
					// new items, child 5 goes first, then child 4.
					container.removeViewAt(count - 1 + offset - i);
				}
			}
		}

		if (!resetAllItems) {
			itemCount = items.size();
			// Replaces the entries between the padding in the backing list. Existing rows keep
			// their old text, so this path only suits lists that grow or shrink at the end.
			this.items.subList(offset, this.items.size() - offset).clear();
			this.items.addAll(offset, items);
		}
		// After a full reset, setItems has already posted a selection of 0. Both posted runnables
		// run in order, so the listener fires twice and this index is the one that stays.
		setSelectedIndex(selectedIndex);
	}

	/**
	 * 设置项目数据
	 * @param list 项目数据
	 */
	public void setItems(List<String> list) {
		setItemsInternal(list);
		// Selection is posted, so it takes effect after the rows are laid out.
		setSelectedIndex(0);
	}

	private void setItemsInternal(List<String> list) {
		itemCount = list.size();
		// Highlight tracking restarts at row 0 because the old rows are discarded.
		highlightIndex = 0;
		prevHighlightIndex = 0;
		items.clear();
		items.addAll(list);
		//计算最长的Item项
		longestItem = "";
		// The longest entry is the one with the most characters, not the widest when drawn.
		for (String item : list) {
			if (item.length() > longestItem.length()) {
				longestItem = item;
			}
		}
		//头尾补全空项
		for (int i = 0; i < offset; i++) {
			// offset blank entries are added at each end, so list index i becomes padded index
			// i+offset.
			items.add(0, "");
			items.add("");
		}
		rebuildItems();
	}

	/**
	 * 滚动到指定索引（不含偏移项）并设为选中项
	 * @param index 转动到指定位置项
	 */
	public void setSelectedIndex(final int index){
		//手指已释放标志
		touchReleased = false;
		post(new Runnable() {
			@Override
			public void run() {
				// setScrollY to the current value does not call onScrollChanged, so in that case
				// the rows are restyled directly. An index outside the list makes items.get in
				// fireOnSelected throw.
				if(getScrollY() == index * itemHeight){
					refreshTextStatusByScrollY(index * itemHeight);
				}else{
					setScrollY(index * itemHeight);
				}
				selectedIndex = index + offset;
				fireOnSelected();
			}
		});
	}

	/**
	 * 设置选中的条目
	 * @param item 设置选中项的值
	 */
	public void setSelectedItem(String item) {
		for (int i = 0; i < items.size(); i++) {
			// Searches the padded list and converts back with i-offset. Only the first match is
			// used, and no match leaves the selection unchanged.
			if (items.get(i).equals(item)) {
				setSelectedIndex(i-offset);
				break;
			}
		}
	}

	/**
	 * 设置分隔线的颜色
	 * @param lineColor 分隔线的颜色
	 */
	public void setLineColor(@ColorInt int lineColor) {
		this.lineColor = lineColor;
	}

	/**
	 * 是否可见分隔线
	 * @param lineVisible 是否可见分隔线
	 */
	public void setLineVisible(boolean lineVisible) {
		this.lineVisible = lineVisible;
	}

	/**
	 * 设置偏移项目
	 * @param offset 偏移项
	 */
	public void setOffset(int offset) {
		// Rows, visibleCount and padding read this value only when items are next set, so set it
		// before the items.
		this.offset = offset;
	}

	/**
	 * 设置选中项监听器
	 * @param listener 选中项监听器
	 */
	public void setOnWheelViewListener(OnWheelViewListener listener) {
		onWheelViewListener = listener;
	}

	/**
	 * 设置选中项的文字颜色
	 * @param textColorFocus 选中项的文字颜色
	 */
	public void setTextColor(@ColorInt int textColorFocus) {
		this.textColorFocus = textColorFocus;
	}

	/**
	 * 设置文字的上下padding
	 * @param textPadding padding
	 */
	public void setTextPadding(int textPadding) {
		// Converted from dp to px right away.
		this.textPadding = dpToPx(textPadding);
	}

	/**
	 * 设置文字大小，选中项与非选中项一致
	 * @param textSize 文字大小
	 */
	public void setTextSize(int textSize) {
		// With equal sizes, createItemView skips the extra height step.
		this.textSizeNormal = textSize;
		this.textSizeFocus = textSize;
	}

	/**
	 * 将dp转换为与之相等的px
	 * @param dp dip值
	 * @return 返回与dp等值的px值，用作像素间显示
	 */
	private int dpToPx(float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel: 1 dp at density 2.75 gives 3
		// px.
		return (int) (dp * scale + 0.5f);
	}

	/**
	 * 将px值转换为dp值，保证尺寸大小不变
	 * @param px px数值
	 * @return 返回与px等值的dp值，用作像素间显示
	 */
	private int pxToDp(float px) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (px / scale);
	}

	/**
	 * 设置选择项和选中列表
	 *
	 * @param items         设置选中项的值
	 * @param selectedIndex   赋值选择项
	 */
	public void setItemsAndSelect(List<String> items, int selectedIndex) {
		setItemsInternal(items);
		// setItemsInternal skips setItems' reset to index 0, so only the given selection is
		// posted.
		setSelectedIndex(selectedIndex);
	}

	/**
	 * 设置容器的左右外边距
	 * @param paddingLeft 左边距
	 * @param paddingRight 右边距
	 */
	public void setItemPadding(int paddingLeft, int paddingRight){
		this.paddingLeft = paddingLeft;
		this.paddingRight = paddingRight;
	}

	/**
	 * 设置item的内容布局方式。左，右，中
	 * @param itemGravity 布局方式
	 */
	public void setItemLayout(int itemGravity){
		this.itemGravity = itemGravity;
	}

	/**
	 * 设置选择项颜色和normal项颜色
	 * @param textColorNormal normal项颜色
	 * @param textColorFocus 选择项颜色
	 */
	public void setTextColors(@ColorInt int textColorNormal, @ColorInt int textColorFocus) {
		this.textColorNormal = textColorNormal;
		this.textColorFocus = textColorFocus;
	}
	/**
	 * 设置选择项大小和normal项大小
	 * @param textSizeNormal normal项大小
	 * @param textSizeFocus 选择项大小
	 */
	public void setTextSizes(int textSizeNormal, int textSizeFocus) {
		this.textSizeNormal = textSizeNormal;
		this.textSizeFocus = textSizeFocus;
	}

	/**
	 * 设置选择项和选中列表
	 * @param items   设置选中项的值
	 * @param selectedItem  赋值选中项
	 */
	public void setItemsAndSelectItem(List<String> items, String selectedItem) {
		setItemsInternal(items);
		// The selection is found by text in the freshly padded list.
		setSelectedItem(selectedItem);
	}

	/**
	 * 线条是否可见
	 * @return 如果线条可见返回true；否则返回false
	 */
	public boolean isLineVisible() {
		return lineVisible;
	}

	public interface OnWheelViewListener {
		/**
		 * selectedIndex excludes the padding rows. touchReleased is true after a finger lift and
		 * false after setSelectedIndex.
		 */
		void onSelected(boolean touchReleased, int selectedIndex, String item);
	}
}
