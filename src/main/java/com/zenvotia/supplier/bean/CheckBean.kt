/*
 * A base class holding a mutable checked state and a fixed edit flag for subclasses.
 */
package com.zenvotia.supplier.bean

open class CheckBean(var isCheck: Boolean, val isEdit: Boolean)
