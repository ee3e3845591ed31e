/*
 * Tracks the label choices for one category. doSingleSelected commits the pending selection (or
 * resets to the first label in category) into defSelected, clears the pending list, and reports
 * the first committed label as a SelectedLabel.
 */
package com.melnorel.dxui.label

data class LabelCategory(
    val label: String? = null,
    val category: List<Label> = emptyList(),
    var defSelected: List<Label> = emptyList(),
    var selected: List<Label> = emptyList()
) {
    private inline val selectedLabel get() = if (defSelected.isNotEmpty()) defSelected[0] else null
    private inline val selectedId get() = selectedLabel?.idStr
    private inline val selectedName get() = selectedLabel?.name
    /**
     * Falls back to the category's own label text when no committed label has a positive id.
     */
    private inline val showName get() = if (selectedId.isNullOrEmpty()) label else selectedName
    val isDefault get() = selectedId == null
    val isActive get() = !selectedId.isNullOrEmpty()

    fun doSingleSelected(isReset: Boolean = false): SelectedLabel {
        defSelected = if (isReset) {
            // Reset requires a non-empty category list.
            listOf(category[0])
        } else {
            if (selected.isEmpty()) defSelected else selected
        }

        selected = emptyList()

        return SelectedLabel(selectedLabel?.id ?: 0, selectedId, showName, isDefault, isActive)
    }
}
