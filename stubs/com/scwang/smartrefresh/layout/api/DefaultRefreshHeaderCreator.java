// Stand-in for SmartRefreshLayout 1.x (not served by Maven Central): makes the header of layouts that declare none.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

import androidx.annotation.NonNull;

public interface DefaultRefreshHeaderCreator {

    @NonNull
    RefreshInternal createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout);
}
