package com.obsatro.online.sdk.common.internal

/** An area that a search is limited to. */
abstract class Geometry
