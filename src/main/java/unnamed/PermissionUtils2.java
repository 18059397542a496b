/*
 * Checks and requests the READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE runtime permissions. The two
 * getMissing methods build the list of those not yet granted, and return null for a null context
 * or below API 23. The has-all methods fetch the app context from AppContextHolder and treat null
 * or an empty list as fully granted. The request methods ask for both permissions together, and
 * only when the matching check reports at least one is missing.
 */
package unnamed;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils2 {
	/**
	 * Uses the fixed request code 10, so the activity's result callback must match that code.
	 */
	public static void requestPhonePermissions(Activity activity){
		 if(!hasAllPhonePermissions()){//不具备权限
             ActivityCompat.requestPermissions(activity,new String[]{Manifest.permission.READ_PHONE_STATE,
                     Manifest.permission.WRITE_EXTERNAL_STORAGE},10);
         }
    }
	public static boolean hasAllPhonePermissionsCached(){
		List<String> list = getMissingPermissionList(AppContextHolder.getInstance().getContext());
		return list == null || list.size()==0;
	}
	@TargetApi(23)
    public static List<String> getMissingPermissions(Context context) {
        if(context == null)
            return null;
        // Before API 23 permissions are granted at install, so null here means nothing needs
        // requesting; callers must accept null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }
        // Phone state is always checked before storage; an empty list means both are granted.
        List<String> missingPermissions = new ArrayList<>();
		if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			missingPermissions.add(Manifest.permission.READ_PHONE_STATE);
		}  
		if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			missingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
        return missingPermissions;
    }
	@TargetApi(23)
    public static List<String> getMissingPermissionList(Context context) {
        if(context == null)
            return null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }
        List<String> missingPermissions = new ArrayList<>();
		if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			missingPermissions.add(Manifest.permission.READ_PHONE_STATE);
		}  
		if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			missingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
        return missingPermissions;
    }
	public static boolean hasAllPhonePermissions(){
		List<String> list = getMissingPermissions(AppContextHolder.getInstance().getContext());
		return list == null || list.size()==0;
	}
	/**
	 * A type of 2 checks through hasAllPhonePermissions and any other type through
	 * hasAllPhonePermissionsCached; either way the caller's id becomes the request code.
	 */
	public static void requestPermissionsByRequestCode(Activity activity, int type, int id) {  
        
        if(2 == type){
        	if(!hasAllPhonePermissions()){//不具备权限
                ActivityCompat.requestPermissions(activity,new String[]{Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},id);
            }
        	return;
        }
        if(!hasAllPhonePermissionsCached()){//不具备权限
            ActivityCompat.requestPermissions(activity,new String[]{Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE},id);
        }  
    } 
}
