/*
 * Pairs an integer id with a name in an immutable data class.
 */
package com.zenvotia.supplier.bean

data class GoodsLevelBean(val id:Int,val name:String)
