/*
 * Lets the user pick a two-level category and returns it to the caller. Top-level categories are
 * fetched from the network into a left list, and the first one is preselected. The children of the
 * selected category fill a three-column grid on the right. `pos` holds the selected left index and
 * is shared by the left-click handler, the load-more step and the result builder. Tapping a child
 * sets the result with the child's name and id plus the parent's id, then finishes.
 */
package com.zenvotia.supplier.activity.commodity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvotia.supplier.adapter.commodity.LeftCommodityAdapter
import com.zenvotia.supplier.adapter.commodity.RightCommodityAdapter
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.bean.commodity.CategorySelectBean
import com.zenvotia.supplier.databinding.ActivityCategorySelectBinding
import com.zenvotia.supplier.http.BaseObserver
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.http.NetworkScheduler
import com.zenvotia.supplier.utils.Toasty

class CategorySelectActivity : BaseActivity<ActivityCategorySelectBinding>() {
    val RESTULT_CODE = 1
    /**
     * Index into listsLeft of the selected top-level category. It is read when a child is picked,
     * so first_categoryId always matches the highlighted left item.
     */
    var pos = 0
    var listsLeft: MutableList<CategorySelectBean> = ArrayList()
    private val adapter_left: LeftCommodityAdapter by lazy {
        LeftCommodityAdapter(listsLeft, this)
    }
    /**
     * initright clears and refills this list rather than replacing it, because adapter_right was
     * built from this list.
     */
    var listsRight: ArrayList<CategorySelectBean.SonDTO> = ArrayList()
    private val adapter_right: RightCommodityAdapter by lazy {
        RightCommodityAdapter(listsRight, this)
    }

    override fun getViewBinding(): ActivityCategorySelectBinding {
        return ActivityCategorySelectBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initOnClick()
        initEvent()
        initData()

    }

    private fun initView() {
        binding.categorySelectLeft.layoutManager = LinearLayoutManager(this)
        binding.categorySelectLeft.adapter = adapter_left
        // Every check flag is cleared before the tapped one is set, so only one left item is
        // highlighted. pos is updated before initright so the grid and the later result refer to
        // the same category.
        adapter_left.mOnItemClicked = { view, pos ->
            (0 until listsLeft.size).forEach {
                listsLeft[it].check = false
            }
            this@CategorySelectActivity.pos = pos
            listsLeft[pos].check = true
            adapter_left.notifyDataSetChanged()
            initright(pos)
        }
        // Refresh and auto load-more are both off, so the load-more listener runs only on an
        // explicit pull at the bottom of the grid.
        binding.categorySelectRefersh.setEnableRefresh(false)
        binding.categorySelectRefersh.setEnableAutoLoadMore(false)
        // Loading more moves on to the next top-level category
        binding.categorySelectRefersh.setOnLoadMoreListener {
            GotoNext()
        }
        binding.categorySelectRight.layoutManager = GridLayoutManager(this, 3)
        binding.categorySelectRight.adapter = adapter_right
        // The child fields use this lambda's pos, while the parent id uses the activity's pos. For
        // example, with left index 2 selected and the first grid cell tapped, first_categoryId =
        // listsLeft[2].id and categoryId = listsRight[0].id.
        adapter_right.onItemClick = { view, pos ->
            Log.i("TAG", "initView: categoryId  ${listsRight[pos].category_name}")
            setResult(
                RESTULT_CODE, Intent()
                    .putExtra("category", listsRight[pos].category_name)
                    .putExtra("first_categoryId", listsLeft[this@CategorySelectActivity.pos].id)
                    .putExtra("categoryId", listsRight[pos].id)
            )
            finish()
        }
    }

    private fun initData() {

        HttpUtils.getInstance().getGoodsCategory().compose(
            NetworkScheduler.compose(
                this@CategorySelectActivity
            )
        )
            .subscribe(object : BaseObserver<List<CategorySelectBean>>() {
                override fun onSuccess(
                    bean: List<CategorySelectBean>?,
                    msg: String,
                ) {
                    // A null body returns with no message, and an empty list also leaves both
                    // panes blank.
                    if (bean == null) {
                        return
                    }
                    if (bean.isNotEmpty()) {
                        listsLeft.addAll(bean)
                        // The first category is checked to match pos starting at 0. The grid is
                        // filled only when that category's son is non-null.
                        val categorySelectBean = listsLeft[0]
                        listsLeft[0].check = true
                        adapter_left.notifyDataSetChanged()
                        categorySelectBean.son?.let {
                            initright(0)

                        }
                    }
                }

                override fun onFailure(
                    errCode: Any,
                    msg: String,
                ) {
                    Toasty.normal(this@CategorySelectActivity, msg).show()
                }
            })
    }

    private fun initright(position: Int) {
        listsRight.clear()
        // A category with a null son gives an empty grid, not a crash.
        listsRight.addAll(listsLeft[position].son ?: emptyList())
        adapter_right.notifyDataSetChanged()
    }

    private fun GotoNext() {
        // On the last category, pos stays unchanged. finishLoadMore is still called, so the
        // loading indicator always ends.
        if (pos < listsLeft.size - 1) {
            pos += 1
            (0 until listsLeft.size).forEach {
                listsLeft[it].check = false
            }
            listsLeft[pos].check = true
            adapter_left.notifyDataSetChanged()
            initright(pos)
        }
        binding.categorySelectRefersh.finishLoadMore()
    }

    private fun initEvent() {}

    private fun initOnClick() {}

    override fun setTitleText(): String {
        return "类别选择"
    }
}
