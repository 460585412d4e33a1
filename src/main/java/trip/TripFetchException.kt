/*
 * Exception signalling a failed trip fetch, optionally wrapping the underlying cause.
 */
package trip

class TripFetchException : Exception {
    constructor() : super("Error when fetching trip from IMS.")

    constructor(exception : Throwable?) : super("Error when fetching trip from IMS. ", exception)
}
