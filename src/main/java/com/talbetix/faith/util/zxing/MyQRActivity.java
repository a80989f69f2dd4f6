/*
 * Shows the logged-in user's avatar, nickname and signature, together with a QR code. The code is
 * built from the configured jump URL, the user's getYxbId value and a random suffix. If no user is
 * available the screen finishes without drawing anything.
 */
package com.talbetix.faith.util.zxing;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.util.ViewCapture;
import com.talbetix.faith.util.LogUtil;
import com.talbetix.faith.util.UrlConfig;

import java.text.DecimalFormat;
import java.util.Random;

public class MyQRActivity extends BaseActivity {

	private ImageView iconView;
	private ImageView qrImageView;
	private TextView nameView;
	private TextView signView;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.my_rq);
		setTitleBarView(true, "我的二维码", false);
	}

	@Override
	protected void findViewById() {
		iconView = (ImageView) getView(R.id.iv_my_rq_icon);
		nameView = (TextView) getView(R.id.tv_my_rq_name);
		signView = (TextView) getView(R.id.tv_my_rq_sign);
		qrImageView = (ImageView) findViewById(R.id.iv_my_rq);
		ViewGroup.LayoutParams params = qrImageView.getLayoutParams();
		// The QR view is made as tall as the screen is wide. The 200 by 200 bitmap from
		// QrCodeEncoder is shown in this area.
		params.height = ViewCapture.getScreenWidth(this);
		qrImageView.setLayoutParams(params);
	}

	@Override
	protected void processLogic() {
		String baseUrl = UrlConfig.qrCodeJumpUrl;
		User user = TalbeTixApplication.getInstance().getUserOrLogin(this);
		if (user == null) {
			this.finish();
		} else {
			if (!TextUtils.isEmpty(user.getIconAddr())) {
				Picasso.with(mContext).load(user.getIconAddr()).fit()
						.placeholder(R.drawable.err_cat).into(iconView);
			}
			nameView.setText(user.getNickname());
			signView.setText(user.getSignature());
			// The suffix is a random number from 0 to 9999, zero-padded to four digits, so 42
			// becomes 0042. As a result the encoded text usually differs between visits for the
			// same id.
			int num = new Random().nextInt(10000);
			DecimalFormat decimalFormat = new DecimalFormat("0000");
			String numStr = decimalFormat.format(num);
			// With id 123 and suffix 0042 the text is the base URL followed by id=1230042. No
			// separator divides the id from the suffix.
			String textContent = baseUrl + "id=" + user.getYxbId() + numStr;
			LogUtil.debug("ZRQ", "创建二维码的内容：" + textContent);
			QrCodeEncoder.showQrCode(textContent, qrImageView);
		}
	}

	@Override
	protected void getDataAgain() {

	}

	@Override
	protected void setListener() {

	}

}
