package livedata

typealias ApiResponse<T> = resource.Resource<T>
