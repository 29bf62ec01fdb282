/*
 * Pairs a name with a count, both stored as strings, and compares by value.
 */
package com.zenvotia.supplier.bean

data class ShopManagerBean(val name: String, val count: String)
