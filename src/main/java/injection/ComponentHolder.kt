/*
 * Marks a type that exposes a Component for resolving its dependencies.
 */
package injection

interface ComponentHolder {
    val component: Component
}
