/*
 * Shows a row of color swatches in a RecyclerView and marks the one the user last tapped. Each
 * holder tints its card with its color and, on a click, reports the color to onColorClick and
 * records its position. The holder then asks the adapter to rebind the old and new positions, so
 * only the tapped swatch shows its marker. The two position fields belong to the adapter and are
 * shared by every holder.
 */
package com.velvarix.kanbantaskboard.ui.column.adapter

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvarix.kanbantaskboard.databinding.LayoutColorItemBinding

class ColorAdapter(
    private val colors: List<Int>,
    private val onColorClick: (color: Int) -> Unit,
) : RecyclerView.Adapter<ColorAdapter.ColorViewHolder>() {

    /**
     * -1 means nothing is selected, so no swatch shows a marker until the first tap.
     */
    var selectedItemPosition = -1
    var lastItemSelectedPosition = -1

    inner class ColorViewHolder(
        private val binding: LayoutColorItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(color: Int, ) {
            binding.colorCard.background.setColorFilter(color,  PorterDuff.Mode.SRC)
            binding.root.setOnClickListener {
                onColorClick.invoke(color)
                selectedItemPosition = this.adapterPosition
                // On the first tap there is no earlier swatch to clear. After that, the earlier
                // position is rebound to hide its marker: tapping 2 and then 5 rebinds 2 and 5.
                if (lastItemSelectedPosition == -1)
                    lastItemSelectedPosition = selectedItemPosition
                else {
                    notifyItemChanged(lastItemSelectedPosition);
                    lastItemSelectedPosition = selectedItemPosition;
                }
                notifyItemChanged(selectedItemPosition);
            }
            // This is set on every bind because holders are recycled, and a reused holder may
            // still show the marker from another position.
            binding.selected.visibility =
                if (this.adapterPosition == selectedItemPosition) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        return ColorViewHolder(
            LayoutColorItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        holder.bind(colors[position])
    }

    override fun getItemCount(): Int = colors.count()

}
