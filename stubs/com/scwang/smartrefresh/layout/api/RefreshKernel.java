// Stand-in for SmartRefreshLayout 1.x (not served by Maven Central): the layout handed to a header when it is set up.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
