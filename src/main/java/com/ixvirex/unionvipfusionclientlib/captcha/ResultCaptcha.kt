/*
 * Holds either a call's value or a Failure wrapping its exception in one untyped field, and reads
 * success from that field's type. Outside this module, the companion builders are the only way to
 * create one.
 */
package com.ixvirex.unionvipfusionclientlib.captcha

/**
 * description：图形验证码
 *接口结果相关
 */
class ResultCaptcha<out T> internal constructor(
    val value: Any?
) {

    /**
     * A null success value still counts as success.
     */
    val isSuccess: Boolean
        get() = value !is Failure

    // value & exception retrieval

    fun exceptionOrNull(): Throwable? =
        when (value) {
            is Failure -> value.exception
            else -> null
        }

    class Failure(
        val exception: Throwable
    ) {
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }

    companion object {
        fun <T> success(value: T): ResultCaptcha<T> =
            ResultCaptcha(value)

        fun <T> failure(exception: Throwable): ResultCaptcha<T> =
            ResultCaptcha(createFailure(exception))
    }
}
