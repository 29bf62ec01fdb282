/*
 * Fragment that shows the fragment_two layout and loads no data of its own.
 */
package com.zenvotia.supplier.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zenvotia.supplier.R
import com.zenvotia.supplier.base.BaseFragment
import com.zenvotia.supplier.databinding.FragmentTwoBinding
import com.zenvotia.supplier.utils.FragmentBindingDelegate

class TwoFragment : BaseFragment() {
    private val binding: FragmentTwoBinding by FragmentBindingDelegate(FragmentTwoBinding::class.java)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the inflated view to the container to the fragment
        // system, so the view is not added twice.
        return inflater.inflate(R.layout.fragment_two, container, false)
    }

    override fun getData() {

    }
}
