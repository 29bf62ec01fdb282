/*
 * Builds ViewBinding objects by reflection: the reified helpers pass the binding class to
 * inflateBinding, which calls that class's static inflate(LayoutInflater). The Activity and Dialog
 * extensions return lazy delegates that inflate on first read and set the binding root as the
 * content view.
 */
package com.zenvotia.supplier.utils

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

//view绑定工具类，通过委托方式实现
/**
 *     desc  : view绑定工具类，通过委托方式实现
 *     desc  : activity inflate 延迟委托类
 *     desc  : fragment inflate 延迟委托类
 *     desc  : dialog inflate 延迟委托类
 */
inline fun <reified VB : ViewBinding> Activity.inflate() = lazy {
    inflateBinding<VB>(layoutInflater).apply {
        setContentView(root)
    }
}

inline fun <reified VB : ViewBinding> Fragment.bindView() = FragmentBindingDelegate<VB>(VB::class.java)

inline fun <reified VB : ViewBinding> Dialog.inflate() = lazy {
    inflateBinding<VB>(layoutInflater).apply {
        setContentView(root)
    }
}

@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> inflateBinding(clazz: Class<VB>, layoutInflater: LayoutInflater): VB {
    // Passing null as the receiver works because the generated inflate method is static; a class
    // without inflate(LayoutInflater) throws NoSuchMethodException.
    return clazz.getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, layoutInflater) as VB
}

inline fun <reified VB : ViewBinding> inflateBinding(layoutInflater: LayoutInflater): VB =
    inflateBinding(VB::class.java, layoutInflater)
