/*
 * Shared base for friend pickers with an alphabet side bar. onCreate runs loadViewLayout,
 * findViewById, setListener and loadData in that order, so a subclass must set the content view
 * before the base binds the list, side bar, letter overlay and filter box. Touching a letter on
 * the side bar calls onLetterChanged. It maps the letter to a list position through
 * findPositionForLetter and getPositionForPrefix, searching friendItems, the sorted list that
 * subclasses assign.
 */
package com.talbetix.faith.activity.friends;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.activity.view.ClearEditText;
import com.talbetix.faith.util.LogUtil;
import com.talbetix.faith.util.friend.MySideBar;
import com.talbetix.faith.util.friend.SortableItem;
import com.talbetix.faith.view.TalbetixListView;

import java.util.ArrayList;

public abstract class BaseInviteActvity extends BaseActivity implements MySideBar.OnLetterChangedListener {
    protected TalbetixListView listView;
    protected TextView letterView;
    protected MySideBar sideBar;
    protected ArrayList<SortableItem> friendItems;
    protected ClearEditText filterEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadViewLayout();
        findViewById();
        setListener();
        loadData();
    }

    /**
     * Moves forward through the alphabet when no item starts with the letter. With items sorted as
     * A…, D…, touching "C" finds nothing, so the loop tries "D" and returns the index of the first
     * D item. A letter outside A–Z skips the loop. The result is -1 when no later letter matches
     * either.
     */
    public static int findPositionForLetter(String l, ArrayList<SortableItem> friendItems) {
        int tempIndex = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(l);
        int position = getPositionForPrefix(l, friendItems);

        if (position == -1 && tempIndex != -1) {
            for (int i = tempIndex + 1; i < "ABCDEFGHIJKLMNOPQRSTUVWXYZ".length(); i++) {
                String character = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".substring(i, i + 1);
                position = getPositionForPrefix(character, friendItems);
                if (position != -1) {
                    return position;
                }
            }
        }
        return position;
    }

    /**
     * 返回第一个拼音以 p 开头的条目位置，找不到时返回 -1（"#" 返回 0）
     */
    public static int getPositionForPrefix(String p, ArrayList<SortableItem> friendItems) {
        // Linear scan that stops at the first match, so the result is the start of a letter group
        // only if friendItems is sorted by sort pinyin.
        int pos = -1;
        if (friendItems != null) {
            for (int i = 0; i < friendItems.size(); i++) {
                String firstLetter = friendItems.get(i).getSortPy();
                if (firstLetter.startsWith(p)) {
                    pos = i;
                    break;
                }
            }
        }
        if (pos == -1 && p == "#") {
            pos = 0;
        }
        LogUtil.d("coder", "" + pos);
        return pos;
    }

    /**
     * Private, so the private bindViews in FriendAAPartyActivity does not replace it; findViewById
     * in this class calls this one.
     */
    private void bindViews() {
        listView = (TalbetixListView) findViewById(R.id.lv_Show);
        letterView = (TextView) findViewById(R.id.tv_letter);
        sideBar = (MySideBar) findViewById(R.id.my_sidebar);
        filterEditText = (ClearEditText) findViewById(R.id.filter_edit);
        sideBar.setTextView(letterView);
        sideBar.setOnTouchingLetterChangedListener(this);
        listView.setTextFilterEnabled(true);
        letterView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onLetterChanged(String s) {
        letterView.setText(s);
        letterView.setVisibility(View.VISIBLE);
        int position = findPositionForLetter(s, friendItems);
        // A -1 result leaves the list scrolled where it was.
        if (position >= 0) {
            listView.setSelection(position);
        }

    }

    /**
     * 加载数据
     */
    protected abstract void loadData();

    @Override
    protected void findViewById() {
        bindViews();
    }

    @Override
    protected abstract void loadViewLayout();

}
