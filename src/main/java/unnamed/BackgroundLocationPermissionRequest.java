/*
 * Asks for the background location permission as one step of a permission flow driven by its
 * params. The request goes out only when background use is enabled and fine or coarse location is
 * already held. Every other case finishes the step at once.
 */
package unnamed;

import android.Manifest;

import java.util.ArrayList;
import java.util.List;

public class BackgroundLocationPermissionRequest extends PermissionRequest{

    public static final String backgroundLocationPermission = "android.permission.ACCESS_BACKGROUND_LOCATION";

    public BackgroundLocationPermissionRequest(PermissionRequestParams params) {
        super(params);
    }

    @Override
    public void request() {
        if(params.backgroundEnabled){
            boolean hasFineLocation = PermissionUtils3.hasPermission(params.context, Manifest.permission.ACCESS_FINE_LOCATION);
            boolean hasCoareLocation = PermissionUtils3.hasPermission(params.context, Manifest.permission.ACCESS_COARSE_LOCATION);
            if(hasFineLocation||hasCoareLocation){
                // With no requester of either kind the step has no way to ask, so it is treated as
                // a denial.
                if (params.legacyRequester==null&&params.requester==null){
                    onPermissionsDenied(null);
                }else {
                    List<String> permissions = new ArrayList<>();
                    permissions.add(backgroundLocationPermission);
                    // The newer requester takes precedence, and the legacy one is used only when
                    // it is absent.
                    if (params.requester!=null){
                        params.requester.requestPermissions(requestCode,permissions,true);
                    }else {
                        params.legacyRequester.requestPermissions(requestCode,permissions);
                    }
                }
                return;
            }
        }
        finish();
    }

    @Override
    public void onPermissionsDenied(List<String> deniedPermissions) {
        params.notifyFinished(this);
    }
}
