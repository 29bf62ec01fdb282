/*
 * Lets the user pick a province, then a city, then a district from three lists, and hands the
 * chosen names and district id back to the caller. onCreate builds the lists and then loads
 * provinces. Tapping a province loads its cities, and tapping a city loads its districts, each
 * through HttpUtils with the NetworkScheduler composer. The chosen names and ids live in activity
 * fields that the click handlers and network callbacks share. Tapping the top-bar more text packs
 * those fields into an Intent and finishes.
 */
package com.zenvotia.supplier.activity.mine

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenvotia.supplier.adapter.mine.AddrProvinceAdapter
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.bean.mine.ProvinceCityDistrictBean
import com.zenvotia.supplier.databinding.ActivityAddrSelectorBinding
import com.zenvotia.supplier.http.BaseObserver
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.http.NetworkScheduler
import com.zenvotia.supplier.utils.Toasty
import com.youth.banner.util.LogUtils

class AddrCitySelectorActivity : BaseActivity<ActivityAddrSelectorBinding>() {

    /**
     * The caller must match this result code to read the province, city, district and districtId
     * extras.
     */
    private val RESULT_CODE = 102

    override fun getViewBinding(): ActivityAddrSelectorBinding {
        return ActivityAddrSelectorBinding.inflate(layoutInflater)
    }

    /**
     * All three lists use AddrProvinceAdapter and differ only in the third constructor argument,
     * 1, 2 or 3.
     */
    var addrProvinceAdapter: AddrProvinceAdapter? = null
    var addrCityAdapter: AddrProvinceAdapter? = null
    var addrDistrictAdapter: AddrProvinceAdapter? = null

    /**
     * Each list goes to its adapter at construction and is later refilled in place with clear and
     * addAll, never reassigned.
     */
    private var beans_province: MutableList<ProvinceCityDistrictBean>? = ArrayList()
    private var beans_city: MutableList<ProvinceCityDistrictBean>? = ArrayList()
    private var beans_district: MutableList<ProvinceCityDistrictBean>? = ArrayList()

    /**
     * These start empty, so finishing before any load or tap returns empty strings.
     */
    private var StrProvince = ""
    private var StrCity = ""
    private var StrDistrict = ""
    private var districtId = ""

