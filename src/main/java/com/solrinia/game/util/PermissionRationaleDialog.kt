package com.solrinia.game.util

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * The system re-creates the dialog, after a rotation or a restart of the process, through its
 * no-argument constructor; the re-created one has no callback and only closes on "Разрешить".
 */
class PermissionRationaleDialog(private val onPositiveClick: () -> Unit = {}) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle("Требуется доступ к микрофону")
            .setMessage("Для голосового чата необходимо разрешение на запись аудио")
            .setPositiveButton("Разрешить") { _, _ -> onPositiveClick() }
            .setNegativeButton("Отмена") { dialog, _ -> dialog.dismiss() }
            .create()
    }
}
