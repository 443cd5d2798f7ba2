/*
 * Collects a name, a comment and an optional gallery avatar, then hands a new Employee to the view
 * model and returns to the previous screen. Picking an image starts with a permission check. With
 * permission, the system picker opens, and its result URI is previewed and stored. Without it, a
 * request is made, and when that returns false a snackbar offers the app's settings page.
 */
package com.velvarix.kanbantaskboard.ui.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.velvarix.kanbantaskboard.MainActivity
import com.velvarix.kanbantaskboard.R
import com.velvarix.kanbantaskboard.core.BaseFragment
import com.velvarix.kanbantaskboard.databinding.FragmentCreateEmployeeBinding
import com.velvarix.kanbantaskboard.domain.model.Employee
import com.velvarix.kanbantaskboard.utils.checkGalleryPermission
import com.velvarix.kanbantaskboard.utils.requestGalleryPermission
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFragment : BaseFragment<FragmentCreateEmployeeBinding>(FragmentCreateEmployeeBinding::inflate) {
    private lateinit var savedStateHandle: SavedStateHandle
    private val args: ProfileFragmentArgs by navArgs()
    private val viewModel: ProfileViewModel by viewModel()
    /**
     * Stays empty unless an image is picked; after that it holds the picked content URI as a
     * string.
     */
    private var avatarPath = ""

    /**
     * Registered as a property initializer because the launcher must exist before the fragment
     * reaches the started state.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Throws if the picker returns OK without a data URI.
                val dataUri = result.data?.data!!
                avatarPath = dataUri.toString()
                Glide.with(requireContext()).load(avatarPath).into(binding.avatar)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires an entry beneath this one on the back stack; the !! throws when this is the
        // first destination.
        savedStateHandle = findNavController().previousBackStackEntry!!.savedStateHandle
        initView()
    }

    private fun initView() {
        binding.title.setText(R.string.profile_title)
        if (args.isReg) {
            // INVISIBLE keeps the button's layout space, unlike GONE.
            binding.btnCross.visibility = View.INVISIBLE
        }

        binding.btnCreate.setOnClickListener {
            // Only the name is required; an empty comment is accepted.
            if (binding.editName.text.isNotEmpty()) {
                viewModel.addUser(
                    Employee(-1, avatarPath = avatarPath, binding.editName.text.toString(), binding.editComment.text.toString())
                )
                // Pops the back stack right after calling addUser, without waiting on any result
                // from it.
                findNavController().popBackStack()
            } else {
                Toast.makeText(requireContext(), "Enter name", Toast.LENGTH_SHORT).show()
            }
        }
        binding.btnTakePhoto.setOnClickListener {
            openGallery()
        }
    }

    private fun openGallery() {
        val mainActivity = requireActivity() as MainActivity
        if (checkGalleryPermission(mainActivity)) {
            val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            // Passing the intent's own data keeps the external images URI while adding the image
            // MIME type, since setDataAndType replaces both.
            galleryIntent.setDataAndType(galleryIntent.data, "image/*")
            resultLauncher.launch(galleryIntent)
        } else {
            if (!requestGalleryPermission(mainActivity)) showSnackBar()
        }
    }

    private fun showSnackBar() {
        val snackBar =
            Snackbar.make(binding.root, R.string.allow_gallery_title, Snackbar.LENGTH_SHORT)
        snackBar.setAction(R.string.allow_btn) {
            goToPermissionSettings()
        }
        snackBar.show()
    }

    private fun goToPermissionSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", requireContext().applicationContext.packageName, null)
        startActivity(intent)
    }
}
