/*
 * Shows a single marker on an AMap 2D map at coordinates passed as float extras, and forwards the
 * activity's lifecycle calls to the MapView.
 */
package com.welvitro.qingkegongyu.activities;

import android.content.Intent;
import android.os.Bundle;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.welvitro.qingkegongyu.BaseActivity;
import com.welvitro.qingkegongyu.R;

public class MapActivity extends BaseActivity {
    public static final String EXTRA_LONGITUDE = "longitude";
    public static final String EXTRA_LATITUDE = "latitude";


    MapView mapView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        mapView = (MapView) findViewById(R.id.map);
        // MapView.onCreate receives the saved state before the map is read from the view.
        mapView.onCreate(savedInstanceState);
        AMap aMap = mapView.getMap();

        Intent intent = getIntent();
        // Missing extras leave both values at 0, which places the marker at latitude 0, longitude
        // 0.
        float longitude = 0;
        float latitude=0;
        if (intent != null) {
            longitude = intent.getFloatExtra(EXTRA_LONGITUDE,0);
            latitude = intent.getFloatExtra(EXTRA_LATITUDE,0);


        }

        // LatLng takes latitude first, then longitude.
        LatLng latLng = new LatLng(latitude,longitude);
        aMap.addMarker(new MarkerOptions().position(latLng));
            // The camera is centred on the marker at zoom 18, tilted 30 degrees, with bearing 0.
            CameraPosition cameraPosition =
                    new CameraPosition(new LatLng(latitude, longitude), 18, 30, 0);
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume ()，实现地图生命周期管理
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause ()，实现地图生命周期管理
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        if (mapView != null) {
            mapView.onDestroy();
        }
        // Drops the activity's reference to the destroyed view.
        mapView = null;

    }



}
