/*
 * Talks to an external provider service to fetch three identifiers. createServiceIntent names the
 * service component and action, and isServiceAvailable checks that the provider package is
 * installed. Given the bound binder, queryIds asks the service once per identifier key. Each
 * request carries this app's package name and the SHA1 hex digest of its first signing
 * certificate; both are worked out on the first request and kept for later ones.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import java.security.MessageDigest;

public class IdentifierProvider extends BaseServiceConnector {

    private String signatureHash;

    public IdentifierProvider(Context context) {
        super(context);
    }

    private final String queryProviderId(IBinder iBinder, String i) {

        // Falls back to this app's own package only when packageName is unset, so a value set
        // earlier is kept.
        if (TextUtils.isEmpty(packageName)) {//为空时取自身包名
            packageName = context.getPackageName();
        }
        // The hash is computed once. If the lookup or hashing throws, it stays empty and the next
        // call tries again.
        if (TextUtils.isEmpty(signatureHash)) {
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                Signature[] signatures = packageInfo.signatures;
                if (signatures != null && signatures.length > 0) {
                    byte[] toByte = signatures[0].toByteArray();
                    MessageDigest bytes = java.security.MessageDigest.getInstance("SHA1");
                    if (bytes != null) {
                        byte[] md5 = bytes.digest(toByte);
                        StringBuilder builder = new StringBuilder();
                        for (byte b : md5) {
                            // b & 0xFF | 0x100 gives a value from 0x100 to 0x1FF, so substring(1,
                            // 3) always yields two lowercase hex digits: byte 0x0A becomes "10a",
                            // then "0a". The 20 SHA1 bytes give 40 characters.
                            builder.append(Integer.toHexString(b & 0xFF | 0x100).substring(1, 3));
                        }
                        signatureHash = builder.toString();
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        // The identifier key i goes first and again last, after the constant 1, the package name
        // and the hash.
        return invokeRemote(i, iBinder,
                IndexedStrings.get(93), 1, packageName, signatureHash, i);
    }

    @Override
    public synchronized boolean isServiceAvailable() {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(IndexedStrings.get(87), 0);
            // From API 28 the long version code is read, since versionCode is deprecated there.
            // Any version of 1 or more counts, and a package that is not installed throws and is
            // reported as false.
            if (Build.VERSION.SDK_INT >= 28) {
                return packageInfo != null && packageInfo.getLongVersionCode() >= 1L;
            } else {
                return packageInfo != null && packageInfo.versionCode >= 1;
            }
        } catch (Throwable t) {
            return false;
        }
    }

    @Override
    public ServiceResult queryIds(IBinder iBinder) {
        ServiceResult serviceResult = new ServiceResult();
        serviceResult.firstId = queryProviderId(iBinder, IndexedStrings.get(90));
        serviceResult.secondId = queryProviderId(iBinder, IndexedStrings.get(91));
        serviceResult.thirdId = queryProviderId(iBinder, IndexedStrings.get(92));
        return serviceResult;
    }

    @Override
    public Intent createServiceIntent() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(IndexedStrings.get(87), IndexedStrings.get(88)));
        intent.setAction(IndexedStrings.get(89));
        return intent;
    }
}
