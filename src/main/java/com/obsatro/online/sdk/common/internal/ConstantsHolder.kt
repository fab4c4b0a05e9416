/*
 * Declares an empty class whose only member is an empty, unnamed companion object.
 */
package com.obsatro.online.sdk.common.internal

class ConstantsHolder {
    companion object
}
