/*
 * Closed set of singleton error kinds that can be thrown or passed as a Throwable.
 */
package sgb.lm.com.commonlib.entity

sealed class Errors : Throwable() {

    object NetWorkError : Errors()

    object EmptyInputError : Errors()

    object EmptyResultsError : Errors()

    object SingleError : Errors()

}
