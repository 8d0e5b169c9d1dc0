package resource

/**
 * Result of one request: the decoded body, or the error (IOException, HttpException, parse error).
 */
class Resource<T>(val data: T?, val error: Throwable?)
