package base

import contract.BaseContract

/**
 * Root of the form views (text, mood, placeholder, ...): what a presenter drives.
 */
interface BaseView : BaseContract
