/*
 * An abstract fragment base that hosts an AMap 2D map view, forwards the fragment lifecycle to it,
 * and lets the user pick a point on it. A subclass passes its MapView to onCreate, which stores it
 * and configures the map. It then calls setOnCameraChangeListener, which may start a one-shot
 * location request and installs a tap handler. A location fix or a tap replaces the single marker
 * and animates the camera to zoom 15. A tap also starts a reverse-geocode whose callbacks are
 * empty here, and helpers cover a dial confirmation dialog, square image sizing and image preview.
 */
package com.tornerex.bazhou.ui.fragment.ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.luck.picture.lib.tools.ScreenUtils;
import com.briberen.generalibrary.ui.dialog.BaseDialogFragment;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseFragment;
import com.tornerex.bazhou.beans.ActionBean;
import com.tornerex.bazhou.ui.dialog.ShowDiaFragment;
import com.tornerex.bazhou.ui.utils.GlideUtil;
import com.tornerex.bazhou.utils.GaoDeLocationUtil;

import java.util.List;

import org.xutils.common.util.LogUtil;

public abstract class BaseAdsFragment extends BaseFragment implements AMapLocationListener,GeocodeSearch.OnGeocodeSearchListener {
    protected GeocodeSearch geocoderSearch;
    /**
     * When true, setOnCameraChangeListener skips the location request and onLocationChanged
     * ignores fixes, so a position already chosen is not overwritten by the device location;
     * nothing in this class sets it.
     */
    protected boolean isSetAddress;
    /**
     * The one marker this class puts on the map; addMarker removes it before adding the
     * replacement, so at most one is shown.
     */
    protected Marker marker;
    protected MarkerOptions markerOptions;
    protected AMap aMap = null;
    protected MapView mMapLoc;
    protected int currentPosition = -1;
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Does nothing without a map view; reuses aMap if it was already obtained, otherwise fetches
     * it, which needs MapView.onCreate to have run first.
     */
    protected void initMap() {
        if (mMapLoc == null) {
            return;
        }
        if (aMap == null) {
            aMap = mMapLoc.getMap();
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(6);
        myLocationStyle.interval(2000);
        // Fully transparent stroke and fill hide the accuracy circle drawn around the my-location
        // dot.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);
        // Starts at zoom 10; later fixes and taps zoom in to 15.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(10));
        com.amap.api.maps2d.UiSettings settings = aMap.getUiSettings();
        settings.setZoomControlsEnabled(false);
        settings.setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        settings.setScaleControlsEnabled(true);
        settings.setLogoPosition(0);
    }
    /**
     * Any callback message from the dialog dials the number captured in phone; the message content
     * itself is ignored.
     */
    protected void showDialog(final String phone) {
        showDiaFragment = new ShowDiaFragment();
        showDiaFragment.setCallBack(new BaseDialogFragment.ICallBack() {

            @Override
            public void onCallBackMsg(BaseDialogFragment fragment, Message msg) {
                parseWhat(phone);
            }
        });
        showDiaFragment.setType(4);
        showDiaFragment.show(getActivity().getSupportFragmentManager(), "dia_show_fragment");
    }
    protected void parseWhat(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, for example "tel:12345" for
        // phone "12345"; the user still places the call.
        Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
        try {
            getActivity().startActivity(phoneIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // With no app able to handle the dial intent, the user gets a toast instead of a
            // crash.
            toast(R.string.failed_to_phone);
        }
    }
    /**
     * Subclasses call this with their inflated MapView; storing it first lets the lifecycle
     * overrides below skip work when it is null.
     */
    protected void onCreate(@Nullable Bundle savedInstanceState, MapView mMapLoc) {
        this.mMapLoc = mMapLoc;
        if(mMapLoc == null)
            return;
        mMapLoc.onCreate(savedInstanceState);
        initMap();
    }
    ShowDiaFragment showDiaFragment;
    public void onActionClick(ActionBean actionBean){}
    @Override
    public void onDestroyView() {
        // The map is torn down before super.onDestroyView, while its view still exists.
        if(mMapLoc != null) mMapLoc.onDestroy();
        super.onDestroyView();
    }
    @Override
    public void onResume() {
        super.onResume();
        if(mMapLoc != null) mMapLoc.onResume();
    }
    @Override
    public void onPause() {
        if(mMapLoc != null) mMapLoc.onPause();
        super.onPause();
    }
    @Override
    public void setInitialSavedState(SavedState state) {
        super.setInitialSavedState(state);
        // Writes the map state into the fragment's arguments bundle.
        if(mMapLoc != null) mMapLoc.onSaveInstanceState(getArguments());
    }
    /**
     * Location is requested before the tap listener is set, and the listener is only installed
     * once initMap has produced aMap.
     */
    protected void setOnCameraChangeListener() {
        if(!isSetAddress){
            goLocation();
        }
        if(aMap != null) {
            aMap.setOnMapClickListener(new com.amap.api.maps2d.AMap.OnMapClickListener() {

                @Override
                public void onMapClick(LatLng latLng) {
                    getGeocodeSearch(latLng);
                    setMapCenter(latLng);
                }
            });
        }
    }
    /**
     * 定位
     */
    protected void goLocation() {
        try {
            // Each call builds a new client; onLocationChanged stops and destroys it after the
            // first callback.
            mlocationClient = new com.amap.api.location.AMapLocationClient(getContext());
        } catch (Exception e) {
            // 定位 SDK 在未同意隐私协议时拒绝创建客户端
            LogUtil.e("location client: " + e);
            // Returning here leaves no request running, so no fix arrives and the marker stays
            // unchanged.
            return;
        }
        mLocationOption = new com.amap.api.location.AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(com.amap.api.location.AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(-1000);
        // A single high-accuracy fix is requested rather than continuous updates.
        mLocationOption.setOnceLocation(true);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }
    private void getGeocodeSearch(LatLng latLonPoint) {
        try {
            if(geocoderSearch == null) {
                // Privacy consent is declared before the first GeocodeSearch is built, and the
                // instance is then reused for later taps.
                GaoDeLocationUtil.agreePrivacy(getContext());
                geocoderSearch = new GeocodeSearch(getContext());
            }
            geocoderSearch.setOnGeocodeSearchListener(this);
            LatLonPoint latLng = new LatLonPoint(latLonPoint.latitude,latLonPoint.longitude);
            // Looks up addresses within 200 metres of the tapped point; results arrive
            // asynchronously in onRegeocodeSearched.
            RegeocodeQuery query = new RegeocodeQuery(latLng,200,"autonavi");
            geocoderSearch.getFromLocationAsyn(query);
        } catch (AMapException e) {
            // 搜索 SDK 在未同意隐私协议时拒绝创建
            LogUtil.e("geocode search: " + e);
        }
        // Placed after the try block so the marker moves even when the search could not be
        // created.
        addMarker(latLonPoint);
    }
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {}
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int i) {}
    /**
     * Requires aMap to be non-null, i.e. initMap has run; one MarkerOptions is reused and
     * repositioned for every marker.
     */
    protected void addMarker(LatLng latLng){
        if(markerOptions == null){
            markerOptions = new MarkerOptions().position(latLng);
        }
        markerOptions.position(latLng);
        if(marker != null)marker.remove();
        marker = aMap.addMarker(markerOptions);
    }
    @Override
    public void onLocationChanged(com.amap.api.location.AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // An error code of 0 marks a successful fix; any other code is only logged.
            if (aMapLocation.getErrorCode() == 0) {
                if(!isSetAddress) {
                    addMarker(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                    setLocationAddress(aMapLocation);
                    setMapCenter(aMapLocation);
                }
            } else {
                //定位失败

                LogUtil.e("location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
        // Runs whatever the outcome, so the client is released after a single callback, then the
        // stopLocation hook lets subclasses react.
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        stopLocation();
    }
    /**
     * Hooks for subclasses; setLocationAddress receives only successful fixes made while
     * isSetAddress is false.
     */
    protected void setLocationAddress(com.amap.api.location.AMapLocation aMapLocation){}
    protected void stopLocation(){}
    /**
     * 将地图移动到定位点
     * @param amapLocation
     */
    private void setMapCenter(com.amap.api.location.AMapLocation amapLocation) {
        if(aMap != null){
            // Centres on the fix at zoom 15 with no tilt or rotation, animated over 300 ms.
            aMap.animateCamera(com.amap.api.maps2d.CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude())
                    , 15f, 0, 0)), 300, null);
        }
    }
    protected void setMapCenter(LatLng latLng) {
        if(aMap != null){
            aMap.animateCamera(com.amap.api.maps2d.CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15f, 0, 0)), 300, null);
        }
    }
    protected void setCoverImg(ImageView imageView) {
        // Fits three squares across the screen after 70 dp of margins: on a 1080 px wide screen at
        // density 3, 70 dp is 210 px, giving (1080 - 210) / 3 = 290 px per side.
        int screenWidthMd = (ScreenUtils.getScreenWidth(getActivity())- ScreenUtils.dip2px(getActivity(),70))/3;
        // The view must already have layout params, since they are modified in place.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = screenWidthMd;
        layoutParams.height = screenWidthMd;
        imageView.setLayoutParams(layoutParams);
    }
    protected void lookImg(String url){
        // Both preview helpers hand the current activity and the URL or URLs to GlideUtil.
        GlideUtil.lookImg(getActivity(),url);
    }
    protected void lookImgs(List<String> urls){
        GlideUtil.lookImgs(getActivity(),urls);
    }
}
