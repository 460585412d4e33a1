/*
 * Runs the block on a fresh ModuleBuilder and wraps the resulting providers in a ProviderMap.
 */
package injection

fun buildModule(block: ModuleBuilder.() -> Unit): ProviderMap = ModuleBuilder().apply(block).run {
    ProviderMap(getProviders())
}
