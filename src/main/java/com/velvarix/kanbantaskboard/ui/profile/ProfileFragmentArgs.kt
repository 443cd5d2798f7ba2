/*
 * Holds the profile screen's one navigation argument, isReg, and converts it to and from a Bundle
 * under the key "isReg".
 */
package com.velvarix.kanbantaskboard.ui.profile

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProfileFragmentArgs(
    val isReg: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isReg", this.isReg)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileFragmentArgs {
            bundle.setClassLoader(ProfileFragmentArgs::class.java.getClassLoader())
            // A Bundle without the key gives true, the same as the constructor default, so a
            // missing argument and a default one behave alike.
            val isReg: Boolean = if (bundle.containsKey("isReg")) bundle.getBoolean("isReg") else true
            return ProfileFragmentArgs(isReg)
        }
    }
}
