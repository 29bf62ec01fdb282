package com.zenvotia.supplier.bean

/**
 * Wraps one token string; the class has no other fields.
 */
data class RegistBean(
        val token: String
)
