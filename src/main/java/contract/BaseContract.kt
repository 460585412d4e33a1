package contract

/**
 * Root of the screen contracts (views, presenters, routers): a marker with no members of its own.
 */
interface BaseContract
