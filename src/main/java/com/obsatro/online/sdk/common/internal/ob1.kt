package com.obsatro.online.sdk.common.internal

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

typealias ob1 = ImageUploadViewModel

// The names that EditProfileActivity observes it by: e its progress, j the stored images changed,
// f its messages; LiveData's e is observe.
val ob1.j get() = uploadSuccess
val ob1.f get() = messages

fun <T> LiveData<T>.e(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)

// LiveData's value (d()) and its setter (i, k), and the uploads EditProfileActivity starts: d the
// shown photos, e new pictures.
fun <T> LiveData<T>.d() = value
fun <T> MutableLiveData<T>.i(value: T?) = setValue(value)
fun <T> MutableLiveData<T>.k(value: T?) = setValue(value)
fun ob1.d(images: List<ImageUploadItem?>, goNext: () -> Unit) = uploadImages(images, goNext)
fun ob1.e(position: Int, paths: List<String>) = uploadImageBatch(position, paths)
