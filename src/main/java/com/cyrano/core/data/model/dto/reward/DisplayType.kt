/*
 * Four display styles; None is its own constant rather than null.
 */
package com.cyrano.core.data.model.dto.reward

enum class DisplayType {
    Caption,
    Number,
    Bar,
    None
}
