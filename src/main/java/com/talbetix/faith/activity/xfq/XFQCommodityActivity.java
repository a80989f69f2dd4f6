/*
 * Shows a commodity list screen: loadViewLayout sets its layout, findViewById finds the list,
 * processLogic fills it with a CommodityAdapter, and the other hooks are empty.
 */
package com.talbetix.faith.activity.xfq;

import android.widget.ListView;

import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.adapter.CommodityAdapter;

public class XFQCommodityActivity extends BaseActivity {

	private ListView listView;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.xfq_commodity_activity);
		
	}

	@Override
	protected void findViewById() {
		listView = (ListView) findViewById(R.id.lv_xfq_commodity);
	}

	@Override
	protected void setListener() {
		
	}

	@Override
	protected void processLogic() {
		
		CommodityAdapter adapter = new CommodityAdapter();
		listView.setAdapter(adapter);
	}

	@Override
	protected void getDataAgain() {
		
	}

}
