/*
 * Lets the user add or edit an employee: a name, a surname and an avatar image picked from the
 * gallery. The employeeId navigation argument chooses the title, whether the stored employee is
 * observed to fill the form, and whether saving calls addEmployee or updateEmployee on
 * EmployeesViewModel. avatarPath is the shared state: it is set either from the picked image's URI
 * or from the loaded employee, and it is read when saving. The gallery opens only after a
 * permission check, and if the permission request helper returns false, a snackbar offers a way to
 * the app's settings page.
 */
package com.velvarix.kanbantaskboard.ui.employees.creation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.net.Uri.fromParts
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.velvarix.kanbantaskboard.MainActivity
import com.velvarix.kanbantaskboard.R
import com.velvarix.kanbantaskboard.core.BaseFragment
import com.velvarix.kanbantaskboard.databinding.FragmentCreateEmployeeBinding
import com.velvarix.kanbantaskboard.domain.model.Employee
import com.velvarix.kanbantaskboard.ui.employees.EmployeesViewModel
import com.velvarix.kanbantaskboard.utils.checkGalleryPermission
import com.velvarix.kanbantaskboard.utils.requestGalleryPermission
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateEmployeeFragment :
    BaseFragment<FragmentCreateEmployeeBinding>(FragmentCreateEmployeeBinding::inflate) {

    private val args: CreateEmployeeFragmentArgs by navArgs()
    private val viewModel by viewModel<EmployeesViewModel>()

    /**
     * Holds the avatar as a URI string. It starts empty and takes the value of whichever came
     * last: a gallery pick or an emission of the observed employee.
     */
    private var avatarPath = ""

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts,
     * because the Activity Result API does not allow registering later.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val uri: Uri = it.data?.data!!
                // The content URI is kept as a string, and that same string is both loaded by
                // Glide here and saved into the Employee.
                avatarPath = uri.toString()
                Log.e("Test", "AVATAR PATH: $avatarPath")
                Glide.with(requireContext()).load(avatarPath).into(binding.avatar)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set up first; subscribeObservers then fills the form, but only for a
        // non-zero id.
        binding.initView()
        binding.subscribeObservers()
    }

    private fun FragmentCreateEmployeeBinding.initView() {
        // 0 means a new employee, -1 the user's own profile, and any other id an existing employee.
        // The same 0 check decides between add and update and whether data is loaded.
        when (args.employeeId) {
            0L -> {
                title.setText(R.string.add_employee)
            }

            -1L -> {
                title.setText(R.string.edit_profile)
            }

            else -> {
                title.setText(R.string.edit_employee)
            }
        }

        btnCross.setOnClickListener {
            requireActivity().onBackPressed()
        }

        btnTakePhoto.setOnClickListener {
            openGallery()
        }

        btnCreate.setOnClickListener {
            requireActivity().onBackPressed()
            if (args.employeeId == 0L) {
                // A new employee gets the creation time as its id
                viewModel.addEmployee(
                    Employee(
                        employeeId = System.currentTimeMillis(),
                        avatarPath = avatarPath,
                        name = editName.text.toString(),
                        surname = editComment.text.toString()
                    )
                )
            } else {
                // Any non-zero id, including -1, is saved under the id it was opened with, so the
                // existing record is updated.
                viewModel.updateEmployee(
                    Employee(
                        employeeId = args.employeeId,
                        avatarPath = avatarPath,
                        name = editName.text.toString(),
                        surname = editComment.text.toString()
                    )
                )
            }
        }
    }

    private fun FragmentCreateEmployeeBinding.subscribeObservers() {
        if (args.employeeId != 0L) {
            // Each emission rewrites both text fields and avatarPath, replacing whatever is on
            // screen at that moment; a removed employee (null) leaves them as they are.
            viewModel.getEmployee(args.employeeId).observe(viewLifecycleOwner) { it ->
                it ?: return@observe
                editName.setText(it.name)
                editComment.setText(it.surname)
                avatarPath = it.avatarPath
                Glide.with(requireContext())
                    .load(it.avatarPath)
                    .placeholder(R.drawable.ic_default_avatar)
                    .into(avatar)
            }
        }
    }

    private fun openGallery() {
        // The picker opens only if the permission is already granted. Otherwise the request helper
        // runs, and the snackbar appears only when that helper returns false.
        if (checkGalleryPermission(requireActivity() as MainActivity)) {
            val intent = Intent(
                Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            ).also {
                // The intent's own data URI is passed back in, so the external images collection
                // stays the target while the MIME type narrows the choice to images; calling
                // setType alone would clear the data.
                it.setDataAndType(it.data, "image/*")
            }
            resultLauncher.launch(intent)
        } else if (!requestGalleryPermission(requireActivity() as MainActivity)) {
            showSnackBar()
        }
    }

    private fun showSnackBar() {
        // The action button leads to this app's details screen in system settings, where the user
        // can grant gallery access by hand.
        Snackbar.make(binding.root, R.string.allow_gallery_title, Snackbar.LENGTH_SHORT).setAction(
            R.string.allow_btn
        ) {
            goToPermissionSettings()
        }.show()
    }

    private fun goToPermissionSettings() {
        val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The "package" scheme together with this app's package name tells settings which
            // app's details screen to open.
            data = fromParts("package", this@CreateEmployeeFragment.requireContext().applicationContext.packageName, null)
        }
        startActivity(intent)
    }
}
