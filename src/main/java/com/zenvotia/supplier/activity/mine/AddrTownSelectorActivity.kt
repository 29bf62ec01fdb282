/*
 * Lets the user pick a town and then a village within the district whose id arrives as the
 * "districtId" intent extra, and hands the choice back to the caller. initView binds two vertical
 * lists, each backed by a mutable list that the activity owns and shares with an
 * AddrProvinceAdapter, and initData then loads the towns through HttpUtils. Tapping a town records
 * its name and id and fetches that town's villages, and tapping a village records its name and id.
 * The confirm action sends these values back in a result intent and closes the screen, even when
 * nothing was picked, in which case the extras are empty strings.
 */
package com.zenvotia.supplier.activity.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvotia.supplier.adapter.mine.AddrProvinceAdapter
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.bean.mine.ProvinceCityDistrictBean
import com.zenvotia.supplier.databinding.ActivityAddrTownSelectorBinding
import com.zenvotia.supplier.http.BaseObserver
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.http.NetworkScheduler
import com.zenvotia.supplier.utils.Toasty

class AddrTownSelectorActivity : BaseActivity<ActivityAddrTownSelectorBinding>() {

    /**
     * The caller must check for this code to read the town, village and villageId extras.
     */
    private val RESULT_CODE = 103

    /**
     * The adapters hold these same list objects, so the code fills them in place and then notifies
     * the adapter rather than assigning new lists.
     */
    var beans_town: MutableList<ProvinceCityDistrictBean> = ArrayList()
    var beans_village: MutableList<ProvinceCityDistrictBean> = ArrayList()
    var adapter_town: AddrProvinceAdapter? = null
    var adapter_village: AddrProvinceAdapter? = null

    /**
     * These are empty until a row is tapped, and getVillage clears the village values whenever a
     * new town is chosen.
     */
    private var StrTown = ""
    private var StrVillage = ""

    /**
     * This is nullable because getStringExtra returns null when the extra is missing, and getTowns
     * asserts it with !!.
     */
    private var district_id: String? = ""
    private var town_id = ""
    private var village_id = ""

    override fun getViewBinding(): ActivityAddrTownSelectorBinding {
        return ActivityAddrTownSelectorBinding.inflate(layoutInflater)
    }

    override fun moretextListener() {
        super.moretextListener()
        // The town id is kept only for the village request and is not returned to the caller.
        setResult(
            RESULT_CODE, Intent()
                .putExtra("town", StrTown)
                .putExtra("village", StrVillage)
                .putExtra("villageId",village_id)
        )
        finish()
    }

    override fun setTitleText(): String {
        return "选择地址"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initEvent()
        initData()
    }

    private fun initView() {
        setMoreText("确定")
        // This must be read before initData calls getTowns, which is why onCreate runs initView
        // before initData.
        district_id = intent.getStringExtra("districtId")

        /***
         *     此代码注入为镇级
         */
        val townLayoutManager = LinearLayoutManager(this)
        townLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.addrRecyelerviewTown.layoutManager = townLayoutManager

        adapter_town = AddrProvinceAdapter(beans_town, this, 4)
        binding.addrRecyelerviewTown.adapter = adapter_town
        // Tapping the same town again still refetches its villages and clears the village choice.
        adapter_town!!.setOnItemClickListener {
            StrTown = beans_town[it].town_name
            adapter_town!!.setIndex(it)
            town_id = beans_town[it].town_id
            getVillage()
        }

        /***
         *     此代码注入为村级
         */
        val villageLayoutManager = LinearLayoutManager(this)
        villageLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.addrRecyelerviewVillage.layoutManager = villageLayoutManager

        adapter_village = AddrProvinceAdapter(beans_village, this, 5)
        binding.addrRecyelerviewVillage.adapter = adapter_village
        adapter_village!!.setOnItemClickListener {
            StrVillage = beans_village[it].village_name.toString()
            village_id = beans_village[it].village_id.toString()
            adapter_village!!.setIndex(it)
        }
    }

    private fun initData() {
        getTowns()
    }

    private fun getTowns() {
        HttpUtils.getInstance()
            .getTown(district_id!!)
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<List<ProvinceCityDistrictBean>>() {

                override fun onSuccess(
                    bean: List<ProvinceCityDistrictBean>?,
                    msg: String
                ) {
                    // A null payload leaves the list untouched, and towns are appended rather than
                    // replaced.
                    if (bean != null) {
                        beans_town.addAll(bean)
                        adapter_town?.notifyDataSetChanged()
                    }
                }

                override fun onFailure(errCode: Any, msg: String) {
                    Toasty.normal(this@AddrTownSelectorActivity, msg).show()
                }
            })
    }

    // Reloads the village list for the currently selected town; hides the list when empty
    private fun getVillage() {
        // The village choice is reset before the request, so confirming while the request is still
        // loading returns no village.
        beans_village.clear()
        StrVillage = ""
        village_id = ""
        adapter_village!!.setIndex(-1)
        HttpUtils.getInstance()
            .getVillage(town_id)
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<List<ProvinceCityDistrictBean>>() {

                override fun onSuccess(
                    bean: List<ProvinceCityDistrictBean>?,
                    msg: String
                ) {
                    if (bean != null) {
                        // The list is cleared again because two quick town taps give two
                        // responses, and each one replaces the list, so the last response to
                        // arrive wins.
                        beans_village.clear()
                        beans_village.addAll(bean)
                        // An empty result hides the village list instead of refreshing it.
                        if (beans_village.size > 0) {
                            adapter_village!!.notifyDataSetChanged()
                            binding.addrRecyelerviewVillage.visibility = View.VISIBLE
                        } else {
                            binding.addrRecyelerviewVillage.visibility = View.GONE
                        }
                    }
                }

                // On failure the message is shown, and the village list and choice stay as
                // getVillage reset them.
                override fun onFailure(errCode: Any, msg: String) {
                    Toasty.normal(this@AddrTownSelectorActivity, msg).show()
                }
            })
    }

    private fun initEvent() {}
}
