/*
 * Gets a single position fix from the AMap location SDK and passes it to a caller's callback,
 * keeping the last coordinates both in memory and in persistent storage. requestLocation stores
 * the app context, reports privacy consent to the SDK, builds a new client from
 * createClientOption, attaches a listener and starts it. On success the listener saves the
 * coordinates and converts the result to a LocationModel. Otherwise it reports onError or
 * onFailed. getLastLocation reads the in-memory point first, then the stored text written by
 * saveLocation, so both sides must use the same text format. destroy releases the client, and a
 * later requestLocation builds a new one.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.obraren.location.LocationModel;

/**
 * 하이덕 정위 서비스 구현
 */
public class AmapLocationHelper implements LocationService {
    /**
     * Shared instance created lazily by getInstance; the context passed there is not stored, the
     * context used later comes from requestLocation.
     */
    private static AmapLocationHelper instance = null;
    /**
     * Replaced on every requestLocation call and null before the first request and after destroy;
     * while null, startLocation, stopLocation and destroy do nothing.
     */
    public AMapLocationClient client = null;
    /**
     * Assigned only in requestLocation and used as the storage context by saveLocation and
     * getLastLocation.
     */
    private Context context;
    /**
     * In-memory copy of the last fix, filled by saveLocation or lazily from storage in
     * getLastLocation.
     */
    private GeoPoint lastLocation; // 마지막 위치 저장

