package com.evdador.adextraction.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicInteger

/**
 * Event channels by key. A posted value stays in its channel; an observer registered with
 * sticky = true also receives the value posted before it registered, otherwise only later ones.
 */
object LiveDataBus {
    private val channels = HashMap<String, AnyChannel>()

    @Suppress("UNCHECKED_CAST")
    fun <T> with(key: String): Channel<T> = channel(key) as Channel<T>

    /** For callers that name no value type. */
    @JvmName("withAny")
    fun with(key: String): AnyChannel = channel(key)

    private fun channel(key: String): AnyChannel = synchronized(channels) { channels.getOrPut(key) { AnyChannel() } }

    open class Channel<T> {
        // Each value travels with its post number, so a non-sticky observer can skip older ones.
        private val data = MutableLiveData<Pair<Int, T>>()
        private val posts = AtomicInteger()

        /** Callable from any thread; observers get the value on the main thread. */
        fun postStickyData(value: T) {
            data.postValue(posts.incrementAndGet() to value)
        }

        fun observerSticky(owner: LifecycleOwner, sticky: Boolean, observer: Observer<T>) {
            val seen = if (sticky) 0 else data.value?.first ?: 0
            data.observe(owner) { if (it.first > seen) observer.onChanged(it.second) }
        }
    }

    class AnyChannel : Channel<Any?>() {
        /** Lets an untyped channel take an observer of the type the caller expects. */
        @Suppress("UNCHECKED_CAST")
        @JvmName("observerStickyAs")
        fun <R> observerSticky(owner: LifecycleOwner, sticky: Boolean, observer: Observer<R>) =
            super.observerSticky(owner, sticky, observer as Observer<Any?>)
    }
}
