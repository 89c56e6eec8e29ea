/*
 * Shows live weather for the device's district, a service list fetched from the network in a
 * RecyclerView, and opens services as web pages. When the view is created it checks location
 * permission, starts locating and requests service data. Each time the fragment becomes visible
 * again it repeats the location and service requests. A location callback stops the locator,
 * retries for up to three callbacks and passes a district name to the AMap weather search. The
 * live weather result fills the weather views and stamps lastWeatherTime, which stops new locating
 * for an hour. Clicks from adapters, child fragments and EventBus events all go through toH5, and
 * some of these paths also record the service in a recently used list kept as JSON in shared
 * preferences.
 */
package com.tornerex.bazhou.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.SharedPreferencesUtil;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.application.Cache;
import com.tornerex.bazhou.application.Constances;
import com.tornerex.bazhou.base.BaseFragment;
import com.tornerex.bazhou.beans.ServiceBean;
import com.tornerex.bazhou.beans.ServiceDataBean;
import com.tornerex.bazhou.beans.ServiceVo;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.activities.H5NormalActivity;
import com.tornerex.bazhou.ui.activities.LoginActivity;
import com.tornerex.bazhou.ui.activities.NewH5Activity;
import com.tornerex.bazhou.ui.adapter.NewServiceAdapter;
import com.tornerex.bazhou.ui.adapter.ServicePagerAdapter;
import com.tornerex.bazhou.ui.adapter.ServiceRecentlyUsedServiceAdapter;
import com.tornerex.bazhou.ui.entity.DiWeiEntity;
import com.tornerex.bazhou.ui.util.RBaseItemDecoration;
import com.tornerex.bazhou.utils.GaoDeLocationUtil;
import com.tornerex.bazhou.utils.UserManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class NewServiceFragment extends BaseFragment implements OnTabSelectListener, WeatherSearch.OnWeatherSearchListener, GaoDeLocationUtil.LocationChangeListener, ServiceRecentlyUsedServiceAdapter.OnServiceItemClickListener, ServiceColumnFragment.OnServiceUsedListener {

    /**
     * Preferences key under which the recently used list is stored as a Gson JSON array.
     */
    private static final String RECENTLY_USED_SERVICE = "recently_used_service";
    private static final int TO_EXCHANGE_CITY = 0x01;
    /**
     * One hour in milliseconds, 1000 * 60 * 60 = 3,600,000. requestLocation starts no new locate
     * while the last weather result with data is younger than this.
     */
    private static final long TIME_LONG = 1000L * 60 * 60;

    /**
     * Request code passed to ActivityCompat.requestPermissions along with the two location
     * permissions.
     */
    private static final int REQUEST_CODE_LOCATE = 0x101;

    /**
     * The weather views below are filled only by onWeatherLiveSearched, and localAddress only by
     * onLocationChange.
     */
    @BindView(R.id.weather_num)
    protected CustomFontTextView weahterTemperature;
    @BindView(R.id.weather)
    protected CustomFontTextView weather;
    @BindView(R.id.wind_direction)
    protected CustomFontTextView windDirection;
    @BindView(R.id.wind_power)
    protected CustomFontTextView windPower;
    @BindView(R.id.humidity_tip)
    protected CustomFontTextView humidityTip;
    @BindView(R.id.humidity)
    protected CustomFontTextView humidity;
    @BindView(R.id.local_address)
    protected CustomFontTextView localAddress;
    @BindView(R.id.recently_used_layout)
    protected LinearLayout recentlyLayout;

    private ServicePagerAdapter pagerAdapter;
    private List<ServiceBean> localServiceList;
    /**
     * Both the query and the search object are rebuilt on every requestWeather call, and the
     * search object holds this fragment as its listener.
     */
    private WeatherSearchQuery mquery = null;
    private WeatherSearch mweathersearch = null;
    /**
     * Time of the last live weather result that carried data. A value of 0 means there has been
     * none yet, so the first requestLocation call always starts locating.
     */
    private long lastWeatherTime = 0;
    /**
     * Location accepted in the current locating round. requestLocation resets it to null when it
     * starts a round, and the final fallback in onLocationChange uses it if it is set.
     */
    private AMapLocation location;
    /**
     * Recently used services, newest last, capped at four by saveRecentlyUsedService. That method
     * does nothing while this list is null.
     */
    private List<ServiceDataBean> recentlyUsedServices;

    private static final int CODE_REQUEST_LOGIN = 0x02;

    @BindView(R.id.common_frg_refreshlayout)
    protected CanRefreshLayout mRefreshLayout;
    @BindView(R.id.can_content_view)
    protected RecyclerView mRecyclerView;
    private NewServiceAdapter mAdapter;

    /**
     * While mPageNo is 0, initData replaces the adapter contents. Any other value makes it append
     * instead.
     */
    private int mPageNo = 0;
    private boolean mIsLoading = false;
    private int mPageAll = 0;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_service, container, false);
        ButterKnife.bind(this, view);
        // Paired with the unregister call in onDestroyView. The subscribers onDiWeiEvent and
        // handlerDoup receive their events on the main thread.
        EventBus.getDefault().register(this);

        // Clears the cache's current channel id while this page is shown. onHiddenChanged does the
        // same when the page becomes visible again.
        Cache.getInstance().setCurrentChannelId("");

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        isCoverStatusColor = false;
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pull-to-refresh and load-more are both off, so the list changes only through
        // requestService results.
        mRefreshLayout.setRefreshEnabled(false);
        mRefreshLayout.setLoadMoreEnabled(false);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        RBaseItemDecoration decoration = new RBaseItemDecoration(LinearLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(decoration);

        // If fine location is already granted, locating starts now. Otherwise the system
        // permission dialog is shown and locating does not start here.
        checkLocationPermission();

        initRecentlyView();
        requestService();


    }

    private void checkLocationPermission() {
        // Only fine location is checked here, although both coarse and fine are requested.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            requestLocation();
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_LOCATE);

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Cache.getInstance().setCurrentChannelId("");
            requestLocation();
            requestService();
        }

    }

    private void initServicePager(List<ServiceBean> services) {
    }

    private void initRecentlyView() {
    }

    private void refreshRecentLyService() {
        recentlyLayout.setVisibility(View.GONE);
    }

    /**
     * Starts a new locating round only if at least TIME_LONG has passed since lastWeatherTime. For
     * example, a result 30 minutes ago gives 1,800,000 < 3,600,000, so nothing happens. Resetting
     * the counter and the stored location gives each round a fresh budget of three callbacks.
     */
    private void requestLocation() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastWeatherTime >= TIME_LONG) {
            requestLocationCount = 0;
            location = null;
            GaoDeLocationUtil.getInstance().registerOnLocatedListener(this);
            GaoDeLocationUtil.getInstance().startLocate(getContext());
        }
    }

    /**
     * Number of location callbacks in the current round, reset by requestLocation.
     */
    private int requestLocationCount = 0;
    @Override
    public void onLocationChange(AMapLocation aMapLocation) {
        // The listener is removed and locating stopped at once, so each start yields a single
        // callback. A retry registers and starts again.
        GaoDeLocationUtil.getInstance().unregisterOnLocatedListener(this);
        GaoDeLocationUtil.getInstance().stopLocate();

        requestLocationCount++;

        String districtName = "";
        // A result counts as valid only when its province is non-empty. The shown address is the
        // city followed by the district, and the weather query uses the district name alone.
        if (aMapLocation != null && !TextUtils.isEmpty(aMapLocation.getProvince())) {
            location = aMapLocation;
            String provinceName = aMapLocation.getCity();
            districtName = aMapLocation.getDistrict();


            String address = provinceName + districtName;
            requestWeather(districtName);
            localAddress.setText(address);
        } else if(requestLocationCount < 3) {
            GaoDeLocationUtil.getInstance().registerOnLocatedListener(this);
            GaoDeLocationUtil.getInstance().startLocate(getContext());

        } else {

            // Fallback path: reuse this round's stored location if there is one, or else show a
            // fixed default district and query the weather for it.
            if (location != null) {
                String provinceName = location.getCity();
                districtName = location.getDistrict();

                String address = provinceName + districtName;
                requestWeather(districtName);
                localAddress.setText(address);
            } else {
                districtName = "巴州县";
                requestWeather(districtName);
                localAddress.setText("四川省巴州县");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDiWeiEvent(DiWeiEntity entity) {
        requestLocation();
    }

    /**
     * Builds a live-weather query for the district and starts an asynchronous search whose result
     * arrives in onWeatherLiveSearched. If the WeatherSearch constructor throws AMapException, no
     * search is made and the weather views keep their previous text.
     */
    private void requestWeather(String districtName) {
        mquery = new WeatherSearchQuery(districtName, WeatherSearchQuery.WEATHER_TYPE_LIVE);//检索参数为城市和天气类型，实时天气为1、天气预报为2
        try {
            mweathersearch = new WeatherSearch(getContext());
        } catch (AMapException e) {
            // the served search SDK refuses a search until the privacy consent reaches it (GaoDeLocationUtil)
            return;
        }
        mweathersearch.setOnWeatherSearchListener(this);
        mweathersearch.setQuery(mquery);
        mweathersearch.searchWeatherAsyn();
    }

    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (weatherLiveResult != null && weatherLiveResult.getLiveResult() != null) {
                lastWeatherTime = System.currentTimeMillis();
                LocalWeatherLive weatherLive = weatherLiveResult.getLiveResult();
                if (TextUtils.isEmpty(weatherLive.getWeather())) {
                    return;
                }
                weather.setText(weatherLive.getWeather());
                weahterTemperature.setText(weatherLive.getTemperature());
                // Suffixes are appended to the raw values: a wind word after the direction, a
                // force-level word after the power, and a percent sign after the humidity.
                windDirection.setText(weatherLive.getWindDirection() + "风");
                windPower.setText(weatherLive.getWindPower() + "级");
                humidityTip.setText("湿度");
                humidity.setText(weatherLive.getHumidity() + "%");
            } else {
                // A missing result and a non-success code both show the same long toast and leave
                // lastWeatherTime unchanged, so the next requestLocation call will locate again.
                Toast.makeText(getContext(), "未获取到天气", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(getContext(), "未获取到天气", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {

    }


    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onTabScrollTo(int position) {

    }



    @Override
    public void onDestroyView() {
        GaoDeLocationUtil.getInstance().unregisterOnLocatedListener(this);
        GaoDeLocationUtil.getInstance().stopLocate();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    @Override
    public void onServiceItemClick(ServiceDataBean serviceBean) {
        toH5(serviceBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerDoup(ServiceDataBean serviceBean) {
        if (serviceBean == null || TextUtils.isEmpty(serviceBean.getCommH5Url())) {
            return;
        }
        toH5(serviceBean);
        saveRecentlyUsedService(serviceBean);
    }

    @Override
    public void onUsedService(ServiceDataBean serviceBean) {
        toH5(serviceBean);
        saveRecentlyUsedService(serviceBean);
    }

    /**
     * A URL equal to Constances.HOST plus a fixed path (compared ignoring case) opens
     * NewH5Activity only for a logged-in user, and the login screen otherwise. Every other URL
     * opens H5NormalActivity. Both pass the title and URL as the ex_title and ex_html extras.
     */
    private void toH5(ServiceDataBean serviceBean) {
        // This page needs a logged-in user
        if (serviceBean.getCommH5Url().equalsIgnoreCase(Constances.HOST + "logo/page.html")) {

            if (UserManager.isLoginS()) {
                Intent intent = new Intent(getContext(), NewH5Activity.class);
                intent.putExtra("ex_title", serviceBean.getCommName());
                intent.putExtra("ex_html", serviceBean.getCommH5Url());
                startActivity(intent);

            } else {
                toLogin();
            }

        } else {
            Intent intent = new Intent(getContext(), H5NormalActivity.class);
            intent.putExtra("ex_title", serviceBean.getCommName());
            intent.putExtra("ex_html", serviceBean.getCommH5Url());
            startActivity(intent);
        }
    }

    /**
     * 更新标签页样式，
     */
    private void refreshColumnTab() {
        // Picks a tab padding from the column count: six or fewer columns use the large dimension,
        // exactly seven the default one, and eight or more the medium one. Zero columns returns
        // early.
        int columnCount = pagerAdapter.getCount();
        if (columnCount == 0) {
            return;
        }

        float left = getResources().getDimension(R.dimen.tab_home_padding_m);
        if (columnCount <= 6) {
            left = getResources().getDimension(R.dimen.tab_home_padding_l);
        } else if (columnCount == 7) {
            left = getResources().getDimension(R.dimen.tab_home_padding);
        }
    }

    /**
     * Started for a result with CODE_REQUEST_LOGIN. onActivityResult in this class only delegates
     * to super.
     */
    protected void toLogin() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivityForResult(intent, CODE_REQUEST_LOGIN);
    }

    private List<ServiceDataBean> getRecentlyUsedService() {
        // The default "0000" marks that nothing has been saved. Both it and an empty string make
        // the method return null rather than an empty list.
        String serviceStr = (String) SharedPreferencesUtil.getParam(getContext(), RECENTLY_USED_SERVICE, "0000");
        if (!TextUtils.isEmpty(serviceStr) && !"0000".equalsIgnoreCase(serviceStr)) {
            Gson gson = new Gson();
            List<ServiceDataBean> items = gson.fromJson(serviceStr, new TypeToken<List<ServiceDataBean>>() {
            }.getType());
            return items;
        }
        return null;
    }

    /**
     * If an entry with the same name (ignoring case) exists, it is removed and the service is
     * appended at the end. Otherwise the service is appended, dropping the oldest entry when four
     * are already held. For example, [A,B,C,D] plus E gives [B,C,D,E], while [A,B,C,D] plus B
     * gives [A,C,D,B] because the removal leaves three entries. The whole list is then written
     * back to preferences.
     */
    private void saveRecentlyUsedService(ServiceDataBean serviceBean) {
        if (recentlyUsedServices == null || serviceBean == null) {
            return;
        }
        for(int i=0;i<recentlyUsedServices.size();i++){
            if(serviceBean.getCommName().equalsIgnoreCase(recentlyUsedServices.get(i).getCommName())){
                recentlyUsedServices.remove(i);
                break;
            }
        }

        // Keep at most four entries, the newest last
        if(recentlyUsedServices.size() >= 4){
            recentlyUsedServices.remove(0);
        }
        recentlyUsedServices.add(serviceBean);
        Gson gson = new Gson();
        String str = gson.toJson(recentlyUsedServices);
        SharedPreferencesUtil.setParam(getContext(), RECENTLY_USED_SERVICE, str);
        // The recently used area is hidden after every save.
        refreshRecentLyService();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void requestService() {
        // The service data request is made under this fragment's owner name with a one-entry
        // parameter map.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("1", "1");
        NetUtils.getNetAdapter()
                .getServiceData(getOwnerName(), params, new AbsNetCallBack<ServiceVo>(ServiceVo.class) {
                    @Override
                    public void onSuc(ServiceVo rBeans) {
                        // On success with a non-null list, stores the list and passes it to
                        // initServicePager and then initData. Errors and the end callback fall
                        // through to the base callback.
                        if (rBeans.getServiceList() != null) {
                            localServiceList = rBeans.getServiceList();
                            initServicePager(localServiceList);
                            initData(rBeans.getServiceList());
                        }
                    }

                    @Override
                    public void onError(Throwable e, String errorMsg, int code) {
                        super.onError(e, errorMsg, code);
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }
                });
    }

    /**
     * Reads the bundled services.json asset line by line into one string, without line separators,
     * and passes it to setItems. The streams are closed in the try block and again in finally. If
     * reading fails, the IOException is printed and setItems is not reached.
     */
    private void getServiceJSON() {
        InputStream servicesStream = null;
        InputStreamReader streamReader = null;
        BufferedReader bufferedReader = null;
        try {
            servicesStream = getActivity().getAssets().open("services.json");
            streamReader = new InputStreamReader(servicesStream);
            bufferedReader = new BufferedReader(streamReader);
            StringBuffer sb = new StringBuffer();
            sb.append(bufferedReader.readLine());
            String line = "";
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            setItems(sb.toString());

            bufferedReader.close();
            streamReader.close();
            servicesStream.close();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
                if (streamReader != null) {
                    streamReader.close();
                }
                if (servicesStream != null) {
                    servicesStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Expects an object whose data.serviceList is an array, and parses each element into a
     * ServiceBean with Gson. Any exception, including a missing key, is swallowed. That leaves
     * localServiceList holding whatever was parsed so far, and the pager and list are not updated.
     */
    private void setItems(String services) {

        try {
            JSONObject jsonObject = new JSONObject(services);
            JSONObject data = jsonObject.getJSONObject("data");
            JSONArray array = data.getJSONArray("serviceList");
            Gson gson = new Gson();
            localServiceList = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                ServiceBean serviceBean = gson.fromJson(array.getString(i), ServiceBean.class);
                localServiceList.add(serviceBean);
            }

            initServicePager(localServiceList);
            initData(localServiceList);
        } catch (Exception e) {

        }
    }

    private void initData(List<ServiceBean> rBeans) {
        // The adapter is created on the first call and attached once. Later calls reuse it.
        if (mAdapter == null) {
            mAdapter = new NewServiceAdapter(getActivity(), null).setItemInternalClick(itemClick);
            mRecyclerView.setAdapter(mAdapter);
        }


        if (mPageNo == 0) {
            mAdapter.setData(rBeans);
        } else {
            mAdapter.addDatas(rBeans);
        }
    }

    /**
     * Item-internal clicks only log the position under the tag svc_debug.
     */
    OnItemInternalClick itemClick = new OnItemInternalClick() {
        @Override
        public void onItemInternalClick(View parent, View view, int position) {
            Log.e("svc_debug","---pos="+position);
        }
    };

}
