/*
 * Sends the signed-in Firebase user's photo URL to the backend, and only after that call succeeds
 * stores it as the local user's title and saves the user; errors are only logged.
 */
package com.cyrano.sense.dashboard.viewmodels

import com.google.firebase.auth.FirebaseUser
import com.cyrano.androidcore.model.User
import timber.log.Timber

internal class AvatarUpdateHandler(
    private val firebaseUser: FirebaseUser,
    private val user: User,
    private val viewModel: DashboardFragmentViewModel,
) : (Void?) -> Unit {

    override fun invoke(v: Void?) {
        val photoUrl = firebaseUser.photoUrl?.toString()
        // The title holds the last synced URL, so a missing or unchanged URL sends no request.
        if (photoUrl != null && user.getTitle() != photoUrl) {
            viewModel.disposables.add(
                viewModel.userBackendManager.updateAvatarExtUrl(photoUrl)
                    .subscribe({ applyAvatar(user, photoUrl, viewModel) }, Timber::d)
            )
        }
    }

    companion object {
        private fun applyAvatar(user: User, photoUrl: String, viewModel: DashboardFragmentViewModel) {
            user.setTitle(photoUrl)
            viewModel.userRepository.saveUser(user)
        }
    }
}
