/*
 * An empty class with no properties, so its instances carry no data.
 */
package com.zenvotia.supplier.bean

class SmsBean
