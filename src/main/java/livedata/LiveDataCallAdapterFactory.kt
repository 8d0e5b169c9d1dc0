package livedata

import androidx.lifecycle.LiveData

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

import resource.Resource
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Turns `Call<X>` into `LiveData<Resource<X>>`. The call starts when the LiveData first becomes
 * active; a transport failure or an HTTP error arrives as a Resource carrying the error.
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != LiveData::class.java) return null
        val resourceType = getParameterUpperBound(0, returnType as ParameterizedType)
        require(getRawType(resourceType) == Resource::class.java && resourceType is ParameterizedType) {
            "LiveData type must be Resource<X>"
        }
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, resourceType))
    }

    private class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<Resource<R>>> {

        override fun responseType(): Type = responseType

        override fun adapt(call: Call<R>): LiveData<Resource<R>> = object : LiveData<Resource<R>>() {
            private val started = AtomicBoolean(false)

            override fun onActive() {
                if (!started.compareAndSet(false, true)) return
                call.enqueue(object : Callback<R> {
                    override fun onResponse(call: Call<R>, response: Response<R>) {
                        val body = response.body()
                        postValue(if (response.isSuccessful && body != null) Resource(body, null) else Resource(null, HttpException(response)))
                    }

                    override fun onFailure(call: Call<R>, t: Throwable) {
                        postValue(Resource(null, t))
                    }
                })
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(): LiveDataCallAdapterFactory = LiveDataCallAdapterFactory()
    }
}
