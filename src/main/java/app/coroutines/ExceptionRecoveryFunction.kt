/*
 * Rebuilds a throwable through a reflected constructor whose parameter shape is chosen by variant,
 * and returns null when construction throws.
 */
package app.coroutines

import java.lang.reflect.Constructor

internal class ExceptionRecoveryFunction(
    private val variant: Int,
    private val constructor: Constructor<*>
) : (Throwable) -> Throwable? {
    override operator fun invoke(throwable: Throwable): Throwable? {
        // Arguments matching the constructor shape this instance was created for
        val args: Array<Any?> = when (variant) {
            0 -> arrayOf(throwable.message, throwable)
            1 -> arrayOf<Any?>(throwable)
            2 -> arrayOf(throwable.message)
            3 -> arrayOf()
            else -> throw NullPointerException()
        }

        return try {
            val result = constructor.newInstance(*args) as Throwable
            // Constructors that take only the message, or nothing, cannot receive the cause, so
            // the original throwable is attached afterwards.
            if (variant == 2 || variant == 3)
                result.initCause(throwable)

            result
        } catch (e: Throwable) {
            null
        }
    }
}
