package com.cyrano.core.data.model.dto.reward

/**
 * Modelo completo de detalles de una recompensa
 */
data class RewardDetail(
    val rewardId: Int,
    val title: String,
    val subtitle: String,
    val backgroundImageUrl: String,
    val color: String? = null, // Color personalizado
    val rewardType: RewardType,
    val imageUrl: String?,
    val criteria: List<Pair<String, Boolean>>,
    val rewardValues: List<RewardValue>,
    val infoText: String?,
    val note: String?
) {
    /**
     * Obtiene el primer valor cuyo nivel coincide con el indicado, o null si no hay ninguno
     */
    fun getValueForLevel(level: Int): RewardValue? {
        // find stops at the first match in list order, so a later value with a duplicate level is
        // never returned; an empty list gives null.
        return rewardValues.find { it.level == level }
    }
}
