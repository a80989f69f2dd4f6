package com.talbetix.faith.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.squareup.picasso.Picasso;
import com.talbetix.faith.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo wall: a ScrollView showing pictures three to a row, a page at a time. The next page
 * is added when the user scrolls to the bottom, and pictures are loaded once their cell is on
 * screen and the scrolling has stopped.
 */
public class MyScrollView extends ScrollView {

	private static final int COLUMNS = 3;
	private static final int PAGE_SIZE = 15;

	static int lastScrollY = -1;
	static int bottomOffset;
	static View contentView;
	static Handler scrollHandler = new MyScrollViewHandler();

	List<View> items = new ArrayList<View>();
	private final LinearLayout content;
	private ArrayList<String> imageUrls = new ArrayList<String>();
	private int cellSize;
	private ScrollImageClickCallback onItemClickListener;

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setImageUrls(ArrayList<String> urls, Activity activity) {
		imageUrls = urls;
		cellSize = activity.getResources().getDisplayMetrics().widthPixels / COLUMNS;
		items.clear();
		content.removeAllViews();
	}

	/**
	 * Adds the next page of pictures, if any are left.
	 */
	public void show() {
		ItemLoader loader = new ItemLoader(this);
		int end = Math.min(items.size() + PAGE_SIZE, imageUrls.size());
		for (int i = items.size(); i < end; i++) {
			loader.add(imageUrls.get(i));
		}
	}

	void onReachBottom() {
		show();
	}

	/**
	 * Loads the pictures of the cells now on screen that have not been loaded yet.
	 */
	void onScrollIdle() {
		Rect visible = new Rect();
		for (int i = 0; i < items.size(); i++) {
			View item = items.get(i);
			if (item.getTag() == null && item.getLocalVisibleRect(visible)) {
				item.setTag(imageUrls.get(i));
				Picasso.with(getContext()).load(imageUrls.get(i)).placeholder(R.drawable.aaparty_picwall_empty_photo)
						.fit().centerCrop().into((ImageView) item);
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		contentView = content;
		bottomOffset = getHeight();
		onScrollIdle();
	}

	@Override
	protected void onDetachedFromWindow() {
		scrollHandler.removeMessages(0, this);
		if (contentView == content) {
			contentView = null;
		}
		super.onDetachedFromWindow();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			// Watch the scroll position until it settles; see MyScrollViewHandler.
			Message message = new Message();
			message.obj = this;
			scrollHandler.sendMessageDelayed(message, 5L);
		}
		return super.onTouchEvent(ev);
	}

	public void setOnItemClickListener(ScrollImageClickCallback listener) {
		this.onItemClickListener = listener;
	}

	public ScrollImageClickCallback getOnItemClickListener() {
		return onItemClickListener;
	}

	/**
	 * Adds picture cells to the wall, starting a new row every three cells.
	 */
	static class ItemLoader {
		final MyScrollView scrollView;

		ItemLoader(MyScrollView scrollView) {
			this.scrollView = scrollView;
		}

		void add(String url) {
			LinearLayout row;
			if (scrollView.items.size() % COLUMNS == 0) {
				row = new LinearLayout(scrollView.getContext());
				scrollView.content.addView(row);
			} else {
				row = (LinearLayout) scrollView.content.getChildAt(scrollView.content.getChildCount() - 1);
			}
			ImageView image = new ImageView(scrollView.getContext());
			image.setImageResource(R.drawable.aaparty_picwall_empty_photo);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			image.setPadding(2, 2, 2, 2);
			image.setOnClickListener(new ItemClickListener(this));
			row.addView(image, new LinearLayout.LayoutParams(scrollView.cellSize, scrollView.cellSize));
			scrollView.items.add(image);
		}
	}

	public interface ScrollImageClickCallback {
		void onImageClick(int position);
	}
}