    public static AmapLocationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AmapLocationHelper();
        }
        return instance;
    }

    /**
     * 정위 옵션 생성
     */ 
    private AMapLocationClientOption createClientOption() {
        // Network timeout is 30000 ms (30 s) and address fields are requested so toLocationModel
        // can copy city, district and street.
        AMapLocationClientOption option = new AMapLocationClientOption();
        // 고정밀 모드
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // GPS 우선 사용 안 함
        option.setGpsFirst(false);

        // 기타 설정 (타임아웃, 간격, 주소 정보 포함, 1회 정위, 캐시 사용)
        option.setHttpTimeOut(30000);
        option.setInterval(2000);
        option.setNeedAddress(true);
        // One-shot mode: each start is expected to yield a single result, after which the listener
        // usually calls stopLocation.
        option.setOnceLocation(true);
        option.setLocationCacheEnable(true);

        // 정위 프로토콜을 HTTP로 설정
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        return option;
    }

    /**
     * 정위 콜백 인터페이스
     */
    public interface LocationCallback {
        void onSuccess(LocationModel locationModel);
        void onError(String errMsg);
        void onFailed();
    }

    /**
     * 시작 정위
     */
    @Override
    public void startLocation() {
        // Does nothing until requestLocation has created a client.
        if (client != null) {
            client.startLocation();
        }
    }

    @Override
    public void requestLocation(LocationCallback amapLocationCallback) {
        // Context is refreshed on every request, so storage calls use the latest one.
        context = AppContextHolder2.getInstance().getContext();
        // Privacy consent is reported before the client is constructed below.
        AMapLocationClient.updatePrivacyShow(AppContextHolder2.getInstance().getContext(), true, true);
        AMapLocationClient.updatePrivacyAgree(AppContextHolder2.getInstance().getContext(), true);
        // If construction or setup throws, the error is only logged and no callback method is
        // called.
        try {
            //초기화
            client = new AMapLocationClient(AppContextHolder2.getInstance().getContext());
            //설정
            client.setLocationOption(createClientOption());
            //콜백
            client.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation amapLocation) {
                    //정위 로그
                    Log.e(StringDecoder.decode(""), StringDecoder.decode("") + JSON.toJSONString(amapLocation));
                    // An error code of 0 is the SDK's success value; only then are coordinates
                    // saved and onSuccess called.
                    if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                        //保存位置信息
                        storeCoordinates(AmapLocationHelper.this,amapLocation.getLatitude(), amapLocation.getLongitude());
                        //정위 성공
                        amapLocationCallback.onSuccess(convertLocation(AmapLocationHelper.this, amapLocation));
                    } else {
                        //정위 실패
                        if (PermissionUtils.hasPermission(StringDecoder.decode("")) && PermissionUtils.hasPermission(StringDecoder.decode(""))) {
                            // With both checks passing and a result object present, its error info
                            // is sent and the early return skips stopLocation, so the client is
                            // left running.
                            if (amapLocation != null) {
                                amapLocationCallback.onError(amapLocation.getErrorInfo());
                                // 이 경우 정위를 중지하지 않고 반환
                                return;
                            } else {
                                // Checks passed but the SDK gave no result object: a fixed message
                                // is reported, then the client is stopped.
                                amapLocationCallback.onError(StringDecoder.decode(""));
                            }
                        } else {
                            // Either check failed: onFailed is called with no message, then the
                            // client is stopped.
                            amapLocationCallback.onFailed();
                        }
                    }
                    //停止定位
                    stopLocation();
                }
            });
            // Starts the client configured above; the result arrives later in onLocationChanged.
            startLocation();
        } catch (Exception e) {
            e.printStackTrace();

            Log.e(StringDecoder.decode(""), StringDecoder.decode("") + JSON.toJSONString(e.toString()));
        }
    }

    @Override
    public void stopLocation() {
        //停止定位
        if (client != null) {
            // Stopping keeps the client so startLocation can reuse it; only destroy releases it.
            client.stopLocation();
        }
    }

    @Override
    public void destroy() {
        //销毁定位
        if (client != null) {
            client.onDestroy();
            // Cleared so the null checks in the other methods skip it until the next
            // requestLocation.
            client = null;
        }
    }

    /**
     * Static wrapper that reaches the private toLocationModel.
     */
    public static LocationModel convertLocation(AmapLocationHelper amapLocationHelper, AMapLocation amapLocation) {
        LocationModel locationModel = amapLocationHelper.toLocationModel(amapLocation);
        return locationModel;
    }

    public GeoPoint getLastLocation() {
        // The cached point wins over storage once either saveLocation or a previous load has set
        // it.
        if (this.lastLocation != null) {
            return lastLocation;
        }
        String lastUpdateText = StorageUtils.getLocationText(context);
        // Example: saveLocation(31.2, 121.5) stores latitude, separator, longitude; here the text
        // is split on that separator, and parts 0 and 1 are parsed back into 31.2 and 121.5.
        if (!lastUpdateText.isEmpty() && lastUpdateText.contains(StringDecoder.decode(""))) {
            double latitude = Double.valueOf(lastUpdateText.split(StringDecoder.decode(""))[0]);
            double longitude = Double.valueOf(lastUpdateText.split(StringDecoder.decode(""))[1]);
            lastLocation = new GeoPoint(latitude, longitude);
        }
        // Yields null when neither memory nor storage holds a point.
        return lastLocation != null ? lastLocation : null;
    }

    /**
     * Static wrapper used by the listener to reach the private saveLocation.
     */
    public static void storeCoordinates(AmapLocationHelper amapLocationHelper, Double latitude, Double longitude) {
        amapLocationHelper.saveLocation(latitude, longitude);
    }

    private void saveLocation(Double latitude, Double longitude) {
        // Memory is updated first, so getLastLocation sees the new point without reading storage.
        this.lastLocation = new GeoPoint(latitude, longitude);
          // Double concatenation writes decimal text that Double.valueOf in getLastLocation parses
          // back.
          String lastUpdateText= latitude+StringDecoder.decode("")+longitude;
        //保存位置信息
        StorageUtils.saveLocationText(context,lastUpdateText );
    }

    private LocationModel toLocationModel(AMapLocation amapLocation) {
        LocationModel locationModel = new LocationModel();
        locationModel.setCity(amapLocation.getCity()); //城市
        locationModel.setCityCode(amapLocation.getCityCode()); //城市编码
        locationModel.setAdCode(amapLocation.getAdCode()); //地区编码
        locationModel.setProvince(amapLocation.getProvince()); //省
        locationModel.setDistrict(amapLocation.getDistrict()); //区县
        // Coordinates are stored as strings by concatenating with an empty string.
        locationModel.setLatitude(amapLocation.getLatitude() + ""); //经纬度
        locationModel.setLongitude(amapLocation.getLongitude() + ""); //经纬度
        // Road and street are both filled from getStreet.
        locationModel.setRoad(amapLocation.getStreet()); //道路
        locationModel.setStreet(amapLocation.getStreet()); //地址
        locationModel.setPoiName(amapLocation.getPoiName()); //地址
        // Timestamp is the time of conversion, not a time taken from the SDK result.
        locationModel.setTimestamp(System.currentTimeMillis()); //时间戳
        return locationModel;
    }

    /**
     * 위치 스위치가 이미 켜져 있는가?
     *
     * @param context 컨텍스트
     * @return false면 "스위치가 꺼져 있음"
     */
    public static boolean isLocationEnabled(Context context) {
        // From KITKAT on, the setting is read as an integer; on older versions it is read as a
        // string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int settingValue;
            try {
                settingValue = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(""));
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                // A missing setting is treated as switched off.
                return false;
            }
            // 값이 0이면 스위치가 꺼져 있음
            return settingValue != 0;
        } else {
            // 하위 버전에서는 설정 문자열이 비어 있는지로 판단
            String settingText = Settings.Secure.getString(
                    context.getContentResolver(), StringDecoder.decode(""));
            // Null or empty text counts as switched off.
            return !TextUtils.isEmpty(settingText);
        }
    }
}
