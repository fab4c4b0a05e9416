package com.obsatro.online.sdk.common.internal

import android.content.res.Resources
import android.view.View
import android.widget.EditText
import android.widget.TextView
import java.util.Locale

/** Utility for working with TextView's. */
object ViewTextCollector {

    /**
     * collectTexts keeps texts shorter than this, while collectViewKeywords keeps ones up to and
     * including it. A value of exactly 100 characters passes only in collectViewKeywords.
     */
    private const val MAX_TEXT_LENGTH = 100

    /** Collects the lowercase texts of the view and its descendants, skipping edit fields. */
    fun collectTexts(view: View): ArrayList<String>? {
        // Guards on this object, while the other methods guard on the class object, so the two are
        // tracked separately.
        if (CrashReporter.isTracked(this)) {
            return null
        }
        try {
            val texts = ArrayList<String>()
            if (view is EditText) {
                // Edit fields add nothing, and their children are never visited.
                return texts
            }
            if (view is TextView) {
                val text = view.text.toString()
                if (text.isNotEmpty() && text.length < MAX_TEXT_LENGTH) {
                    texts.add(text.lowercase(Locale.getDefault()))
                }
                return texts
            }
            for (child in ViewHierarchyUtils.getChildren(view)) {
                // A child that crashed returns null after being reported. The !! then throws here,
                // and the catch below makes this whole call return null.
                texts.addAll(collectTexts(child)!!)
            }
            return texts
        } catch (e: Throwable) {
            CrashReporter.reportCrash(this, e)
            return null
        }
    }

    /**
     * Collects the texts of the view's siblings (not of the view itself).
     */
    @JvmStatic
    fun collectHierarchyTexts(view: View): ArrayList<String>? {
        if (CrashReporter.isTracked(ViewTextCollector::class.java)) {
            return null
        }
        try {
            val texts = ArrayList<String>()
            val parent = ViewHierarchyUtils.getParentGroup(view)
            // Without a parent group the result is an empty list, not null.
            parent?.let { viewGroup ->
                val children = ViewHierarchyUtils.getChildren(viewGroup)
                for (child in children) {
                    // Only the view itself is skipped, by equality. Every other sibling is walked
                    // in full.
                    if (view != child) {
                        // texts of the sibling and its descendants
                        val siblingTexts = collectTexts(child)
                        texts.addAll(siblingTexts!!)
                    }
                }
            }
            return texts
        } catch (e: Throwable) {
            CrashReporter.reportCrash(ViewTextCollector::class.java, e)
            return null
        }
    }

    /**
     * Gather keywords from a View's class name, `tag`, `contentDescription` and resource entry name.
     *
     * @param view which may have keywords.
     * @return the non-empty keywords, in lowercase. Null if collecting failed.
     */
    @JvmStatic
    fun collectViewKeywords(view: View): ArrayList<String>? {
        if (CrashReporter.isTracked(ViewTextCollector::class.java)) {
            return null
        }
        try {
            val keywords = ArrayList<String>()

            keywords.add(ViewHierarchyUtils.getViewClassName(view))

            view.tag?.let {
                keywords.add(it.toString())
            }

            val description = view.contentDescription
            if (description != null) {
                keywords.add(description.toString())
            }
            try {
                // A view with no id has no resource name to add.
                if (view.id != View.NO_ID) {
                    val resName = view.resources.getResourceName(view.id)
                    val splits = resName.split("/")
                    // Remove the package
                    if (splits.size == 2) {
                        keywords.add(splits[1])
                    }
                }
            } catch (e: Resources.NotFoundException) {
                // Don't do anything
            }
            // Filtering happens after collection, so an empty or over-long class name is dropped
            // too.
            val matchedKeywords =
                keywords.filter { x -> x.isNotEmpty() && x.length <= MAX_TEXT_LENGTH }
                    .map { x -> x.lowercase(Locale.getDefault()) }.toCollection(ArrayList())

            return matchedKeywords

        } catch (e: Throwable) {
            CrashReporter.reportCrash(ViewTextCollector::class.java, e)
            return null
        }
    }

    /**
     * Checks whether any of the indicators contains one of the keys.
     *
     * @param indicators to check.
     * @param keys       searched for within each indicator.
     * @return boolean indicating if any indicator contains a key.
     */
    @JvmStatic
    fun containsIndicator(
        indicators: ArrayList<String>,
        keys: ArrayList<String>,
    ): Boolean {
        if (CrashReporter.isTracked(ViewTextCollector::class.java)) {
            return false
        }
        try {
            for (indicator in indicators) {
                var containsIndicator = false
                // An inner failure only skips the current indicator. Once this object is tracked,
                // no indicator can match, so the result is false.
                if (!CrashReporter.isTracked(this)) {
                    try {
                        for (item in keys) {
                            // This is a substring match, so key "ok" matches indicator "book".
                            if (indicator.contains(item)) {
                                containsIndicator = true
                                break
                            }
                        }
                    } catch (e: Throwable) {
                        CrashReporter.reportCrash(this, e)
                    }
                }
                if (containsIndicator) {
                    return true
                }
            }
        } catch (e: Throwable) {
            CrashReporter.reportCrash(ViewTextCollector::class.java, e)
        }

        return false
    }
}
