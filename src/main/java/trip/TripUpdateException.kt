/*
 * Exception signalling a failed trip update; it carries no cause.
 */
package trip

class TripUpdateException : Exception {
    constructor() : super("Error when when updating trip to passenger.")
}
