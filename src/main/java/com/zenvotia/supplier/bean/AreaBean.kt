/*
 * A list of district entries, each pairing an id with a name.
 */
package com.zenvotia.supplier.bean

class AreaBean : ArrayList<AreaBean.AreaBeanItem>() {
    data class AreaBeanItem(
        val district_id: String,
        val district_name: String
    )
}
