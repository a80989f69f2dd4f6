/*
 * Lets the user pick between their own AA parties and nearby ones. Either button stores a
 * party-type string under the key "TlbParty" in the shared ValueStore, returns result code 101 and
 * closes, so the caller reads the choice from ValueStore rather than from an Intent.
 */
package com.talbetix.faith.activity.aaparty;

import android.view.View;
import android.widget.Button;

import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.util.ValueStore;

/****************************
 * 何处AA 页面
 *****************************/
public class AApartyCreateTwoActivity extends BaseActivity{
	
	private String partyType;
	Button myPartyBtn;//我的AA活动
	Button nearbyPartyBtn;//附近的AA活动
	
	@Override
	protected void findViewById() {
		myPartyBtn = (Button) findViewById(R.id.btn_my_aaparty);
		nearbyPartyBtn = (Button) findViewById(R.id.btn_nearby_aaparty);
	}

	@Override
	protected void setListener() {
		myPartyBtn.setOnClickListener(this);
		nearbyPartyBtn.setOnClickListener(this);
	}

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.aaparty_create_setup_four);
		setTitleBarView(false, getResources().getString(R.string.aaparty_creater_title), false);
	}

	@Override
	protected void processLogic() {
		
	}


	@Override
	protected void getDataAgain() {
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_my_aaparty:
			// partyType only carries the value into ValueStore; the two branches differ only in
			// the string they store.
			partyType = "tlb_mineparty";
			ValueStore.getInstance().put("TlbParty", partyType);
			setResult(101);
            finish();
			break;
		case R.id.btn_nearby_aaparty:
			partyType = "tlb_nearbyparty";
			ValueStore.getInstance().put("TlbParty", partyType);
			setResult(101);
            finish();
			break;
		default:
			break;
		}
	}
}
