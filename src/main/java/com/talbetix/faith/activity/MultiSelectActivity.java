/*
 * Demo multi-select list: loadItems adds 15 generated labels per call, the first time directly
 * from findViewById and later from the pull-down and load-more listeners. For listener calls it
 * posts a LoadItemsRunnable with a 2 second delay, after which finishLoad reports completion to
 * that listener and refreshes the adapter. Item taps toggle selection in the adapter.
 */
package com.talbetix.faith.activity;

import com.talbetix.faith.R;
import com.talbetix.faith.adapter.MultiSelectAdapter;
import com.talbetix.faith.view.TalbetixListView;

import java.util.ArrayList;

/**
 * 使用方法：在布局中引入：｛listView_refresh.xml｝
 * 在onItemClick中使用adapter.toggleSelection(position);来切换item的选中状态
 * <p/>
 * loadItems方法本来是以异步的形式请求，为了直观效果添加了定时，请根据具体的请求数据方法更改
 */
public class MultiSelectActivity extends MiddleBaseActivity {
    TalbetixListView listView;
    MultiSelectAdapter adapter;
    ArrayList<String> items;

    private TalbetixListView.DownRefreshListener downRefreshListener;
    private TalbetixListView.UpLoadDataListener upLoadListener;

    /**
     * @param task 为空时为第一次加载；为下拉刷新时清空列表重新加载
     */
    final void loadItems(final TalbetixListView.CompleteListener task) {
        // The first call only creates the list; a pull-down refresh clears it before refilling,
        // while a load-more call appends.
        if (items == null)
            items = new ArrayList<>();
        else if (task instanceof TalbetixListView.DownRefreshListener)
            items.clear();
        int i = 0;
        for (; i < 15; i++) {
            items.add("position  " + (items.size() + i));
        }
        //模拟加载的数据完成，那么回调相应的刷新事件。
        if (task != null) {
            // listView must exist here; the first call passes null before listView is assigned, so
            // it skips this step.
            listView.postDelayed(new LoadItemsRunnable(this, task), 2000L);
        }
    }

    final void finishLoad(final TalbetixListView.CompleteListener task) {
        //模拟刷新完
        task.onComplete(true);
        // Both steps run on the UI thread, because postDelayed runs the runnable there.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void findViewById() {
        //模拟数据
        loadItems(null);
        // items was filled just before, so the adapter starts with the first 15 labels.
        listView = (TalbetixListView) findViewById(R.id.listview);
        adapter = new MultiSelectAdapter<>(listView, items, R.layout.ordfriendslistitem);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.listview_refresh);
    }

    @Override
    protected void setListener() {
        // The parent setListener is empty; each listener is a small class in this package that
        // calls back into this activity.
        super.setListener();
        downRefreshListener = new MultiSelectDownRefreshListener(this);
        upLoadListener = new MultiSelectUpLoadListener(this);
        listView.setOnDownRefreshListener(downRefreshListener);
        listView.setOnUpLoadDataListener(upLoadListener);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MultiSelectItemClickListener(this));
    }

}
