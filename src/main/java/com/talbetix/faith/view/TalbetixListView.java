/*
 * Extends ListView with pull-down refresh, scroll-to-bottom load-more and per-row slide handling.
 * Registering a DownRefreshListener inserts a HeaderView whose top padding follows the drag, and
 * registering an UpLoadDataListener inserts a FooterView. The list calls onRefresh or onLoad, and
 * the caller reports back through onComplete, which reaches finishRefresh or finishLoadMore. One
 * loading flag guards both paths, so neither can start while the other is running. Touches are
 * also forwarded to the SlideView of the pressed row and turned into item clicks when the finger
 * stays put.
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

import java.text.SimpleDateFormat;
import java.util.Date;

public class TalbetixListView extends ListView implements AbsListView.OnScrollListener {

    private Context context;

    /**
     * Null until setOnDownRefreshListener runs, which also creates headerView; startRefresh,
     * finishRefresh and the pull branch of onTouchEvent all assume both exist.
     */
    private DownRefreshListener downRefreshListener;
    private HeaderView headerView;
    /**
     * Turned on only by setOnDownRefreshListener; it gates the pull-tracking branch of
     * onTouchEvent, startRefresh and the timestamp in setAdapter.
     */
    private boolean pullRefreshEnabled;
    /**
     * pullStarted is raised at most once per gesture, and only while the first visible position is
     * 0; pullStartY is the baseline for every drag distance until ACTION_UP clears the flag.
     */
    private boolean pullStarted;
    private int pullStartY;
    /**
     * Cached from onScroll; the header row counts as position 0, so a pull can begin only while
     * the top of the list is on screen.
     */
    private int firstVisibleItem;
    /**
     * Y of the previous down or move event, used only to compute moveDeltaY.
     */
    private int lastTouchY;

    /**
     * Raised when the header enters the release state, so that falling back to the pull state
     * plays rotateDown; updateState consumes it, and ACTION_UP clears it.
     */
    private boolean arrowFlipPending;
    /**
     * Change in Y between the last two move events, positive when the finger moves down. It is
     * written only in the pull branch of onTouchEvent, and onScrollStateChanged loads more only
     * when it is zero or negative.
     */
    private int moveDeltaY;

    /**
     * SlideView of the row pressed at ACTION_DOWN; it receives every later event of the same
     * gesture and stays null for invalid positions, null items, position 0 and other item types.
     */
    private SlideView focusedItemView;

    /**
     * loading is shared by refresh and load-more: each start method checks it and sets it, and
     * each finish method clears it.
     */
    private boolean loadMoreEnabled;
    private boolean loading;
    /**
     * Stored only by the setAdapter(BaseAdapter) overload; the finish methods and footer state 0
     * read its count to choose the footer text.
     */
    private BaseAdapter adapter;
    private FooterView footerView;
    private UpLoadDataListener upLoadDataListener;
    public final  int initialState = 0;

    private int lastItemCount = 0;
    private int pageCount = 0;
    private boolean noMoreData = false;
    /**
     * Footer texts: emptyDataText when no more data arrives and the adapter has no rows,
     * loadedAllText when it has rows, loadMoreText in the normal state.
     */
    private String emptyDataText = "暂无数据";
    private String loadedAllText = "已加载所有数据";
    private String loadErrorText = "加载数据出错";
    private String loadMoreText = "上拉显示更多";

    public TalbetixListView(Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    public TalbetixListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    public TalbetixListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init(context);
    }

    /**
     * A cache colour hint of 0 is transparent, which stops the list from painting a solid colour
     * behind rows while scrolling. The list is its own scroll listener, and both features stay off
     * until their listeners are registered.
     */
    private void init(Context context) {
        setCacheColorHint(0);
        setOnScrollListener(this);
        pullRefreshEnabled = false;
        loadMoreEnabled = false;
    }

    /**
     * Measures a view before it is laid out so its natural height is known, which lets the header
     * be hidden with a negative top padding of that height. A positive layout height is measured
     * exactly; otherwise the height is UNSPECIFIED, so the view reports its content height.
     * Missing layout params default to match_parent width and wrap_content height.
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }

        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * Does nothing if refresh is not enabled or a refresh or page load is already running.
     * Otherwise it shows the spinning header with zero padding, resets the footer to its load-more
     * text and calls onRefresh. loading stays true until finishRefresh, so a caller that never
     * reports completion blocks both refresh and load-more.
     */
    public void startRefresh() {
        if (!loading && pullRefreshEnabled) {

            if (!loading) {
                loading = true;
                headerView.setState(headerView.STATE_REFRESHING);
                headerView.updateState();
                // footer back to its normal state
                if (footerView != null) footerView.setState(0);
                if (downRefreshListener != null) {
                    downRefreshListener.onRefresh();
                }
            }
        }
    }


    /**
     * Clears loading and stores noMoreData, which stops onScrollStateChanged from requesting
     * further pages. With load-more on and noMoreData true, the adapter count picks the footer
     * text: 0 rows gives emptyDataText and 8 rows gives loadedAllText. The header is then hidden
     * (state 3) and stamped with the current time. headerView must exist, and in that branch the
     * adapter must be set.
     */
    public void finishRefresh(boolean noMoreData) {
        this.noMoreData = noMoreData;
        loading = false;

        if (noMoreData) {
            if (loadMoreEnabled) {
                if (adapter.getCount() == 0) {
                    footerView.showMessage(emptyDataText);
                } else {
                    footerView.showMessage(loadedAllText);
                }
            }
        } else if (footerView != null) {
            footerView.setState(0);
        }
        // 3: done, header hidden again
        headerView.state = 3;

        // Formats the current time as year, month, day, then hours:minutes:seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH:mm:ss");
        headerView.setLastUpdated("最近更新:" + sdf.format(new Date()));
        headerView.updateState();
    }

    /**
     * Skips when load-more is off, something is loading, or the last result said no more data.
     * loading is set before onLoad runs, so further idle scrolls at the bottom cannot fire a
     * second request until finishLoadMore.
     */
    public void startLoadMore() {
        if (loadMoreEnabled && !loading && !noMoreData) {
            footerView.setState(1);
            loading = true;
            if (upLoadDataListener != null) {
                upLoadDataListener.onLoad();
            }
        }
    }

    /**
     * Called through UpLoadDataListener.onComplete, which exists only after
     * setOnUpLoadDataListener has created the footer; the adapter must also be set. If noMoreData
     * is false, the footer returns to its load-more text.
     */
    public void finishLoadMore(boolean noMoreData) {
        loading = false;
        this.noMoreData = noMoreData;
        if (this.noMoreData) {
            if (adapter.getCount() == 0) {
                footerView.showMessage(emptyDataText);
            } else {

                footerView.showMessage(loadedAllText);
            }
        } else {
            footerView.setState(0);
        }
    }

    public ItemClickListener getChangeListener() {
        return changeListener;
    }

    public DownRefreshListener getOnDownRefreshListener() {
        return downRefreshListener;
    }


    public UpLoadDataListener getOnUpLoadDataListener() {
        return upLoadDataListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Only records the first visible position, which the touch handler reads to decide whether a
     * pull may start.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
    }

    /**
     * Ignored entirely while a refresh or page load is running. Fast scroll turns on once the
     * count, which includes header and footer rows, passes 100.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (!loading) {
            if (view.getCount() > 100) view.setFastScrollEnabled(true);
            switch (scrollState) {
                case OnScrollListener.SCROLL_STATE_IDLE:
                    // Continues only when the last position, the footer if one is added, is on
                    // screen and the last recorded finger move was not downward.
                    if (view.getLastVisiblePosition() == view.getCount() - 1 && moveDeltaY <= 0) {
                        int[] loc = new int[2];
                        view.getLocationOnScreen(loc);
                        int viewStart = loc[1];
                        int viewEnd = viewStart + view.getHeight();

                        // without a last child the list itself is measured
                        int childStart = viewStart;
                        int childHeight = view.getHeight();
                        View lastChild = getChildAt(view.getLastVisiblePosition() - view.getFirstVisiblePosition());
                        if (lastChild != null) {
                            lastChild.getLocationOnScreen(loc);
                            childStart = loc[1];
                            childHeight = lastChild.getHeight();
                        }
                        if (viewEnd - childStart >= childHeight) {
                            Log.d("滑动到底部","true");

                            // With no more data, reaching the bottom only shows the end message
                            // again and makes no new request.
                            if(noMoreData){
                                if (footerView != null) {
                                    if (adapter.getCount() == 0) {
                                        footerView.showMessage(emptyDataText);
                                    } else {
                                        footerView.showMessage(loadedAllText);
                                    }
                                }

                            }else{
                                lastItemCount = view.getCount();
                                startLoadMore();
                            }
                        }
                    }

                    break;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (pullRefreshEnabled) {
            switch (event.getAction()) {

                // The pull baseline is taken on down only when the top is visible; otherwise
                // ACTION_MOVE may take it later in the same gesture.
                case MotionEvent.ACTION_DOWN: {
                    lastTouchY = (int) event.getY();
                    if (firstVisibleItem == 0) {
                        if (!pullStarted) {
                            pullStarted = true;
                            pullStartY = (int) event.getY();
                            Log.v("listview", "在down时候记录当前位置‘");
                        }
                    }
                }
                break;
                case MotionEvent.ACTION_UP: {
                    int tempY = (int) event.getY();
                    // Release has no effect while the header is refreshing or loading.
                    if (headerView.getState() != headerView.STATE_REFRESHING && headerView.getState() != headerView.STATE_LOADING) {
                        // Letting go before the threshold hides the header again.
                        if (headerView.getState() == headerView.STATE_PULL_TO_REFRESH) {
                            headerView.state = 3;
                            headerView.updateState();
                            Log.v("listview", "由下拉刷新状态，到done状态");
                        }

                        if (headerView.state == headerView.STATE_RELEASE_TO_REFRESH) {
                            // If a page load is running, the header goes back to done, because
                            // startRefresh would refuse the request.
                            headerView.state = loading ? 3 : headerView.STATE_REFRESHING;
                            headerView.updateState();
                            startRefresh();
                            Log.v("listview", "由松开刷新状态，到done状态");
                        }

                    }

                    // Resets the gesture so the next down or move sets a fresh baseline.
                    pullStarted = false;
                    arrowFlipPending = false;
                    break;
                }

                case MotionEvent.ACTION_MOVE: {
                    int tempY = (int) event.getY();
                    moveDeltaY = tempY - lastTouchY;
                    lastTouchY = tempY;

                    // Starts tracking mid-gesture when the list reaches the top while the finger
                    // is already down.
                    if (!pullStarted && firstVisibleItem == 0) {
                        Log.v("listview", "在move时候记录下位置");
                        pullStarted = true;
                        pullStartY = tempY;
                    }

                    if (headerView.state != headerView.STATE_REFRESHING && pullStarted
                            && headerView.state != headerView.STATE_LOADING) {

                        // setSelection(0) keeps the list pinned at its top while the header is
                        // being dragged.
                        if (headerView.state == headerView.STATE_RELEASE_TO_REFRESH) {
                            setSelection(0);
                            // The drag is divided by 3 before it is compared with the header
                            // height. With headerHeight 60, moving back to 150 px gives 50 < 60,
                            // so the header returns to the pull state; moving to the baseline or
                            // above hides it.
                            if ((tempY - pullStartY) / 3 < headerView.headerHeight && (tempY - pullStartY) > 0) {
                                headerView.state = headerView.STATE_PULL_TO_REFRESH;
                                headerView.updateState();
                                Log.v("listview", "由松开刷新状态转变到下拉刷新状态");
                            } else if (tempY - pullStartY <= 0) {
                                headerView.state = 3;
                                headerView.updateState();
                                Log.v("listview", "由松开刷新状态转变到done状态");
                            }
                        }

                        if (headerView.state == headerView.STATE_PULL_TO_REFRESH) {
                            setSelection(0);
                            // With headerHeight 60, a drag of 180 px gives 60 >= 60 and switches
                            // to release-to-refresh, arming the arrow flip.
                            if ((tempY - pullStartY) / 3 >= headerView.headerHeight) {

                                headerView.state = headerView.STATE_RELEASE_TO_REFRESH;
                                arrowFlipPending = true;
                                headerView.updateState();
                                Log.v("listview", "由done或者下拉刷新状态转变到松开刷新");
                            } else if (tempY - pullStartY <= 0) {
                                headerView.state = 3;
                                headerView.updateState();
                                Log.v("listview", "由DOne或者下拉刷新状态转变到done状态");
                            }
                        }

                        // From done, any downward drag past the baseline enters the pull state, so
                        // the following padding update applies in the same event.
                        if (headerView.state == 3) {
                            if ((tempY - pullStartY) > 0) {
                                headerView.state = headerView.STATE_PULL_TO_REFRESH;
                                headerView.updateState();
                            }
                        }

                        if (headerView.state == headerView.STATE_PULL_TO_REFRESH) {

                            // The padding follows a third of the drag, offset by the header
                            // height: with headerHeight 60, a drag of 90 px gives 30 - 60 = -30,
                            // so half the header shows. In release state a 270 px drag gives +30,
                            // which pushes the header below its natural place.
                            headerView.headerLayout.setPadding(0, (tempY - pullStartY) / 3 + (-1 * headerView.headerHeight), 0, 0);
                        }
                        if (headerView.state == headerView.STATE_RELEASE_TO_REFRESH) {
                            headerView.headerLayout.setPadding(0, (tempY - pullStartY) / 3 - headerView.headerHeight, 0, 0);
                        }

                    }

                }
                break;
            }
        }

        // This switch runs on every event, whether or not pull refresh is enabled, and handles
        // taps and row sliding.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                int x = (int) event.getX();
                int y = (int) event.getY();
                int position = pointToPosition(x, y);
                focusedItemView = null;

                LogUtil.log("listview", "postion=" + position);
                if (position != AdapterView.INVALID_POSITION) {

                    Object itemdata = getItemAtPosition(position);
                    if (itemdata == null) {
                        focusedItemView = null;
                        return super.onTouchEvent(event);
                    } else {
                        LogUtil.d("LHF", "postion=" + position);
                        if (itemdata instanceof FriendBorrowHistoryListInfo) {
                            FriendBorrowHistoryListInfo itemInfo = (FriendBorrowHistoryListInfo) itemdata;

                            // The row at position 0 never slides, and the event goes straight to
                            // the list.
                            if (position == 0) {
                                focusedItemView = null;
                                return super.onTouchEvent(event);
                            } else {
                                focusedItemView = itemInfo.slideView;
                            }
                        } else if (itemdata instanceof TuHaoBorrowHistoryListInfo) {
                            TuHaoBorrowHistoryListInfo itemInfo = (TuHaoBorrowHistoryListInfo) itemdata;

                            if (position == 0) {
                                focusedItemView = null;
                                return super.onTouchEvent(event);
                            } else {
                                focusedItemView = itemInfo.getSlideView();
                            }
                        }

                        LogUtil.log("listview", "FocusedItemView=" + focusedItemView);
                    }

                }

                // The down point becomes the reference for the tap threshold checked in
                // ACTION_MOVE.
                downX = x;
                downY = y;


            }
            break;
            case MotionEvent.ACTION_UP: {
                int x = (int) event.getX();
                int y = (int) event.getY();

                int postion = pointToPosition(x, y);
                LogUtil.log("listview", "postion=" + postion);
                if (postion != AdapterView.INVALID_POSITION) {
                    // A tap is reported only if no move went past the threshold; the listener
                    // receives the list position minus one.
                    if ((!touchMoved)  && changeListener != null) {
                        changeListener.onItemClick(postion - 1);
                    }
                }

                // Resets tap tracking for the next gesture.
                touchMoved = false;

                downX = 0;
                downY = 0;
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Moving more than 5 dp in x or y, converted to pixels for the screen density,
                // marks the gesture as a move, so ACTION_UP reports no click.
                if (Math.abs(x - downX) > DensityUtil.dipToPx(context, 5.0F) || Math.abs(y - downY) > DensityUtil.dipToPx(context, 5.0F)) {
                    touchMoved = true;
                    downX = 0;
                    downY = 0;
                }

            }

            break;

            default:
                break;
        }


        // The focused SlideView sees the same event as the list, which still handles it through
        // super.
        if (focusedItemView != null) {
            focusedItemView.handleTouch(event);
        }

        return super.onTouchEvent(event);
    }

    private boolean touchMoved;
    private int downX;
    private int downY;

    private ItemClickListener changeListener;

    /**
     * Overloads ListView.setAdapter(ListAdapter); only this BaseAdapter version stores the adapter
     * that the footer logic reads. Both listener setters add header or footer views, so call them
     * before this.
     */
    public void setAdapter(BaseAdapter adapter) {

        this.adapter = adapter;

        if (pullRefreshEnabled) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH:mm:ss");
            headerView.setLastUpdated("最近更新:" + sdf.format(new Date()));
        }

        super.setAdapter(adapter);

    }

    /**
     * No effect when load-more was never enabled, since the footer does not exist then.
     */
    public void setFootViewVisibility(boolean visibility) {
        if (footerView != null) {
            if (visibility) {
                footerView.getView().setVisibility(View.VISIBLE);
            } else {
                footerView.getView().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inflates the header, adds it as a non-selectable row and sets state 3, which matches the
     * hidden padding applied in createView. The back-reference lets the listener's onComplete
     * reach finishRefresh.
     */
    public void setOnDownRefreshListener(DownRefreshListener downRefreshListener) {

        headerView = new HeaderView();
        View headerLayout_valiable = headerView.createView(context);
        addHeaderView(headerLayout_valiable, null, false);


        headerView.setState(3);

        downRefreshListener.setListView(this);
        this.downRefreshListener = downRefreshListener;

        pullRefreshEnabled = true;
    }

    /**
     * Links the listener back to this list, inflates the footer and adds it as a non-selectable
     * row; finishLoadMore and startLoadMore rely on this footer.
     */
    public void setOnUpLoadDataListener(UpLoadDataListener upLoadDataListener) {
        upLoadDataListener.setListView(this);
        this.upLoadDataListener = upLoadDataListener;
        footerView = new FooterView();
        View fView = footerView.createView(context);
        addFooterView(fView, null, false);
        loadMoreEnabled = true;
    }

    public void setOnTalbetixListViewItemClickListener(ItemClickListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Holds the header views and the refresh state machine. States are release 0, pull 1,
     * refreshing 2, done 3 (written as a literal), loading 4.
     */
    private class HeaderView {

        private View headerLayout;
        private int headerHeight;

        public final int STATE_RELEASE_TO_REFRESH = 0;
        public final int STATE_PULL_TO_REFRESH = 1;
        public final int STATE_REFRESHING = 2;
        public final int STATE_LOADING = 4;

        private TextView tipTextView;
        private TextView timeTextView;

        private ImageView arrowImageView;
        private ImageView progressImageView;
        private AnimationDrawable progressAnimation;

        private RotateAnimation rotateUp;
        private RotateAnimation rotateDown;

        /**
         * The list writes this directly or through setState, then calls updateState. Writing it
         * alone does not change the views.
         */
        public int state;

        /**
         * Applies the current state to the arrow, spinner and texts. Only refreshing and done
         * change the padding here; during a drag, onTouchEvent sets it.
         */
        private void updateState() {
            switch (state) {
                // rotateUp keeps its end angle through fillAfter, so the arrow stays flipped while
                // the finger holds past the threshold.
                case STATE_RELEASE_TO_REFRESH:

                    arrowImageView.setVisibility(View.VISIBLE);
                    progressImageView.setVisibility(View.GONE);
                    progressAnimation.stop();
                    tipTextView.setVisibility(View.VISIBLE);
                    timeTextView.setVisibility(View.VISIBLE);
                    arrowImageView.clearAnimation();
                    arrowImageView.startAnimation(rotateUp);
                    tipTextView.setText("松开刷新");
                    Log.v("listview", "当前状态，松开刷新");
                    break;

                case STATE_PULL_TO_REFRESH:


                    progressImageView.setVisibility(View.GONE);
                    progressAnimation.stop();
                    tipTextView.setVisibility(View.VISIBLE);
                    timeTextView.setVisibility(View.VISIBLE);
                    arrowImageView.clearAnimation();
                    arrowImageView.setVisibility(View.VISIBLE);

                    // The arrow rotates back only when the header came from the release state;
                    // entering the pull state from done leaves it as is.
                    if (arrowFlipPending) {
                        arrowFlipPending = false;
                        arrowImageView.clearAnimation();
                        arrowImageView.startAnimation(rotateDown);
                        tipTextView.setText(R.string.pull_to_refresh);

                    } else {
                        tipTextView.setText(R.string.pull_to_refresh);
                    }
                    break;

                // Zero padding shows the whole header while the refresh runs.
                case STATE_REFRESHING:
                    headerLayout.setPadding(0, 0, 0, 0);
                    progressImageView.setVisibility(View.VISIBLE);
                    progressAnimation.start();
                    arrowImageView.clearAnimation();
                    arrowImageView.setVisibility(View.GONE);

                    tipTextView.setText("正在刷新...");
                    timeTextView.setVisibility(View.VISIBLE);

                    break;

                // done: header hidden
                case 3:
                    // A negative padding equal to the measured height moves the header fully above
                    // the list, which is how done hides it.
                    headerLayout.setPadding(0, (-1 * headerHeight), 0, 0);

                    progressImageView.setVisibility(View.GONE);
                    progressAnimation.stop();
                    arrowImageView.clearAnimation();
                    arrowImageView.setImageResource(R.drawable.icon_refresh_down);

                    tipTextView.setText(R.string.pull_to_refresh);
                    timeTextView.setVisibility(View.VISIBLE);
                    break;
            }
        }


        public int getState() {

            return state;
        }

        /**
         * Inflates the header, measures its natural height and hides it at once with a negative
         * top padding; headerHeight is the threshold and offset for every later drag.
         */
        public View createView(Context context) {
            headerLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.listview_head, null);
            arrowImageView = (ImageView) headerLayout.findViewById(R.id.head_arrowImageView);
            arrowImageView.setMinimumWidth(70);
            arrowImageView.setMinimumHeight(50);

            progressImageView = (ImageView) headerLayout.findViewById(R.id.iv_refresh_anim);
            progressAnimation = (AnimationDrawable) progressImageView.getBackground();

            tipTextView = (TextView) headerLayout.findViewById(R.id.head_tipsTextView);
            timeTextView = (TextView) headerLayout.findViewById(R.id.head_lastUpdatedTextView);

            measureView(headerLayout);
            headerHeight = headerLayout.getMeasuredHeight();

            headerLayout.setPadding(0, -1 * headerHeight, 0, 0);
            headerLayout.invalidate();

            // Both rotations turn about the arrow's centre and keep their final angle, flipping
            // the arrow up at release and back down on return.
            rotateUp = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotateUp.setInterpolator(new LinearInterpolator());
            rotateUp.setDuration(250);
            rotateUp.setFillAfter(true);

            rotateDown = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotateDown.setInterpolator(new LinearInterpolator());
            rotateDown.setDuration(200);
            rotateDown.setFillAfter(true);

            return headerLayout;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * Needs createView to have run, since the time view is looked up there.
         */
        public void setLastUpdated(String lastUpdated) {
            timeTextView.setText(lastUpdated);
        }

    }

    /**
     * Footer with three states, load-more text (0), spinner (1) and message (2); exactly one of
     * the three child views is visible at a time.
     */
    private class FooterView {

        private View footView;

        private LinearLayout loadingLayout;
        private TextView alertTextView;
        private TextView loadMoreTextView;
        private ImageView loadingIcon;
        private AnimationDrawable loadingAnimation;

        public View getView() {
            return footView;
        }

        public View createView(Context context) {
            footView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.listview_foot, null);

            loadingLayout = (LinearLayout) footView.findViewById(R.id.foot_loading_ll);
            alertTextView = (TextView) footView.findViewById(R.id.foot_alert_tv);
            loadMoreTextView = (TextView) footView.findViewById(R.id.foot_loadMore_bt);
            loadingLayout.setVisibility(View.GONE);
            loadingIcon = (ImageView) footView.findViewById(R.id.iv_refresh_anim);
            loadingAnimation = (AnimationDrawable) loadingIcon.getBackground();

            return footView;
        }

        /**
         * Hides all three footer children, then shows the requested one.
         */
        private void showView(View view) {
            loadingLayout.setVisibility(View.GONE);
            alertTextView.setVisibility(View.GONE);
            loadMoreTextView.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
        }

        public void setState(int state) {

            switch (state) {
                // normal: "load more" text
                case 0:
                    showView(loadMoreTextView);
                    // The text is set only when the adapter has rows; with an empty or missing
                    // adapter, the view keeps its current text.
                    if (adapter != null && adapter.getCount() != 0)
                        loadMoreTextView.setText(loadMoreText + "");
                    break;
                // loading
                case 1:
                    showView(loadingLayout);
                    loadingAnimation.start();
                    break;
                // message
                case 2:
                    showView(alertTextView);
                    loadingAnimation.stop();
                    break;
                default:
                    break;
            }
        }

        /**
         * Switches to the message state, which stops the spinner, then sets the text.
         */
        public void showMessage(String message) {
            setState(2);
            alertTextView.setText(message + "");
        }
    }

    /**
     * Shared callback through which a data source reports that a refresh or page load has finished
     * and whether more data remains.
     */
    public static abstract interface CompleteListener {
        public abstract void onComplete(boolean noMoreData);
    }

    /**
     * The caller implements onRefresh. onComplete is final and forwards to finishRefresh, so
     * setListView, run by setOnDownRefreshListener, must come first.
     */
    public static abstract class DownRefreshListener implements CompleteListener {
        private TalbetixListView listView = null;

        public void setListView(TalbetixListView listView) {
            this.listView = listView;
        }

        public abstract void onRefresh();

        @Override
        public final void onComplete(boolean noMoreData) {

            listView.finishRefresh(noMoreData);
        }

    }

    /**
     * The caller implements onLoad. onComplete forwards to finishLoadMore and does nothing if the
     * listener was never registered with a list.
     */
    public static abstract class UpLoadDataListener implements CompleteListener {
        private TalbetixListView listView = null;

        public void setListView(TalbetixListView listView) {
            this.listView = listView;
        }

        public abstract void onLoad();

        @Override
        public final void onComplete(boolean noMoreData) {

            LogUtil.log("listview", "onComplete");
            if (listView != null) {
                listView.finishLoadMore(noMoreData);
            }

        }
    }


    /**
     * Receives the tapped list position minus one.
     */
    public interface ItemClickListener {
        public void onItemClick(int postion);
    }

}
