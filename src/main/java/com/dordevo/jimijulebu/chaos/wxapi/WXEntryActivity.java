/*
 * Declares an entry activity that inherits every behavior from its Zeus parent unchanged.
 */
package com.dordevo.jimijulebu.chaos.wxapi;

import com.zeus.user.wx.activity.ZeusWXEntryActivity;

public class WXEntryActivity extends ZeusWXEntryActivity {
}
