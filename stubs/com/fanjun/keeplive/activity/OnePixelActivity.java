// Stand-in for the keep-alive library's one-pixel activity (the library is not on Maven Central).
package com.fanjun.keeplive.activity;

import android.app.Activity;

public class OnePixelActivity extends Activity {
}
