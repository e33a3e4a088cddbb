// Stand-in: the WeChat sign-in handler.
package com.zeus.user.wx.activity;

import android.app.Activity;
import android.os.Bundle;

import com.zeus.log.api.LogUtils;

public class ZeusWXEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d("ZeusWXEntryActivity", "handleIntent " + getIntent().getExtras());
        finish();
    }
}
