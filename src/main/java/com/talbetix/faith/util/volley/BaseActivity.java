/*
 * Plain Activity subclass whose onCreate only forwards to the platform implementation.
 */
package com.talbetix.faith.util.volley;

import android.app.Activity;
import android.os.Bundle;

public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
}
