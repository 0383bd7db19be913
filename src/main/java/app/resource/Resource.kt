package app.resource

/**
 * Wraps a value with its load status. The factories fix which fields are set: loading has neither
 * data nor message, success has data, and error has a message and optional data.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {

    companion object {
        fun <T> loading(): Resource<T> = Resource(Status.LOADING, null, null)

        fun <T> success(data: T): Resource<T> = Resource(Status.SUCCESS, data, null)

        /**
         * Error may still carry previously loaded data so the caller can keep showing it.
         */
        fun <T> error(message: String?, data: T? = null): Resource<T> = Resource(Status.ERROR, data, message)
    }
}
