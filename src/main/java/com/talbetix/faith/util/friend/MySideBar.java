/*
 * Draws the 27 index letters ("#" then A–Z) stacked vertically, and tells a listener which letter
 * is under the finger as the user presses or drags. dispatchTouchEvent maps the touch y to an
 * index using the height recorded in onSizeChanged, stores it in selectedIndex and requests a
 * redraw. onDraw then highlights that index. When the finger lifts, the selection is cleared and
 * the optional hint TextView is hidden.
 */
package com.talbetix.faith.util.friend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.talbetix.faith.util.DensityUtil;

/**
 * 自定义的右侧display 排序的view
 *
 */
public class MySideBar extends View{
    OnLetterChangedListener listener;
    private Paint paint;
    /**
     * -1 means no letter is selected. It is set on press or drag and cleared on lift.
     */
    int selectedIndex;
    /**
     * Holds the largest height seen in onSizeChanged and is used only for touch mapping. It stays
     * 0 until the first size change.
     */
    private int viewHeight;
    /**
     * Holds the largest height drawn so far. onDraw never lays the letters out in less than this,
     * so their spacing holds if the view shrinks.
     */
    private int storedHeight;
    TextView hintView;
    private boolean touching;

    public MySideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.paint=new Paint();
        this.viewHeight=0;
        this.selectedIndex=-1;
        this.storedHeight=0;
        this.touching=false;
    }

    public MySideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint=new Paint();
        this.viewHeight=0;
        this.selectedIndex=-1;
        this.storedHeight=0;
        this.touching=false;
    }

    public MySideBar(Context context) {
        super(context);
        this.paint=new Paint();
        this.viewHeight=0;
        this.selectedIndex=-1;
        this.storedHeight=0;
        this.touching=false;
    }



    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action=event.getAction();
        float y=event.getY();//获取当前y坐标
        int oldindex=this.selectedIndex;
        MySideBar.OnLetterChangedListener listener=this.listener;
        //计算当前y坐标占总view高的比例（0~1），再乘以字母的长度就得到该选中的字母
        int newindex=(int)(y/this.viewHeight*MySideBar.letters.length);
        // Example: with a height of 540 and y = 110, 110/540·27 = 5.5, truncated to 5, gives "E".
        if (action==MotionEvent.ACTION_DOWN) {
            touching=true;
            // The listener is called only when the index changes and lies within 0–26, so touches
            // above or below the letters do nothing. With no listener set, the selection never
            // updates.
            if (oldindex!=newindex) {
                if (listener!=null) {
                    if(newindex>=0&&newindex<MySideBar.letters.length){
                        listener.onLetterChanged(MySideBar.letters[newindex]);
                        this.selectedIndex=newindex;
                        invalidate();
                    }
                }
            }
        }else if (action==MotionEvent.ACTION_MOVE) {
            if (oldindex!=newindex) {
                if (listener!=null) {
                    if(newindex>=0&&newindex<MySideBar.letters.length){
                        listener.onLetterChanged(MySideBar.letters[newindex]);
                        this.selectedIndex=newindex;
                        invalidate();
                    }
                }
            }
        }else if (action==MotionEvent.ACTION_UP) {
            touching=false;
            this.selectedIndex=-1;
            if (this.hintView!=null) {
                //手指抬起时，让点击选择字母的view隐藏，消失
                this.hintView.setVisibility(View.INVISIBLE);
            }
        }
        // Returning true consumes every event, so this view keeps receiving the rest of the
        // gesture.
        return true;
    }





    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (touching) {
            canvas.drawColor(Color.parseColor("#00000000"));//设置画布全透明
        }
        int viewHeight=getHeight();//滑动条view的高度
        if (viewHeight<this.storedHeight) {
            viewHeight=this.storedHeight;
        }else {
            this.storedHeight=viewHeight;
        }
        int viewWidth=getWidth();
        // Integer division: 550/27 gives slots of 20 px, and the remaining 10 px at the bottom
        // hold no letter.
        int singleHeight=viewHeight/MySideBar.letters.length;//计算每个字母应该显示的高度
        for(int i=0;i<MySideBar.letters.length;++i) {
            paint.setColor(Color.parseColor("#383737"));//字母为黑色
            paint.setAntiAlias(true);
            paint.setTextSize(DensityUtil.spToPx(getContext(),15));
            //如果是按下对应的字母，改字母颜色为蓝色，并加粗
            if (i==selectedIndex) {
                paint.setColor(Color.parseColor("#3399ff"));
                paint.setFakeBoldText(true);
            }
            //x坐标等于中间-字符串宽度的一半.
            float xPos=viewWidth/2-paint.measureText(MySideBar.letters[i])/2;
            // The baseline sits at the bottom of slot i, so letter 0 is drawn at y = singleHeight.
            float yPos=singleHeight*i+singleHeight;
            //绘制字母
            canvas.drawText(MySideBar.letters[i],xPos, yPos, paint);
            // The reset clears the highlight color and bold for the next letter, which is why
            // color, anti-alias and size are set again on each pass.
            paint.reset();//重置画笔
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the largest height, so touch mapping keeps the taller size after the view shrinks.
        viewHeight=Math.max(h, viewHeight);
    }
    //设置监听器
    public void setOnTouchingLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    //设置显示搜索文字的textview
    public void setTextView(TextView textView) {
        this.hintView = textView;
    }

    /**
     * This order is the index order used by both touch mapping and drawing, with "#" at index 0.
     */
    public static String[] letters = { "#","A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
            "U", "V", "W", "X", "Y", "Z" };







    //在手指滑动到新的的字母是通知点击字母的监听器
    public interface OnLetterChangedListener {
        void onLetterChanged(String s);
    }



}
