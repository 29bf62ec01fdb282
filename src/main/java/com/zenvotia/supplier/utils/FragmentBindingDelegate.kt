/*
 * Property delegate that binds a fragment's view on first read. It reflectively calls the binding
 * class's static bind(View) on requireView() and caches the result. It also registers an observer
 * that clears the cache when the view lifecycle is destroyed, so the next view is bound fresh. A
 * read while the fragment has no view fails in requireView.
 */
package com.zenvotia.supplier.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** fragment 延迟委托类：首次读取时绑定 fragment 的 view，view 销毁时释放 */
class FragmentBindingDelegate<VB : ViewBinding>(private val clazz: Class<VB>) :
    ReadOnlyProperty<Fragment, VB> {
    private var binding: VB? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
        binding?.let { return it }
        val bind = clazz.getMethod("bind", View::class.java).invoke(null, thisRef.requireView()) as VB
        thisRef.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) binding = null
        })
        binding = bind
        return bind
    }
}
