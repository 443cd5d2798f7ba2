/*
 * Shows the current user's name, surname and avatar on the settings screen and wires its buttons
 * to profile editing, the premium prompt and the privacy page. onViewCreated sets the click
 * listeners first, then observes SettingsViewModel.currentUser and the shared
 * ecoViewModel.isPurchase, both tied to the view lifecycle. Each resume reports SETTINGS_SCREEN to
 * ecoViewModel.
 */
package com.velvarix.kanbantaskboard.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import com.brimetor.ecosystem.utils.SETTINGS_SCREEN
import com.bumptech.glide.Glide
import com.obrinex.gdpr.GDPRManager
import com.velvarix.kanbantaskboard.R
import com.velvarix.kanbantaskboard.core.BaseFragment
import com.velvarix.kanbantaskboard.databinding.FragmentSettingsBinding
import com.velvarix.kanbantaskboard.ui.main.MainFragmentDirections
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragment : BaseFragment<FragmentSettingsBinding>(FragmentSettingsBinding::inflate){
    private val viewModel: SettingsViewModel by viewModel()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        subscribeObserver()
    }

    private fun initView() {
        binding.btnEditProfile.setOnClickListener {
            // Navigates with the activity's controller for fragmentContainerView using a
            // MainFragment direction, passing -1 as its argument.
            val action = MainFragmentDirections.actionMainFragmentToCreateEmployeeFragment(-1)
            requireActivity().findNavController(R.id.fragmentContainerView).navigate(action)
        }

        binding.customBanner.setOnClickListener {
            ecoViewModel.onClickPremium()
        }
        binding.btnPrivacy.setOnClickListener {
            val privacyUrl = GDPRManager().privacyUrl
            // With an empty URL the click does nothing, so no view intent is started.
            if (privacyUrl.isNotEmpty()){
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(privacyUrl)))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        ecoViewModel.goToScreen(SETTINGS_SCREEN)
    }

    private fun subscribeObserver() {
        with(binding) {
            viewModel.currentUser.observe(viewLifecycleOwner) {
                // A null user sets both text fields to null; userJob shows the surname.
                userName.text = it?.name
                userJob.text = it?.surname

                // The placeholder drawable shows while the image loads.
                Glide
                    .with(requireContext())
                    .load(it?.avatarPath)
                    .placeholder(R.drawable.ic_default_avatar)
                    .into(userAvatar)
            }

            ecoViewModel.isPurchase.observe(viewLifecycleOwner) {
                // The banner is only hidden here; a false value never makes it visible again.
                if (it) {
                    customBanner.visibility = View.GONE
                }
            }
        }
    }
}
