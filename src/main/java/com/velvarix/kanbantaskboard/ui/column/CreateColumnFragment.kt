/*
 * Screen for creating or editing a column of a board, driven by the board and column ids in its
 * navigation arguments. onViewCreated wires up the buttons, then observes the view model. The
 * colour list fills a swatch picker whose taps set the chosen colour, and for an existing column
 * the stored name and colour are loaded into the form. Create builds a column from the form and
 * sends it as an add when the column id is 0, or as an update carrying that id otherwise.
 */
package com.velvarix.kanbantaskboard.ui.column

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.navigation.fragment.navArgs
import com.brimetor.ecosystem.utils.NEW_COLUMN_SCREEN
import com.velvarix.kanbantaskboard.core.BaseFragment
import com.velvarix.kanbantaskboard.databinding.FragmentCreateColumnBinding
import com.velvarix.kanbantaskboard.domain.model.Column
import com.velvarix.kanbantaskboard.ui.column.adapter.ColorAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateColumnFragment : BaseFragment<FragmentCreateColumnBinding>(
    FragmentCreateColumnBinding::inflate
) {

    /**
     * Stays 0 until a swatch is tapped, so a new column saved without a pick gets 0; an edited
     * column starts from its stored colour.
     */
    var color = 0

    private lateinit var colorsAdapter: ColorAdapter

    private val args: CreateColumnFragmentArgs by navArgs()

    private val viewModel by viewModel<CreateColumnViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        subscribeObserver()
    }

    override fun onResume() {
        super.onResume()
        // Reports this screen to the shared ecoViewModel each time the fragment returns to the
        // foreground.
        ecoViewModel.goToScreen(NEW_COLUMN_SCREEN)
    }

    private fun initView(){
        with(binding){
            btnCross.setOnClickListener {
                requireActivity().onBackPressed()
            }
            btnCreate.setOnClickListener {
                requireActivity().onBackPressed()
                Log.e("Test","BOARD ID: ${args.boardId}")
                // The object is built with 0 as its first value; on an edit, the next branch
                // overwrites columnId with the argument.
                val column = Column(0, editName.text.toString(), color, args.boardId)
                // A column id of 0 means a new column is being created
                if (args.columnId == 0L){
                    viewModel.addNewColumn(column = column)
                } else {
                    column.columnId = args.columnId
                    viewModel.updateColumn(column = column)
                }

            }
        }
    }

    private fun subscribeObserver(){
        with(binding){

            viewModel.colors.observe(viewLifecycleOwner){
                // Each emission of the colour list replaces the previous adapter with a new one.
                colorsAdapter = ColorAdapter(it,
                    onColorClick = {
                        Log.e("Test","COL: $it")
                        color = it
                    }
                )
                colorsRecycler.adapter = colorsAdapter
            }

            if (args.columnId != 0L){
                viewModel.getColumnById(args.columnId).observe(viewLifecycleOwner){
                    editName.setText(it.name)
                    color = it.color
                }
            }
        }
    }
}
