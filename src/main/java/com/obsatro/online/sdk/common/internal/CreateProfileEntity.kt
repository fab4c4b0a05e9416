/*
 * Plain value holder for four profile fields, all kept as strings, including age.
 */
package com.obsatro.online.sdk.common.internal

data class CreateProfileEntity(
    val name: String,
    val age: String,
    val email: String,
    val phone: String
)