    /**
     * Each click overwrites these ids before the matching request is sent.
     */
    var province_id = "0"
    var city_id = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run before initData, because the province callback uses
        // addrProvinceAdapter.
        initView()
        initEvent()
        initData()
    }

    private fun initView() {
        setMoreText("确定")

        val info_manager_province = LinearLayoutManager(this)
        info_manager_province.orientation = LinearLayoutManager.VERTICAL
        binding.addrRecyelerviewProvince.layoutManager = info_manager_province
        addrProvinceAdapter = AddrProvinceAdapter(beans_province, this, 1)
        binding.addrRecyelerviewProvince.adapter = addrProvinceAdapter
        // The index passed in selects the row in beans_province. setIndex marks that row, then
        // getCity reloads the city level for province_id.
        addrProvinceAdapter!!.setOnItemClickListener {
            StrProvince = beans_province!![it].province_name.toString()
            addrProvinceAdapter!!.setIndex(it)
            province_id = beans_province!![it].province_id
            getCity()
        }

        val info_manager_city = LinearLayoutManager(this)
        info_manager_city.orientation = LinearLayoutManager.VERTICAL
        binding.addrRecyelerviewCity.layoutManager = info_manager_city
        addrCityAdapter = AddrProvinceAdapter(beans_city, this, 2)
        binding.addrRecyelerviewCity.adapter = addrCityAdapter
        addrCityAdapter!!.setOnItemClickListener {
            StrCity = beans_city!![it].city_name.toString()
            addrCityAdapter!!.setIndex(it)
            // city_id must be set before getDistrict, which sends it as the request parameter.
            city_id = beans_city!![it].city_id.toString()

            getDistrict()
        }


        val info_manager_district = LinearLayoutManager(this)
        info_manager_district.orientation = LinearLayoutManager.VERTICAL
        binding.addrRecyelerviewDistrict.layoutManager = info_manager_district
        addrDistrictAdapter = AddrProvinceAdapter(beans_district, this, 3)
        binding.addrRecyelerviewDistrict.adapter = addrDistrictAdapter
        // The district is the last level, so a tap only records the choice.
        addrDistrictAdapter!!.setOnItemClickListener {
            StrDistrict = beans_district!![it].district_name.toString()
            districtId = beans_district!![it].district_id.toString()
            addrDistrictAdapter!!.setIndex(it)
        }
    }

    private fun initData() {

        province()

    }

    /**
     * Returns whatever the fields hold now, including defaults from the first row of the last
     * load. For example, picking a province and a city without tapping a district returns the
     * first district's name and id.
     */
    override fun moretextListener() {
        super.moretextListener()
        val intent = Intent()
            .putExtra("province", StrProvince)
            .putExtra("city", StrCity)
            .putExtra("district", StrDistrict)
            .putExtra("districtId", districtId)
        setResult(
            RESULT_CODE,
            intent
        )
        finish()
    }

    /**
     * 省
     */
    private fun province() {
        HttpUtils.getInstance().getProvince()
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<List<ProvinceCityDistrictBean>>() {
                public override fun onSuccess(bean: List<ProvinceCityDistrictBean>?, msg: String) {
                    LogUtils.e(msg)
                    // Results are appended; province() runs once, from initData. A null list from
                    // the server throws at bean!!.
                    beans_province!!.addAll(bean!!)
                    if (beans_province != null && beans_province!!.size > 0) {
                        // The first province becomes the default name, although no row is marked
                        // until the user taps one.
                        StrProvince = beans_province!![0].province_name.toString()
                        binding.addrRecyelerviewCity.visibility = View.VISIBLE
                    } else {
                        binding.addrRecyelerviewCity.visibility = View.GONE
                    }
                    addrProvinceAdapter!!.notifyDataSetChanged()
                }

                public override fun onFailure(errCode: Any, msg: String) {
                    Toasty.normal(this@AddrCitySelectorActivity, msg).show()
                }
            })

    }

    /**
     * 市
     */
    private fun getCity() {
        // Empties the city and district levels and the district choice before the request, so an
        // earlier district is not returned for the new province.
        beans_city!!.clear()
        addrCityAdapter!!.setIndex(-1)
        beans_district!!.clear()
        StrDistrict = ""
        districtId = ""
        addrDistrictAdapter!!.setIndex(-1)
        HttpUtils.getInstance().getCity(province_id)
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<List<ProvinceCityDistrictBean>>() {

                public override fun onSuccess(bean: List<ProvinceCityDistrictBean>?, msg: String) {
                    // Clearing again on success means that when two requests overlap, the last
                    // response to arrive replaces the list instead of doubling it.
                    beans_city!!.clear()
                    beans_city!!.addAll(bean!!)
                    if (beans_city != null && beans_city!!.size > 0) {
                        // With cities A and B returned, StrCity becomes A until the user taps
                        // another row.
                        StrCity = beans_city!![0]?.city_name.toString()
                        // 选省后默认选市
                    }
                    addrCityAdapter!!.notifyDataSetChanged()
                }

                public override fun onFailure(errCode: Any, msg: String) {
                    Toasty.normal(this@AddrCitySelectorActivity, msg).show()
                }
            })

    }

    /**
     * 区
     */
    private fun getDistrict() {
        // Same reset as in getCity, but only for the district level.
        beans_district!!.clear()
        StrDistrict = ""
        districtId = ""
        addrDistrictAdapter!!.setIndex(-1)
        HttpUtils.getInstance().getDistrict(city_id)
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<List<ProvinceCityDistrictBean>>() {

                public override fun onSuccess(bean: List<ProvinceCityDistrictBean>?, msg: String) {
                    beans_district?.clear()
                    beans_district?.addAll(bean!!)
                    // On an empty result the district list is hidden, and StrDistrict and
                    // districtId stay empty from the reset above.
                    if (beans_district != null && beans_district!!.size > 0) {
                        StrDistrict = beans_district!![0].district_name.toString()
                        districtId = beans_district!![0].district_id.toString()
                        addrDistrictAdapter?.notifyDataSetChanged()
                        binding.addrRecyelerviewDistrict.visibility = View.VISIBLE
                    } else {
                        binding.addrRecyelerviewDistrict.visibility = View.GONE
                    }

                }

                // The server message is shown as a toast, and the lists stay as cleared before the
                // request.
                public override fun onFailure(errCode: Any, msg: String) {
                    Toasty.normal(this@AddrCitySelectorActivity, msg).show()
                }
            })
    }

    private fun initEvent() {

    }

    override fun setTitleText(): String {
        return "选择城市"
    }
}
