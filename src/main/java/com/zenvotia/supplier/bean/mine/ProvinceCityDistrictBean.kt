/*
 * Holds one location row running from province down to village, with longitude, latitude and text
 * fields. Every property is a var, so a copy can be changed in place after it is built.
 */
package com.zenvotia.supplier.bean.mine

data class ProvinceCityDistrictBean(
    var id: Int,
    var province_id: String,
    var province_name: String,
    var city_id: String,
    var city_name: String,
    var district_id: String,
    var district_name: String,
    var town_id: String,
    var town_name: String,
    var village_id: String,
    var village_name: String,
    var lng: Double,
    var lat: Double,
    var zimu: String,
    var pinyin: String,
    var status: String
)
