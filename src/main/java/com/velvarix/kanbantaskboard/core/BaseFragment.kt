/*
 * Inflates a view binding through the supplied function in onCreateView and clears it in
 * onDestroyView, so binding is only valid between those two calls. It also lazily fetches a Koin
 * view model and hides the keyboard whenever the fragment pauses.
 */
package com.velvarix.kanbantaskboard.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.velvarix.kanbantaskboard.ecosystem.EcosystemViewModel
import com.velvarix.kanbantaskboard.utils.hideKeyboard
import org.koin.androidx.viewmodel.ext.android.getViewModel

// Inflates the fragment's view binding (inflater, parent, attachToParent)
typealias Inflate<T> = (LayoutInflater, ViewGroup?, Boolean) -> T

abstract class BaseFragment <VB: ViewBinding>(private val inflate: Inflate<VB>): Fragment() {
    private var _binding: VB? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, since
     * _binding is null then.
     */
    val binding: VB
        get() = _binding!!


    val ecoViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<EcosystemViewModel>()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        _binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        requireActivity().hideKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
