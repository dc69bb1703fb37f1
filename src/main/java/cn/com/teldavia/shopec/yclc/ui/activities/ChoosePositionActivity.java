/*
 * Lets the user pick a place on an AMap map and returns the chosen PoiItem to the caller. A
 * one-shot device fix and the end of every camera move both set selLatlng and start an
 * asynchronous reverse geocode within 200 metres. onRegeocodeSearched then replaces dataList with
 * the returned points of interest and refreshes the list below the map. Tapping a row finishes
 * with that item under "data", and an OK result from the search screen is passed straight back
 * instead. The current city name lives in MyApplication.nowCityName and is shown in tvRegion, and
 * the MapView must be handed each lifecycle call.
 */
package cn.com.teldavia.shopec.yclc.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.com.teldavia.shopec.yclc.R;
import cn.com.teldavia.shopec.yclc.adapter.PoiAdapter;
import cn.com.teldavia.shopec.yclc.app.MyApplication;
import cn.com.teldavia.shopec.yclc.presenter.base.BasePresenter;
import cn.com.teldavia.shopec.yclc.ui.activities.base.BaseActivity;
import cn.com.teldavia.shopec.yclc.view.base.BaseView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：地址选择
 */
public class ChoosePositionActivity extends BaseActivity<BasePresenter> implements BaseView, LocationSource, AMapLocationListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener, BaseQuickAdapter.OnRecyclerViewItemClickListener{
    @Bind(R.id.tv_region)
    TextView tvRegion;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.mapview)
    MapView mMapView;
    @Bind(R.id.iv_reset)
    ImageView ivReset;
    @Bind(R.id.rv_positions)
    RecyclerView recyclerview;
    /**
     * Fetched from mMapView the first time initMap runs and reused after that.
     */
    private AMap aMap;
    /**
     * Centre of the most recent reverse geocode, taken from either the location fix or the camera
     * target.
     */
    private LatLng selLatlng;

    private MyLocationStyle myLocationStyle;

    /**
     * The map's callback for drawing the location dot, held only between activate and deactivate;
     * while it is null, incoming fixes are ignored.
     */
    LocationSource.OnLocationChangedListener mListeners;
    /**
     * Created lazily in activate and destroyed and nulled in deactivate, so the next activate
     * builds a new client.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    private GeocodeSearch geocoderSearch;
    private PoiAdapter adapter;
    /**
     * The adapter is built over this list, so results are written into it in place with clear and
     * addAll, followed by notifyDataSetChanged.
     */
    private List<PoiItem> dataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chooseposition;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs its own onCreate with the saved bundle to restore map state; the same
        // bundle is filled in onSaveInstanceState.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        setPageTitle("地址选择");
        //初始化地理编码
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);

        adapter = new PoiAdapter(R.layout.item_poi, dataList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {});
        adapter.setOnRecyclerViewItemClickListener(this);
        recyclerview.setAdapter(adapter);

        // initMap runs last because callbacks it sets going, the location fix and camera moves,
        // call geocoderSearch and, through onRegeocodeSearched, the adapter.
        initMap();
    }

    private void initMap() {
        // The null check keeps the map instance if initMap is ever called again.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        aMap.setLocationSource(this);
        myLocationStyle = new MyLocationStyle();
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true); // 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        myLocationStyle.showMyLocation(true);

        // With this listener, every finished pan or zoom re-centres the list of nearby places on
        // the new map centre.
        aMap.setOnCameraChangeListener(this);

        aMap.getUiSettings().setZoomControlsEnabled(false);

        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // Rotation and tilt are turned off, so only panning and zooming change the camera.
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);

        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
    }

    /**
     * Shared handler for tv_region and tv_content, attached through the view binder; any other id
     * falls through the switch and is ignored.
     */
    @OnClick({R.id.tv_region, R.id.tv_content})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_region:
                List<HotCity> hotCities = new ArrayList<>();
                hotCities.add(new HotCity("北京", "北京", "101010100"));
                hotCities.add(new HotCity("上海", "上海", "101020100"));
                hotCities.add(new HotCity("广州", "广东", "101280101"));
                hotCities.add(new HotCity("深圳", "广东", "101280601"));
                hotCities.add(new HotCity("杭州", "浙江", "101210101"));
                // The picker marks the stored city name as the located city, using it for both
                // name fields with an empty code, and offers the five fixed hot cities.
                CityPicker.from(this) //activity或者fragment
                        .enableAnimation(true)    //启用动画效果
                        .setLocatedCity(new LocatedCity(MyApplication.nowCityName, MyApplication.nowCityName, ""))  //APP自身已定位的城市
                        .setHotCities(hotCities)    //指定热门城市
                        .setOnPickListener(new OnPickListener() {
                            @Override
                            public void onPick(int position, City data) {
                                // Picking a city only changes the app-wide name and the label; the
                                // map and the list stay as they are, and cancel or locate do
                                // nothing.
                                MyApplication.nowCityName = data.getName();
                                tvRegion.setText(MyApplication.nowCityName);
                            }

                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onLocate() {
                            }
                        })
                        .show();


                break;
            case R.id.tv_content:
                // Request code 1001 is the one onActivityResult checks for before passing a result
                // through.
                startActivityForResult(new Intent(this, SearchPoiActivity.class), 1001);
                break;
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Called when a camera move ends, including a drag by the user, so the list follows the centre
     * the user settles on.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LatLng target = cameraPosition.target;
        Log.e("test", "onCameraChangeFinish latitude==>" + target.latitude);
        Log.e("test", "onCameraChangeFinish longitude==>" + target.longitude);

        selLatlng = cameraPosition.target;

        // 200 is the search radius around the point, and GeocodeSearch.AMAP states that the point
        // is in AMap's coordinate system, the same one the camera target uses.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(selLatlng.latitude, selLatlng.longitude), 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }

    /**
     * Called by the map when its location layer is enabled. The client is built only once, so a
     * repeat call while a client exists just swaps the listener.
     */
    @Override
    public void activate(OnLocationChangedListener mOnLocationChangedListener) {
        mListeners = mOnLocationChangedListener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(getApplicationContext());
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mLocationOption.setOnceLocation(true);
            mlocationClient.setLocationOption(mLocationOption);
            // Stopping before starting resets any request already in progress, so a fresh fix is
            // requested.
            mlocationClient.stopLocation();
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Clearing the listener first makes any late fix fail the null check in onLocationChanged.
        mListeners = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation loc) {
        if (mListeners != null && loc != null) {
            // AMap reports success with error code 0; any other code shows a toast with the code
            // and the SDK's error text.
            if (loc != null && loc.getErrorCode() == 0) {
                mListeners.onLocationChanged(loc);// 显示系统小蓝点

                selLatlng = new LatLng(loc.getLatitude(), loc.getLongitude());

                // A successful fix overwrites the app-wide city, replacing a city picked earlier
                // in the picker.
                MyApplication.nowCityName = loc.getCity();
                tvRegion.setText(MyApplication.nowCityName);

                // This is the same query as after a camera move, so the list fills from the device
                // position before the user touches the map.
                RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(selLatlng.latitude, selLatlng.longitude), 200, GeocodeSearch.AMAP);
                geocoderSearch.getFromLocationAsyn(query);

            } else {
                String errText = "定位失败," + loc.getErrorCode() + ": " + loc.getErrorInfo();
                showToast(errText);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mMapView) {
            mMapView.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // The label is refreshed on every resume so that a city changed elsewhere in the app is
        // shown here.
        tvRegion.setText(MyApplication.nowCityName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // rCode is not checked; a null result leaves the current list as it is.
        if (result == null) {
            return;
        }
        List<PoiItem> pois = result.getRegeocodeAddress().getPois();
        // The list is cleared before the new items are checked, so an empty answer empties the
        // list and also shows a toast.
        dataList.clear();
        if (pois == null || pois.isEmpty()) {
            showToast("暂无数据~");
        } else {
            dataList.addAll(pois);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from request 1001 is forwarded unchanged as this screen's result; a
        // cancelled search leaves this screen open.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        // position indexes dataList, the same list the adapter shows.
        PoiItem poiItem = dataList.get(position);
        // The starting intent is reused as the result, so its extras go back to the caller
        // together with "data".
        Intent data = getIntent();
        data.putExtra("data", poiItem);
        setResult(RESULT_OK, data);
        finish();
    }
}
