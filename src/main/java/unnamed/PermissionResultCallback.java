/*
 * Receives whether all were granted, the granted list and the permanently denied list.
 */
package unnamed;

import java.util.List;

/**
 * 权限申请结果
 */
public interface PermissionResultCallback {

    void onResult(boolean isAllGranted, List<String> granted, List<String> deniedForever);
}
