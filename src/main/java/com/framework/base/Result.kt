package com.framework.base

/**
 * State of one request as the view models see it: Idle before it starts, Loading while it runs,
 * then Success with the reply or Failure with the error. Not sealed: the view models handle only
 * the states they need in `when` statements.
 */
abstract class Result<out T> {

    object Idle : Result<Nothing>()

    object Loading : Result<Nothing>()

    data class Success<out T>(val data: T) : Result<T>()

    data class Failure(val error: Throwable) : Result<Nothing>()

    companion object {
        fun <T> idle(): Result<T> = Idle

        fun <T> loading(): Result<T> = Loading

        fun <T> success(data: T): Result<T> = Success(data)

        fun <T> failure(error: Throwable): Result<T> = Failure(error)
    }
}
