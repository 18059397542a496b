// Stand-in for the Umeng share SDK's WeChat callback activity, which no registry serves: a plain Activity, as sign-in and share
// services are not rebuilt.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
