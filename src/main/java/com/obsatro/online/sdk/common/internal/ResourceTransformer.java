/*
 * Transforms a ResourceHandle for a requested width and height; implementations also act as cache
 * keys.
 */
package com.obsatro.online.sdk.common.internal;

public interface ResourceTransformer<T> extends CacheKey {
    ResourceHandle transform(com.bumptech.glide.c context, ResourceHandle resourceInput, int requestedWidth, int requestedHeight);
}
