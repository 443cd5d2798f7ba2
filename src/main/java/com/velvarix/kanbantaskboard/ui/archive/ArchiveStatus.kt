/*
 * Two filter values that the archive screen passes to ArchiveViewModel.getTasks.
 */
package com.velvarix.kanbantaskboard.ui.archive

sealed class ArchiveStatus {
    object Complete : ArchiveStatus()
    object Incomplete : ArchiveStatus()
}
