/*
 * Holds an ApiService in a private field and declares no members.
 */
package app.reward2

import app.api.ApiService

class RewardRepositoryHolder(private val repository: ApiService)
