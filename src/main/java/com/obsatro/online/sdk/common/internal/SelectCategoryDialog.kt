/*
 * Shows every HelpCategory as a selectable row. It marks the one whose ordinal matches the
 * "categoryId" argument and copies the reward from a matching valid transaction into each
 * category's state. The built list goes through the view model's category LiveData, whose observer
 * sets the adapter. View lookups are cached by id and dropped when the view is destroyed.
 */
package com.obsatro.online.sdk.common.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.frendee.lavevent.R
import com.ralronex.lavevent.data.models.Category
import com.ralronex.lavevent.data.models.TransactionDTO
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectCategoryDialog(
    val onCategorySelected: (Category) -> Unit
) : LiveDataBase() {

    override fun clearCache() {
        viewCache.clear()
    }

    private val viewCache = mutableMapOf<Int, View>()
    fun findCachedView(viewId: Int): View? {
        // When there is no view or no match, the function returns null without caching anything.
        // Found views stay cached until clearCache.
        return viewCache.getOrPut(viewId) { view?.findViewById<View>(viewId) ?: return null }
    }

    /**
     * The value stays -1 when there are no arguments, so no ordinal matches and no row is
     * selected. A missing key makes getInt return 0, which selects the first category.
     */
    var selectedCategoryId = -1


    private val viewModel: CategoryViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_select_category, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window!!.decorView.setBackgroundResource(android.R.color.transparent)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val close = findCachedView(R.id.ivClose) as AppCompatImageView
        close.setOnClickListener {
            dismiss()
        }


        arguments?.let {
            selectedCategoryId = it.getInt("categoryId")
            val transactions: Iterable<TransactionDTO> = viewModel.transactions
            // Keep only transactions whose code maps to a known category type
            val validTransactions = transactions.filter { transaction ->
                try {
                    // validateType throws for an unknown code; any exception drops that transaction.
                    HelpCategory.validateType(transaction.code)
                    true
                } catch (e: Exception) {
                    false
                }
            }
            // State is set on the enum constant itself, so it carries over to later uses. A type
            // without a matching transaction keeps its earlier state. With selectedCategoryId 2,
            // only the third constant is marked selected.
            val categories = HelpCategory.values().map { type ->
                val transaction = validTransactions.firstOrNull { transaction -> transaction.code == type.code }
                if (transaction != null) {
                    type.state = transaction.reward
                }
                Category(selectedCategoryId == type.ordinal, type)
            }
            viewModel.category.postValue(categories.toList())
        }

        val recyclerView = findCachedView(R.id.rvCategory) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // A new adapter is built on each emission of the category list.
        observeLiveData(viewModel.category) { recyclerView.adapter = CategoryAdapter(it, CategorySelectionHandler(this)) }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // The cached views belong to the destroyed hierarchy, so the next onViewCreated must look
        // them up again.
        clearCache()
    }

    companion object

}
