package com.obsatro.online.sdk.annotations

/** Marks an API that is public as a preview: it may still change until the date given. */
@Retention(AnnotationRetention.BINARY)
annotation class PublicPreview(val byTheEndOf: String)
