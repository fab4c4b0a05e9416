/*
 * Gives ActivityFieldsEntity a second name; both names denote the same type.
 */
package com.obsatro.online.sdk.common.internal

typealias ActivityFormData = ActivityFieldsEntity
