/*
 * Picker data for one region: a named entry with a list of cities, each city having a name and a
 * list of area names.
 */
package com.obmelio.jiuzhounongji.util;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class JsonBean implements IPickerViewData {

    private String Name;
    private List<CityListBean> CityList;

    public List<CityListBean> getCityList() {
        return CityList;
    }

    /**
     * The picker shows only this entry's Name.
     */
    @Override
    public String getPickerViewText() {
        return Name;
    }

    public static class CityListBean {

        private String Name;
        private List<String> Area;

        public String getName() {
            return Name;
        }

        public List<String> getArea() {
            return Area;
        }
    }
}
