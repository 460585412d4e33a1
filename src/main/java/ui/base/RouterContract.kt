package ui.base

import contract.BaseContract

/**
 * Marker interface; declares no members of its own.
 */
interface RouterContract : BaseContract
