/*
 * Immutable snapshot of one chosen label, built by LabelCategory.doSingleSelected.
 */
package com.melnorel.dxui.label

class SelectedLabel(
    val id: Long = 0,
    val selectedId: String? = null,
    val name: String? = null,
    val isDefault: Boolean = true,
    val isActive: Boolean = false
)
