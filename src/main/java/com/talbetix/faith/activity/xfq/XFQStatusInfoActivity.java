/*
 * Identity verification page that fills phone, name and ID number with fixed text. It lists five
 * detail rows, and StatusInfoItemClickListener handles taps on them by position.
 */
package com.talbetix.faith.activity.xfq;

import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talbetix.faith.R;

/**
 * 身份认证页面。
 */
public class XFQStatusInfoActivity extends XFQBaseActivity {
	// 手机号码
	private TextView telText;
	
	// 姓名
	private TextView nameText;
	
	// 身份证号
	private TextView statusText;
	
	private ListView listView;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.xfq_status_info_activity);
		setTitle(true, "身份认证");
	}

	@Override
	protected void bindViews() {
		telText = (TextView) findViewById(R.id.tv_xfq_status_info_tel_num);
		nameText = (TextView) findViewById(R.id.tv_xfq_status_info_name);
		statusText = (TextView) findViewById(R.id.tv_xfq_status_info_status_num);
		listView = (ListView) findViewById(R.id.lv_xfq_status_info);
		
		// The fields are filled inside bindViews, right after the views are found, because the
		// fill writes to them.
		startBackgroundAnimation();
	}

	@Override
	protected void setListener() {
		listView.setOnItemClickListener(new StatusInfoItemClickListener(this));
	}
	
	private void startBackgroundAnimation(){
		
		telText.setText("13800000000");
		nameText.setText("张三");
		statusText.setText("000000200001010000");
		
		// Row order matters, because StatusInfoItemClickListener maps positions 0 to 4 to these
		// labels in this order.
		String[] strings = {"照片：","电子邮箱","学校","宿舍地址","收货地址"};
		// Each row inflates xfq_status_info_item and places its string in the tv_xfq_status_info
		// text view.
		ArrayAdapter<String> adapter = new ArrayAdapter(getApplicationContext(), R.layout.xfq_status_info_item, R.id.tv_xfq_status_info, strings);
		listView.setAdapter(adapter);
	}
}
