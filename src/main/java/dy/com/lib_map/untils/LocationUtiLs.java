/*
 * location() starts one asynchronous AMap request and returns at once. The Datas fields change
 * later, on the listener callback, so a reader right after the call may still see old values.
 */
package dy.com.lib_map.untils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dy.lib_global.Datas;

/**
 * The app's position. location() takes one AMap fix and keeps it in Datas: lngAndlat ("lng,lat") and
 * location (the address). getLngAndLat() answers the system's last known position, "lng,lat" or "".
 */
public class LocationUtiLs {

    public static void location(Context context) {
        // The client outlives this call until its callback, so it takes the application context
        // rather than the caller's.
        final AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Stopped and destroyed on the first callback whatever its result, so each call
                // gives at most one fix. On null or a nonzero error code, Datas keeps its previous
                // values.
                client.stopLocation();
                client.onDestroy();
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    Datas.lngAndlat = aMapLocation.getLongitude() + "," + aMapLocation.getLatitude();
                    Datas.location = aMapLocation.getAddress();
                }
            }
        });
        client.startLocation();
    }

    public static String getLngAndLat(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return "";
        }
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                // Only enabled providers are checked, and the newest fix wins: gps at time 100 and
                // network at 200 gives network.
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
        } catch (SecurityException e) {
            return "";
        }
        return best == null ? "" : best.getLongitude() + "," + best.getLatitude();
    }
}
