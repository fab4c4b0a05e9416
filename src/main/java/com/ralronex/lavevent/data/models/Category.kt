/*
 * Pairs a HelpCategory with a mutable isSelected flag that callers can toggle.
 */
package com.ralronex.lavevent.data.models

import com.obsatro.online.sdk.common.internal.HelpCategory

class Category(
    var isSelected: Boolean,
    val event: HelpCategory
)
