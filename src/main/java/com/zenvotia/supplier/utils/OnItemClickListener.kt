/*
 * Callback for a list item click, receiving the clicked view and the item's position.
 */
package com.zenvotia.supplier.utils

import android.view.View

/** 列表条目点击 */
interface OnItemClickListener {
    fun onItemClick(v: View, position: Int)
}
