/*
 * Lists five help categories, each tying an icon, a background, a header and a description
 * resource to a short code string. validateType checks a code against those five and throws on any
 * other.
 */
package com.obsatro.online.sdk.common.internal

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.frendee.lavevent.R

enum class HelpCategory(
    @DrawableRes val icon: Int,
    @DrawableRes val background: Int,
    @StringRes val header: Int,
    @StringRes val description: Int,
    val code: String
) {

    GO_OUT(
        R.drawable.ic_cocktail, R.drawable.btn_circular_green, R.string.str_header1_help,
        R.string.str_description1_help, "GOUT"
    ),
    EVENT(
        R.drawable.ic_theatre_masks, R.drawable.btn_circular_purple, R.string.str_header2_help,
        R.string.str_description2_help, "EVNT"
    ),
    SHOPPING(
        R.drawable.ic_shopping_purse_icon, R.drawable.btn_circular_pink, R.string.str_header3_help,
        R.string.str_description3_help, "SHOP"
    ),
    SPORT(
        R.drawable.ic_run, R.drawable.btn_circular_blue, R.string.str_header4_help,
        R.string.str_description4_help, "SPRT"
    ),
    TRAVEL(
        R.drawable.ic_airplane, R.drawable.btn_circular_yellow, R.string.str_header5_help,
        R.string.str_description5_help, "TRVL"
    );

    /**
     * A mutable field on an enum constant, so each category holds one value that every reader in
     * the process shares; it starts at 0.
     */
    var state = 0

    companion object {
        /**
         * The comparison is exact and case-sensitive, so "gout" is rejected while "GOUT" passes.
         */
        fun validateType(type: String) {
            if (type != GO_OUT.code && type != EVENT.code && type != SHOPPING.code && type != SPORT.code && type != TRAVEL.code)
                throw IllegalArgumentException("Unsupported type $type")
        }
    }
}
