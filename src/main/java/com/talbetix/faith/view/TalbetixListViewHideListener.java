/*
 * A ListView that adds optional pull-down refresh, load-more at the bottom, item taps, forwarding
 * of touches to a per-row SlideView, and show/hide callbacks driven by scroll direction. Refresh
 * and load-more switch on only when setOnDownRefreshListener or setOnUpLoadDataListener installs
 * the header or the footer, so those setters must run before methods that use refreshHeader or
 * footerHolder. A pull moves RefreshHeader through DONE, PULL_TO_REFRESH, RELEASE_TO_REFRESH and
 * REFRESHING by changing the header's padding. Releasing the pull calls onRefresh, and the caller
 * reports back through finishRefresh. Resting on a fully shown last row calls loadMore, finishLoad
 * ends it, and isLoading stops requests from overlapping.
 */
package com.talbetix.faith.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.activity.view.SlideView;
import com.talbetix.faith.bean.FriendBorrowHistoryListInfo;
import com.talbetix.faith.bean.TuHaoBorrowHistoryListInfo;
import com.talbetix.faith.util.DensityUtil;
import com.talbetix.faith.util.LogUtil;
import com.talbetix.faith.view.wallpicview.HidingScrollListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TalbetixListViewHideListener extends ListView implements AbsListView.OnScrollListener{
	private Context context;
	private FooterHolder footerHolder;
	private RefreshHeader refreshHeader;
	private ItemClickListener itemClickListener;
	private BaseAdapter adapter;
	private DownRefreshCallback downRefreshListener;
	private UpLoadCallback upLoadListener;
	/**
	 * First visible position from the latest onScroll, with header views counted. A pull is
	 * tracked only while it is 0.
	 */
	private int firstVisibleItem;
	/**
	 * The down point is used for tap detection. hasMoved turns true once the finger travels more
	 * than 5dp on either axis, and no item click is then reported.
	 */
	private int downX;
	private int downY;
	private boolean hasMoved;
	/**
	 * pullTracking is set when a gesture presses or moves while the first row is visible.
	 * pullStartY is the Y from which the pull distance is measured.
	 */
	private boolean pullTracking;
	private int pullStartY;
	private int lastTouchY;
	/**
	 * Y change between the last two MOVE events; a positive value means the finger moved down. It
	 * is updated only while pull-down refresh is enabled.
	 */
	private int deltaY;
	/**
	 * Set on entering RELEASE_TO_REFRESH so that falling back to PULL_TO_REFRESH plays the arrow's
	 * rotateDown animation. That transition or ACTION_UP clears it.
	 */
	private boolean releaseFlag;
	private boolean downRefreshEnabled,upLoadEnabled;
	/**
	 * Refresh and load-more share this flag, so either one in progress blocks the other from
	 * starting.
	 */
	private boolean isLoading;//是否正在加载
	private int lastScrollOffset;
	private SlideView focusedView;
	public final int defaultState;

	public TalbetixListViewHideListener(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		defaultState = 0;
		this.context = context;
		init(context);
	}
	public TalbetixListViewHideListener(Context context, AttributeSet attrs) {
		super(context, attrs);
		defaultState = 0;
		this.context = context;
		init(context);
	}
	public TalbetixListViewHideListener(Context context) {
		super(context);
		defaultState = 0;
		this.context = context;
		init(context);
	}
	private void init(Context context){
		setCacheColorHint(0);//拖动背景为透明
		setOnScrollListener(this);//滚动事件
		// Both features start off and are switched on only by installing their callbacks.
		downRefreshEnabled = false;
		upLoadEnabled = false;
	}
	/**
	 * Measures a view that is not yet attached so that its natural height is known. The width uses
	 * getChildMeasureSpec with a zero parent size and no padding. The height is EXACTLY when the
	 * params give a positive pixel height, and UNSPECIFIED otherwise, which covers both
	 * MATCH_PARENT and WRAP_CONTENT because those are negative.
	 */
	private void measureView(View child) {
		ViewGroup.LayoutParams p = child.getLayoutParams();//获取控件的layoutanparmas参数
		if (p == null) {
			// A view inflated with a null root has no params, so this defaults to full width and
			// wrapped height.
			p = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0 + 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}
	private int itemCountAtLoad = 0;//-标志当前条目个数
	private int loadCount = 0;
	/**
	 * True means no more pages. loadMore then returns at once, and reaching the bottom shows the
	 * empty or loaded-all alert.
	 */
	private boolean refreshing = false;//-标志是否已经加载全部
		
	private String emptyText = "暂无数据";
    private String loadedAllText = "已加载所有数据";
    private String errorText = "加载数据出错";
    private String loadMoreText = "上拉显示更多";
	
    /**
     * Estimates the scroll distance in pixels by assuming every row is as tall as the top child.
     * With first position 3, 100px rows and the top row's top at -40, the result is 40 + 300 =
     * 340. Returns 0 when no child is laid out.
     */
    public int getListScrollOffset() {
		View topChild = getChildAt(0);
		if (topChild == null) {
			return 0;
		}
		int firstVisiblePos = getFirstVisiblePosition();
		int scrollOffset = -topChild.getTop() + firstVisiblePos * topChild.getHeight();
		return scrollOffset;
	}
	//外部接口
	public void setRefreshing(boolean refreshing)
	{	
		// Reached through finishRefresh. It clears isLoading, stores the flag, updates the footer,
		// collapses the header and stamps the update time.
		this.refreshing = refreshing;
		isLoading = false;
		if(refreshing){
			if (upLoadEnabled) {
				// Needs the adapter to be set. An empty adapter shows emptyText instead of
				// loadedAllText.
				if (adapter.getCount() == 0) {
					footerHolder.showAlert(emptyText);
				}else{
					footerHolder.showAlert(loadedAllText);
				}
			}
		}else if(footerHolder != null){
			footerHolder.setState(FooterHolder.UP_BUTTON);
		}
		// DONE collapses the header with negative padding.
		refreshHeader.state = RefreshHeader.DONE;
		refreshHeader.setLastUpdated("最近更新:"+new SimpleDateFormat("yyyy年MM月dd日HH:mm:ss").format(new Date()));
		refreshHeader.updateState();
	}
	/**
	 * Shows the refreshing header, puts the footer back to its load-more button and calls
	 * onRefresh. It does nothing while any load is running or when pull-down refresh was never
	 * installed.
	 */
	public void startDownRefresh() {
		if(isLoading){
			return;
		}
		if (downRefreshEnabled && !isLoading) {
			isLoading = true;
			refreshHeader.setState(RefreshHeader.REFRESHING);
			refreshHeader.updateState();
			if(footerHolder!=null)
			{
				footerHolder.setState(FooterHolder.UP_BUTTON);
			}
			if (downRefreshListener != null) {
				downRefreshListener.onRefresh();
		}
	}
	}
	/**
	 * Ends a load started by loadMore and is reached through finishLoad. finishAll true switches
	 * the footer to an alert and stops further loads, while false brings back the load-more
	 * button. The footer must exist.
	 */
	public void setLoadComplete(boolean finishAll) {
		isLoading = false;
		refreshing = finishAll;
		if(refreshing){
			if (adapter.getCount() == 0) {
				footerHolder.showAlert(emptyText);
			}else{
				footerHolder.showAlert(loadedAllText);
			}
		}else{
			footerHolder.setState(FooterHolder.UP_BUTTON);
		}
	}
	/**
	 * Starts a bottom load only when load-more is installed, nothing is loading and not all data
	 * is loaded. isLoading stays true until setLoadComplete or setRefreshing clears it.
	 */
	public void loadMore()
	{
		if(!upLoadEnabled)
		{
			return;
		}
		if(isLoading)
		{
			return;
		}
		if(refreshing)
		{
			return;
		}
		footerHolder.setState(FooterHolder.LOADING);
		isLoading=true;
		if(upLoadListener != null)
		{
			upLoadListener.onLoadMore();
		}
	}
	
	public ItemClickListener getChangeListener() {
		return itemClickListener;
	}
	public DownRefreshCallback getOnDownRefreshListener() {
		return downRefreshListener;
	}
	public UpLoadCallback getOnUpLoadDataListener() {
		return upLoadListener;
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;//记录当前第一个显示item的index
		
		if (hidingScrollListener != null) {
			// At the very top the listener is always shown, whatever scrollDelta holds.
			if (firstVisibleItem==0) {
				if (!hidingShown) {
					hidingScrollListener.onShow();
					hidingShown=true;
				}
			} else if (scrollDelta>20&&hidingShown) {
				//向上滑动
				hidingScrollListener.onHide();
				hidingShown=false;
				scrollDelta=0;
			} else if (scrollDelta<-20&&!hidingShown) {
				//向下滑动
				hidingScrollListener.onShow();
				hidingShown=true;
				scrollDelta=0;
			}
			int currentScrollOffset = getListScrollOffset();
			// lastScrollOffset is saved on every callback, so this delta is measured from the
			// previous callback.
			int currentDelta = currentScrollOffset -lastScrollOffset;
			// Only movement that would flip the current state is added: scrolling further into the
			// list while shown, or back toward the top while hidden. For example, while shown,
			// deltas of 8, 8 and 8 add up to 24, and the next callback hides.
			if ((hidingShown&&currentDelta>0)||(!hidingShown&&currentDelta<0)) {
				scrollDelta+=currentDelta;
			}
			lastScrollOffset = currentScrollOffset;
		}
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// While a load is running, the bottom check and fast-scroll enabling are skipped entirely.
		if(isLoading)//如果当前正在加载
		{
			return;
		}
		// Fast scroll is turned on once the count passes 100 and is never turned off here.
		if(view.getCount() > 100)
		{
			view.setFastScrollEnabled(true);//启用快速滚动
		}
		//如果滑到了底部
		switch(scrollState)
		{
		case OnScrollListener.SCROLL_STATE_IDLE://在不滚动的时候触发这个事件
			
			if(view.getLastVisiblePosition() == view.getCount() - 1)//如果是最后一页
			{
				//判断手指是否向上滑动
				if(deltaY > 0)
				{
					break;
				}
				
				
				int coords[] = new int[2];
				view.getLocationOnScreen(coords);//获取listview在屏幕上面的坐标
				int absListViewTop = coords[0];
				int absListViewBottom = coords[1] + view.getHeight();
				
				// The child index is the last position minus the first visible one, which gives
				// the view of the last visible row.
				View child = getChildAt(view.getLastVisiblePosition() - view.getFirstVisiblePosition());//判断最后一条是否完整的显示在屏幕上
				child.getLocationOnScreen(coords);
				int y = coords[1];
				int x = coords[0];
				
				// The distance on screen from the row's top to the list's bottom is at least the
				// row height only when the row is fully shown. With the list bottom at 1800, the
				// row top at 1700 and a height of 100, the distance is 100, so the row counts as
				// fully shown.
				int childLocation = absListViewBottom - y;
				
				if(childLocation >= child.getHeight())//完全显示了
				{		
					
					
					Log.d("滑动到底部", "true");
					//如果上次加载完所有条目
					if(refreshing)//不需要加载了
					{
						if(footerHolder != null)
						{
							if (adapter.getCount() == 0) {
								footerHolder.showAlert(emptyText);
							}else{
								footerHolder.showAlert(loadedAllText);
							}
						}
						return;
					}
					
					
					//如果没有加载完,加载更多
					itemCountAtLoad = view.getCount();
					loadMore();
				}
			}
			// Resets the baseline that onScroll measures from once scrolling stops.
			lastScrollOffset = getListScrollOffset();
		default:
			break;
		
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		//下拉刷新
		if(downRefreshEnabled)//如果支持下拉刷新
		{
			switch (ev.getAction()) 
			{
			case MotionEvent.ACTION_DOWN:
				lastTouchY = (int)ev.getY();
				
				// Tracking starts here only if the list is already at the top when the finger goes
				// down.
				if(firstVisibleItem == 0 && !pullTracking)
				{
					pullTracking = true;
					pullStartY = (int)ev.getY();
					
					Log.v("listview", "在down时候记录当前位置‘");
				}
				break;
				
			case MotionEvent.ACTION_UP://手抬起时候
			{
				int upY = (int)ev.getY();//取得y坐标
				// On release, a short pull collapses the header and a pull past the threshold
				// starts the refresh.
				if(refreshHeader.getState() != RefreshHeader.REFRESHING && refreshHeader.getState() !=RefreshHeader.LOADING)//未在刷新与加载状态下
				{
					if(refreshHeader.getState() == RefreshHeader.PULL_TO_REFRESH)//当前状态为下拉刷新时候
					{
						refreshHeader.state = RefreshHeader.DONE;
						refreshHeader.updateState();
						Log.v("listview", "由下拉刷新状态，到done状态");
					}
					if(refreshHeader.state == RefreshHeader.RELEASE_TO_REFRESH)//当前为释放刷新状态
					{
						// If another load is running, the header collapses instead and
						// startDownRefresh returns at once.
						refreshHeader.state = isLoading ? RefreshHeader.DONE : RefreshHeader.REFRESHING;
						refreshHeader.updateState();
						startDownRefresh();
						Log.v("listview", "由松开刷新状态，到done状态");
					}
				}
				pullTracking = false;
				releaseFlag = false;
				break;
			}
			case MotionEvent.ACTION_MOVE:
			{
				int moveY = (int)ev.getY();//取得y坐标
				
				deltaY = moveY - lastTouchY;
				lastTouchY = moveY;
				
				// This also catches a drag that reaches the top partway through the gesture,
				// measuring the pull from that point.
				if(!pullTracking && firstVisibleItem == 0)//如果第一次顶部可视
				{
					Log.v("listview", "在move时候记录下位置");
					pullTracking = true;
					pullStartY = moveY;
				}
			
				
				if(refreshHeader.getState() != RefreshHeader.REFRESHING && pullTracking && refreshHeader.getState() !=RefreshHeader.LOADING)//是否在刷新状态，与加载状态中
				{
					if(refreshHeader.getState() == RefreshHeader.RELEASE_TO_REFRESH)//如果当前状态为释放刷新
					{
						// Keeps the list pinned to the top while the header is being pulled.
						setSelection(0);//滑到顶部
	
						//下移时候，移动距离除以3
						if(((moveY - pullStartY) / 3 < refreshHeader.measuredHeight) && (moveY - pullStartY) > 0)
						{
							refreshHeader.state = RefreshHeader.PULL_TO_REFRESH;
							refreshHeader.updateState();
							Log.v("listview", "由松开刷新状态转变到下拉刷新状态");
						}//上移时候
						else if(moveY - pullStartY <= 0)
						{
							refreshHeader.state = RefreshHeader.DONE;
							refreshHeader.updateState();
							Log.v("listview", "由松开刷新状态转变到done状态");
						}
						
					}
					
					if(refreshHeader.getState() == RefreshHeader.PULL_TO_REFRESH)//如果当前为下拉刷新状态时候
					{
						setSelection(0);//滑到顶部
						
						if((moveY - pullStartY) / 3 >= refreshHeader.measuredHeight)//下移时候
						{
							refreshHeader.state = RefreshHeader.RELEASE_TO_REFRESH;
							releaseFlag = true;
							refreshHeader.updateState();
							Log.v("listview", "由done或者下拉刷新状态转变到松开刷新");
						}else if(moveY - pullStartY <= 0)//上移时候
						{
							refreshHeader.state = RefreshHeader.DONE;
							refreshHeader.updateState();
							Log.v("listview", "由DOne或者下拉刷新状态转变到done状态");
						}
					}
					
					
					//done状态下
					if(refreshHeader.state == RefreshHeader.DONE)
					{
						// A fresh downward pull from DONE enters PULL_TO_REFRESH, so the padding
						// below follows the finger on this same event.
						if(moveY - pullStartY > 0)
						{
							refreshHeader.state = RefreshHeader.PULL_TO_REFRESH;
							refreshHeader.updateState();
						}	
					}
					
					if(refreshHeader.state == RefreshHeader.PULL_TO_REFRESH)
					{
						// Top padding reveals the header gradually. At 300px of travel with a
						// 150px header it is -150 + 100 = -50, so two thirds of the header shows.
						refreshHeader.headerView.setPadding(0, -1 * refreshHeader.measuredHeight+ (moveY - pullStartY) / 3, 0, 0);
					}
					
					if(refreshHeader.state == RefreshHeader.RELEASE_TO_REFRESH)
					{
						// Past the threshold the padding turns positive and pushes the header
						// below the top edge; 600px of travel with a 150px header gives 50.
						refreshHeader.headerView.setPadding(0, (moveY - pullStartY) / 3 - refreshHeader.measuredHeight, 0, 0);
					}
					
				}
					break;
				}
			}
		}
		
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			int x1 = (int) ev.getX();
			int y1 = (int) ev.getY();
			// The row under the finger decides which SlideView, if any, receives this gesture's
			// touches.
			int postion = pointToPosition(x1, y1);
			LogUtil.i("listview", "postion="+postion);
			if (postion!=AdapterView.INVALID_POSITION) {
				Object object=getItemAtPosition(postion);
				if (object==null) {
					focusedView=null;
					return super.onTouchEvent(ev);
				}
				LogUtil.d("ZKT", "postion="+postion);
				// Only these two item types carry a SlideView. Other types, or a touch outside
				// every row, leave focusedView unchanged.
				if (object instanceof FriendBorrowHistoryListInfo) {
					FriendBorrowHistoryListInfo borrowHistoryListInfo=(FriendBorrowHistoryListInfo) object;
					// Position 0 is never given a SlideView.
					if (postion==0) {
						//第一个item
						focusedView=null;
						return super.onTouchEvent(ev);
					}else {
						focusedView=borrowHistoryListInfo.slideView;
					}
					
				}else if (object instanceof TuHaoBorrowHistoryListInfo) {
					TuHaoBorrowHistoryListInfo listInfo=(TuHaoBorrowHistoryListInfo) object;
					if (postion==0) {
						//第一个item
						focusedView=null;
						return super.onTouchEvent(ev);
					}else {
						focusedView=listInfo.getSlideView();
					}
				}
				LogUtil.i("listview", "FocusedItemView="+focusedView);
			}
			downX=x1;
			downY=y1;
			break;
		case MotionEvent.ACTION_UP:
			int upX=(int) ev.getX();
			int upY=(int) ev.getY();
			int pos=pointToPosition(upX, upY);
			LogUtil.i("listview", "postion="+pos);
			// A tap is reported only if the finger stayed within 5dp of the down point. The
			// position passed on counts header views.
			if ((pos!=AdapterView.INVALID_POSITION) && !hasMoved) {
				if (itemClickListener!=null) {
					itemClickListener.onItemClick(pos);
				}
			}
			hasMoved=false;
			downX=0;
			downY=0;
		
			break;
			
		case MotionEvent.ACTION_MOVE:
			int moveX=(int) ev.getX();
			int moveY=(int) ev.getY();
			// Once movement passes 5dp the down point is zeroed, so hasMoved stays set until UP
			// resets it.
			if (Math.abs(moveX-downX)>DensityUtil.dip2px(context, 5)||Math.abs(moveY-downY)>DensityUtil.dip2px(context, 5)) {
				hasMoved=true;
				downX=0;
				downY=0;
			}
			
			break;	
						
		default:
			break;
		}
		if (focusedView!=null) {
			// Every event of the gesture, UP included, goes to the focused row so that it can
			// slide.
			focusedView.handleTouch(ev);
		}
		return super.onTouchEvent(ev);
	}
	
	public void setAdapter(BaseAdapter adapter) {
		// The footer and refresh logic keep this adapter for their empty checks.
		this.adapter = adapter;
		// The header time is stamped only when pull-down refresh is already installed.
		if (downRefreshEnabled) {//更新时间
			refreshHeader.setLastUpdated("最近更新:"+new SimpleDateFormat("yyyy年MM月dd日HH:mm:ss").format(new Date()));
		}
		super.setAdapter(adapter);
	}
	//加载中footview
	public void setFootViewVisibility(boolean isLoading)
	{
		// Does nothing when load-more was never installed.
		if(footerHolder != null)
		{
			if(isLoading)
			{	
				footerHolder.getView().setVisibility(View.VISIBLE);
			}
			else
			{
				footerHolder.getView().setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Footer with three views that are shown one at a time: the load-more button, a loading row
	 * and an alert text, chosen by setState.
	 */
	private class FooterHolder{
		public static final int UP_BUTTON = 0;
		public static final int LOADING = 1;
		public static final int ALERT = 2;
		private View footView;
		private LinearLayout loadingLayout;
		private TextView alertText;
		private TextView loadMoreButton;

		/**
		 * Hides all three footer views, then shows the given one.
		 */
		private void showOnly(View v) {
			loadingLayout.setVisibility(View.GONE);
			alertText.setVisibility(View.GONE);
			loadMoreButton.setVisibility(View.GONE);

			v.setVisibility(View.VISIBLE);
		}
		
		public View getView() {
			return footView;
		}

		public View createView(Context context) {
			footView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.listview_foot, null);
			loadingLayout = (LinearLayout) footView.findViewById(R.id.foot_loading_ll);
			alertText = (TextView) footView.findViewById(R.id.foot_alert_tv);
			loadMoreButton = (TextView) footView.findViewById(R.id.foot_loadMore_bt);
			
			// The loading row starts hidden, and the other views keep the visibility set in the
			// layout.
			loadingLayout.setVisibility(View.GONE);
			
			return footView;
		}

		public void setState(int newState) {
			switch (newState) {
			case UP_BUTTON:
				showOnly(loadMoreButton);
				// With an empty adapter the button keeps its earlier text or its layout text.
				if (adapter.getCount() != 0) {
					loadMoreButton.setText(loadMoreText + "");
				}
				break;
			case LOADING:
				showOnly(loadingLayout);
				break;
			case ALERT:
				showOnly(alertText);
				break;
			}
		}

		public void showAlert(String errText) {
			setState(ALERT);
			alertText.setText(errText + "");
		}

	}
	//下拉刷新
	private class RefreshHeader{
		private int measuredWidth;
		private int measuredHeight;
		public static final int PULL_TO_REFRESH = 1;
		public static final int LOADING = 4;
		public static final int REFRESHING = 2;
		public static final int RELEASE_TO_REFRESH = 0;
		public static final int DONE = 3;
		public int state;
		
		private View headerView;
		private ImageView arrowImage;//下箭头
		private ImageView refreshAnimImage;//刷新动画
		private TextView tipsText;
		private TextView lastUpdatedText;
		
		private AnimationDrawable refreshAnimation;
		private RotateAnimation rotateUp, rotateDown;//旋转动画
		
		/**
		 * Applies the current state to the header views. REFRESHING shows the whole header with
		 * zero padding and starts the frame animation, and DONE hides the header again. LOADING
		 * has no case, so it leaves the views as they are.
		 */
		private void updateState() {
			switch (state) {
			case RELEASE_TO_REFRESH:
				arrowImage.setVisibility(View.VISIBLE);
				refreshAnimImage.setVisibility(View.GONE);
				refreshAnimation.stop();
				tipsText.setVisibility(View.VISIBLE);
				lastUpdatedText.setVisibility(View.VISIBLE);
				arrowImage.clearAnimation();
				// Turns the arrow 180 degrees over 250ms to show that releasing will refresh.
				arrowImage.startAnimation(rotateUp);
				tipsText.setText("松开刷新");
				Log.v("listview", "当前状态，松开刷新");
				break;
			case PULL_TO_REFRESH:
				refreshAnimImage.setVisibility(View.GONE);
				refreshAnimation.stop();
				tipsText.setVisibility(View.VISIBLE);
				lastUpdatedText.setVisibility(View.VISIBLE);
				arrowImage.clearAnimation();
				arrowImage.setVisibility(View.VISIBLE);
				// The arrow turns back only when coming from RELEASE_TO_REFRESH, which releaseFlag
				// marks.
				if(releaseFlag){
					releaseFlag = false;
					arrowImage.clearAnimation();
					arrowImage.startAnimation(rotateDown);
					tipsText.setText("下拉刷新");
				}else{
					tipsText.setText("下拉刷新");
				}
				Log.v("listview", "当前状态，下拉刷新");
				break;
			case REFRESHING:
				headerView.setPadding(0, 0, 0, 0);
				refreshAnimImage.setVisibility(View.VISIBLE);
				refreshAnimation.start();
				
				arrowImage.clearAnimation();
				arrowImage.setVisibility(View.GONE);
				tipsText.setText("正在刷新...");
				lastUpdatedText.setVisibility(View.VISIBLE);
				Log.v("listview", "当前状态,正在刷新...");
				break;
			case DONE:
				headerView.setPadding(0, -1 * measuredHeight, 0, 0);
				refreshAnimImage.setVisibility(View.GONE);
				refreshAnimation.stop();
				arrowImage.clearAnimation();
				arrowImage.setImageResource(R.drawable.icon_refresh_down);
				tipsText.setText("下拉刷新");
				lastUpdatedText.setVisibility(View.VISIBLE);
				Log.v("listview", "当前状态，done");
				break;
			}
		}
		public int getState() {
			return state;
		}
		public View createView(Context context) {
			headerView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.listview_head, null);
			arrowImage = (ImageView) headerView.findViewById(R.id.head_arrowImageView);
			arrowImage.setMinimumWidth(70);
			arrowImage.setMinimumHeight(50);
			refreshAnimImage=(ImageView) headerView.findViewById(R.id.iv_refresh_anim);
			// The cast needs the layout to give this image an AnimationDrawable background,
			// otherwise it throws ClassCastException.
			refreshAnimation=(AnimationDrawable) refreshAnimImage.getBackground();
			tipsText = (TextView) headerView.findViewById(R.id.head_tipsTextView);
			lastUpdatedText = (TextView) headerView.findViewById(R.id.head_lastUpdatedTextView);
			
			measureView(headerView);//设置刷新部分的尺寸
			// measuredHeight is both the pull threshold unit and the amount that the negative
			// padding hides.
			measuredHeight = headerView.getMeasuredHeight();
			measuredWidth = headerView.getMeasuredWidth();
			
			headerView.setPadding(0, -1 * measuredHeight, 0, 0);
			headerView.invalidate();//刷新上面的绘制，重新绘制
			
			rotateUp = new RotateAnimation(0, -180, 
					RotateAnimation.RELATIVE_TO_SELF, 0.5f, 
					RotateAnimation.RELATIVE_TO_SELF, 0.5f);
			rotateUp.setInterpolator(new LinearInterpolator());
			rotateUp.setDuration(250);//250毫秒
			// Fill-after keeps the arrow turned once the rotation ends.
			rotateUp.setFillAfter(true);
			
			rotateDown = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
			rotateDown.setInterpolator(new LinearInterpolator());
			rotateDown.setDuration(200);
			rotateDown.setFillAfter(true);
			
			
			return headerView;
		}
		/**
		 * Only stores the state; callers run updateState to refresh the views.
		 */
		public void setState(int newState) {
			state = newState;
		}
		
		public void setLastUpdated(String lastUpdated) {
			lastUpdatedText.setText(lastUpdated);
		}
	}
	/**
	 * 加载更多数据的抽象类
	 */
	public static abstract class UpLoadCallback{
		/**
		 * Set by setOnUpLoadDataListener. Before that it is null and finishLoad does nothing.
		 */
		private TalbetixListViewHideListener listView = null;
		/**
		 * 加载更多数据的接口
		 */
		public abstract void onLoadMore();
		
		public void setListView(TalbetixListViewHideListener listView)
		{
			this.listView = listView;
		}
		
		/**
		 * Call this once the data from onLoadMore has arrived. true means no more pages, so the
		 * footer shows an alert and loadMore stops.
		 */
		public final void finishLoad(boolean all)
		{
			LogUtil.i("listview", "onComplete");
			if(listView != null)
			{
				listView.setLoadComplete(all);
			}
		}
	}
	/**
	 * 下拉刷新的抽象类
	 */
	public static abstract class DownRefreshCallback{
		/**
		 * Set by setOnDownRefreshListener. finishRefresh uses it without a null check, so the
		 * callback must be installed first.
		 */
		private TalbetixListViewHideListener listView = null;
		/**
		 * 下拉刷新的接口
		 */
		public abstract void onRefresh();
		public void setListView(TalbetixListViewHideListener listView)
		{
			this.listView = listView;
		}
		
		/**
		 * Call this when the refresh finishes. The flag goes to setRefreshing, where true shows
		 * the empty or loaded-all alert and false brings back the load-more button.
		 */
		public final void finishRefresh(boolean hasMoreData)
		{
			listView.setRefreshing(hasMoreData);
		}
	}
	public interface ItemClickListener {
		/**
		 * Receives the ListView position of a tap that did not move beyond 5dp.
		 */
		public void onItemClick(int position);
	}
	public void setOnTalbetixListViewItemClickListener(ItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}
	/**
	 * 设置下拉刷新时候的回调接口
	 * @param onDownRefreshListener 下拉刷新的接口
	 */
	public void setOnDownRefreshListener(DownRefreshCallback onDownRefreshListener)
	{
		// Each call creates and adds a new header view, so calling it twice leaves two headers in
		// the list.
		refreshHeader = new RefreshHeader();
		// The header is added as not selectable, and its data is null.
		addHeaderView(refreshHeader.createView(context), null, false);
		refreshHeader.setState(RefreshHeader.DONE);
		
		onDownRefreshListener.setListView(this);
		this.downRefreshListener = onDownRefreshListener;
		downRefreshEnabled = true;
	}
	
	/**
	 * 设置上拉显示更多的回调
	 * @param onUpLoadMoreDataListener 上拉显示更多数据的接口
	 */
	public void setOnUpLoadDataListener(UpLoadCallback onUpLoadMoreDataListener)
	{
		onUpLoadMoreDataListener.setListView(this);
		this.upLoadListener = onUpLoadMoreDataListener;
		footerHolder = new FooterHolder();
		footerHolder.createView(context);
		// The footer is added as not selectable, and its data is null.
		addFooterView(footerHolder.getView(), null, false);
		upLoadEnabled = true;
	}
	
	/**
	 * Scroll built up in the direction that would flip hidingShown, compared against plus or minus
	 * 20px.
	 */
	private int scrollDelta=0;//滑动坐标偏移量
	/**
	 * Starts true, so the first scroll into the list can hide.
	 */
	private boolean hidingShown=true;
	HidingScrollListener hidingScrollListener;
	public void setHidingScrollListener(HidingScrollListener hidingScrollListener) {
		this.hidingScrollListener = hidingScrollListener;
	}

}
