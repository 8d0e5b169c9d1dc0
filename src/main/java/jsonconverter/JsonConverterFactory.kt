package jsonconverter

import com.google.gson.Gson

import java.lang.reflect.Type

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Request bodies: objects given to @Body are sent as JSON. (OnlineService passes only RequestBody,
 * which Retrofit sends as is.)
 */
class JsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        return Converter<Any, RequestBody> { value ->
            gson.toJson(value, type).toRequestBody("application/json; charset=UTF-8".toMediaType())
        }
    }

    companion object {
        @JvmStatic
        fun create(): JsonConverterFactory = JsonConverterFactory(Gson())
    }
}
