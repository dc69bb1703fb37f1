// Replacement for CityPicker (com.zaaach.citypicker), written for this project from its callers.
package com.zaaach.citypicker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * show() opens a dialog listing the located city (when it has a name) and then the hot cities.
 * Picking one calls onPick(position in that list, city) and closes it; backing out calls onCancel.
 */
public class CityPicker {
    private final FragmentActivity activity;
    private LocatedCity locatedCity;
    private List<HotCity> hotCities;
    private OnPickListener listener;

    private CityPicker(FragmentActivity activity) {
        this.activity = activity;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    /** No animation here. */
    public CityPicker enableAnimation(boolean enable) {
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity locatedCity) {
        this.locatedCity = locatedCity;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> hotCities) {
        this.hotCities = hotCities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Lists only the located and hot cities, while the library's picker also shows its full
     * indexed list of cities.
     */
    public void show() {
        final List<City> cities = new ArrayList<>();
        if (locatedCity != null && !TextUtils.isEmpty(locatedCity.getName())) {
            cities.add(locatedCity);
        }
        if (hotCities != null) {
            cities.addAll(hotCities);
        }
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i) == locatedCity ? "当前定位：" + locatedCity.getName() : cities.get(i).getName();
        }
        // Nothing here ever calls onLocate, which the library calls when the user asks to locate
        // again.
        new AlertDialog.Builder(activity)
                .setTitle("选择城市")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onPick(which, cities.get(which));
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .show();
    }
}
