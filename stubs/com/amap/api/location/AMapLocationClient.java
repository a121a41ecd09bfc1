// Stand-in for AMap's location SDK (com.amap.api.location.AMapLocationClient): the device's position. It reports
// the position the system property amap.location gives ("lat,lng"; default 32.0590,118.7960, in Nanjing), at once
// and then every option interval until stopped, on the main thread. With needAddress the address is that of the
// nearest place of the place search's data file (see com.amap.api.services.core.PlaceData).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceData;

/**
 * startLocation cancels any queued fix and then posts one. Each run builds the fix in locate,
 * calls the listener and posts itself again after the interval, but only while still started, so
 * stopLocation ends the loop even if a run was already queued. A property that is not two numbers
 * gives error code 1 and no coordinates.
 */
public class AMapLocationClient {
    public static final String SETTING = "amap.location";
    static final String DEFAULT_POSITION = "32.0590,118.7960";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = locate(option.isNeedAddress());
            if (listener != null) {
                listener.onLocationChanged(location);
            }
            if (started && option.getInterval() > 0) {
                handler.postDelayed(this, option.getInterval());
            }
        }
    };

    /**
     * The context is ignored, because the fix never comes from the device.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(fix);
        started = true;
        handler.post(fix);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(fix);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    static AMapLocation locate(boolean needAddress) {
        AMapLocation location = new AMapLocation("gps");
        String setting = System.getProperty(SETTING, DEFAULT_POSITION);
        String[] parts = setting.split(",");
        try {
            if (parts.length != 2) {
                throw new NumberFormatException(setting);
            }
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
        } catch (NumberFormatException e) {
            location.setErrorCode(1);
            location.setErrorInfo("invalid position in " + SETTING + ": " + setting);
            location.setLocationDetail(SETTING + " must be \"lat,lng\"");
            return location;
        }
        location.setTime(System.currentTimeMillis());
        location.setAccuracy(10f);
        if (needAddress) {
            PlaceData.Place near = PlaceData.nearest(location.getLatitude(), location.getLongitude());
            if (near != null) {
                location.setProvince(near.province);
                location.setCity(near.city);
                location.setDistrict(near.district);
                location.setAddress(near.province + (near.city.equals(near.province) ? "" : near.city)
                        + near.district + near.address);
            }
        }
        return location;
    }
}
