/*
 * Runs continuous AMap location updates and forwards each successful fix to a registered callback;
 * it also launches the camera and renders views to bitmaps. The callback must be set with
 * setLocationCallBack before startLocate, because onLocationChanged calls it without a null check.
 * stopLocate destroys the client, so locating again needs another startLocate. The camera helper
 * picks a camera app by scanning installed app labels and falls back to an unpinned capture intent
 * when none can be launched.
 */
package com.welvetia.globalgood.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.welvetia.globalgood.R;

import java.io.File;
import java.util.List;

/**
 * 高德地图定位与拍照工具
 */
public class LocationUtil implements AMapLocationListener {

    private ILocationCallBack callBack;

    private AMapLocationClient aMapLocationClient;
    private AMapLocationClientOption clientOption;

    public interface ILocationCallBack {
        void callBack(String address,double latitude, double longitude,AMapLocation amapLocation);
    }

    /**
     * Each call builds a new client and options: high-accuracy mode, address lookup on, a fix
     * every 2000 ms rather than once, and mock locations rejected.
     */
    public void startLocate(Context context){
        aMapLocationClient = new AMapLocationClient(context);
        aMapLocationClient.setLocationListener(this);
        clientOption = new AMapLocationClientOption();
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        clientOption.setNeedAddress(true);
        clientOption.setOnceLocation(false);
        clientOption.setMockEnable(false);
        clientOption.setInterval(2000);
        aMapLocationClient.setLocationOption(clientOption);
        aMapLocationClient.startLocation();
    }

    /**
     * 停止定位并销毁定位客户端，再次定位时重新调用 startLocate
     */
    public void stopLocate(){
        if (aMapLocationClient != null) {
            aMapLocationClient.onDestroy();
            aMapLocationClient = null;
        }
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                String country = aMapLocation.getCountry();
                String province = aMapLocation.getProvince();
                String city = aMapLocation.getCity();
                String district = aMapLocation.getDistrict();
                String street = aMapLocation.getStreet();
                double latitude = aMapLocation.getLatitude();
                double longitude = aMapLocation.getLongitude();
                // The address is country, province, city, district and street joined in that order
                // with no separators. The raw AMapLocation is passed too, for any other fields.
                callBack.callBack(country+province+city+district+street, latitude,  longitude,aMapLocation);//将经纬度传进去处理
            } else {
                // Failed fixes are only logged with their code and info. The callback is not
                // called, and updates continue.
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }


    /**
     * Static, so it needs no instance: builds a draggable marker at the coordinates with the small
     * location icon, the description as title and a latitude/longitude snippet.
     */
    public static MarkerOptions getMarkerOption(String desc,double latitude, double longitude){
        MarkerOptions options = new MarkerOptions();//定义图标
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.location_small));
        options.position(new LatLng(latitude,longitude));//定义经纬度
        options.title(desc);//定义描述信息
        options.snippet("纬度:" + latitude + "   经度:" + longitude);
        options.period(300);//字面意思 周期
        options.draggable(true); //是否可拖动
        return options;
    }

    public void setLocationCallBack(ILocationCallBack callBack){
        this.callBack = callBack;
    }

    /**
     * 进入系统相机拍照
     */
    public void cameraMethod(Activity activity, int requestCode,String fileName) {
        // The photo is written to fileName through EXTRA_OUTPUT, and the result comes back to the
        // activity's onActivityResult with requestCode. Any failure here, such as no app handling
        // the intent, is printed and nothing starts.
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            //指定调用相机拍照后的照片存储的路径
            Uri imageUri = Uri.fromFile(new File(fileName));
            // Pins the intent to the detected camera package, or to com.android.camera when none
            // is found, only if that package has a launch intent. Otherwise, or on any error in
            // this block, the system resolves the capture intent itself.
            try{
                String mCameraPackageName = getCameraPhoneAppInfos(activity);
                if(mCameraPackageName == null){
                    mCameraPackageName = "com.android.camera";
                }
                Intent launchIntent = activity.getPackageManager()
                        .getLaunchIntentForPackage(mCameraPackageName);
                if (launchIntent != null) {
                    intent.setPackage(mCameraPackageName);
                }
            }catch(Exception e){
                e.printStackTrace();
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the package of an installed app whose label contains a camera keyword, or null. The
     * scan stops at the first matching system app; otherwise the last match wins. Example: a user
     * camera app listed before the system camera gives the system one, while only user matches
     * gives the last in list order. A package whose label fails to load is skipped.
     */
    public String getCameraPhoneAppInfos(Activity activity) {
        try {
            String cameraPkgName = null;
            List<PackageInfo> packages = activity.getPackageManager()
                    .getInstalledPackages(0);
            for (int i = 0; i < packages.size(); i++) {
                try {
                    PackageInfo packageInfo = packages.get(i);
                    String appName = packageInfo.applicationInfo.loadLabel(
                            activity.getPackageManager()).toString();
                    if (appName.matches(".*(相机|照相机|照相|拍照|摄像|Camera|camera).*")) {
                        // 相机应用
                        cameraPkgName = packageInfo.packageName;
                        if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                            // 系统相机
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (cameraPkgName != null) {
                return cameraPkgName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //Xml转Bitmap
    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED specs let the view take its own preferred size. It is then laid out at the
        // origin at that size before its drawing cache is built and returned.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

}
