/*
 * Label text; a matching description marks ContentDamageImageMetaData as incomplete.
 */
package app.dratetec

val damagedItemsLabel = "Number of damaged items"
