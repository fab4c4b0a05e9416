package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.Category

class CategorySelectionHandler(val owner: SelectCategoryDialog) : (Category) -> Unit {
    override fun invoke(selectedItem: Category) {
        // Re-selecting the current category skips the callback; the sheet closes either way.
        if (owner.selectedCategoryId != selectedItem.event.ordinal) {
            owner.onCategorySelected(selectedItem)
        }
        owner.dismissSheet(false, false)
    }
}
