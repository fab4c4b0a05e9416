package com.obsatro.online.sdk.common.internal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralronex.lavevent.data.local.PreferenceDataHelper
import com.ralronex.lavevent.data.models.Category
import com.ralronex.lavevent.data.models.TransactionDTO

/** SelectCategoryDialog's list: the categories with the rewards of the stored transaction types. */
class CategoryViewModel(private val prefs: PreferenceDataHelper) : ViewModel() {
    val category = MutableLiveData<List<Category>>()

    /** The transaction types that Frnd/TransTypes stored. */
    val transactions: List<TransactionDTO> get() = prefs.getTransactionTypes()
}
