/*
 * Shows the main screen: a bottom navigation bar tied to the nested container's navigation
 * controller, and a banner view handed to the inherited ecoViewModel each time the fragment
 * starts.
 */
package com.velvarix.kanbantaskboard.ui.main

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController

import com.velvarix.kanbantaskboard.R
import com.velvarix.kanbantaskboard.core.BaseFragment
import com.velvarix.kanbantaskboard.databinding.FragmentMainBinding

class MainFragment : BaseFragment<FragmentMainBinding>(FragmentMainBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() = with(binding) {
        val navController = childFragmentManager
            .findFragmentById(R.id.fragmentContainer)
            ?.findNavController()

        // The !! throws if fragmentContainer holds no fragment at this point; a null tint list
        // keeps each icon's own colors.
        bottomNavigationView.setupWithNavController(navController!!)
        bottomNavigationView.setItemIconTintList(null)
    }


    override fun onStart() {
        super.onStart()

        ecoViewModel.onStart()

        // Runs on every start, after ecoViewModel.onStart, so the banner container is passed again
        // each time.
        ecoViewModel.setContainerForBanner(binding.banner)
    }
}
