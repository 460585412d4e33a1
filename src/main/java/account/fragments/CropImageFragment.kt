/*
 * Runs the screen that crops a picked picture and uploads it as the user's avatar. onCreateView
 * builds a ProfilePictureViewModel from the "param_uri" argument and a fresh temp JPEG in the
 * cache directory, and passes the fragment in as its PickerCallback. The view model then drives
 * the fragment through the overridden callback methods. setImageUri crops on an IO thread,
 * uploads, saves the returned URL on the user, and reports back to the view model on the main
 * thread. The upload subscription and the back-press registration both follow the view lifecycle
 * and are torn down in onDestroyView.
 */
package account.fragments

import account.SessionManager
import analytics.BackPressedDispatcher
import analytics.BackPressedListener
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import connectivity.ConnectivityMonitor
import dagger.android.support.AndroidSupportInjection
import app.dashboard.DashboardRepository
import app.databinding.FragmentUploadAvatarBinding
import app.glide.DialogUtils
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.InvalidContentException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import com.cyrano.sense.datarepository.remote.manager.UserBackendManager
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import app.media.PickerCallback
import app.navigation3.FragmentNavigator2
import app.permission.PermissionHelper
import app.presentation.account.ProfilePictureViewModel
import user.UserRepository
import uistate.UiStateModel

class CropImageFragment : BindingFragment<FragmentUploadAvatarBinding>(), PickerCallback,
    BackPressedListener {

    /**
     * These injected fields are filled by AndroidSupportInjection in onAttach, so nothing may read
     * them before the fragment is attached.
     */
    @Inject
    lateinit var accountManager: SessionManager

    @Inject
    lateinit var dashboardRepository: DashboardRepository

    @Inject
    lateinit var connectivityManager: ConnectivityMonitor

    @Inject
    lateinit var backPressedClient: BackPressedDispatcher

    @Inject
    lateinit var permissionManager: PermissionHelper

    @Inject
    lateinit var expiredSessionModel: UiStateModel

    @Inject
    lateinit var userBackend: UserBackendManager

    @Inject
    lateinit var userRepository: UserRepository

    /**
     * This holds the in-flight crop-and-upload chain so that onDestroyView can cancel it.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * Saves the picked picture, cropped to the centred square that the round avatar shows, to
     * [saveUri] as a JPEG and uploads it as the user's avatar; the view model hears how it went.
     */
    override fun setImageUri(saveUri: Uri) {
        // With no binding or view model there is nobody to report to, so the call does nothing.
        val viewModel = binding?.viewModel ?: return
        val source = arguments?.getParcelable<Uri>("param_uri") ?: Uri.EMPTY
        // The resolver is taken here on the calling thread, so the background lambda never calls
        // requireContext, which throws if the fragment has detached by then.
        val resolver = requireContext().contentResolver
        // subscribeOn puts the crop, and the upload that flatMap starts after it, on the IO
        // scheduler, while observeOn brings the result back to the main thread. Errors are mapped
        // to codes: InvalidContentException gives 13, the three session exceptions give 7, and
        // anything else gives 12.
        subscriptions.add(
            Single.fromCallable { crop(resolver, source, File(saveUri.path!!)) }
                .subscribeOn(Schedulers.io())
                .flatMap { userBackend.uploadAvatar(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ url ->
                    userRepository.saveUser(userRepository.user.apply { setAvatarUrl(url) })
                    // The repository is updated with the new URL before the view model is told the
                    // upload succeeded.
                    viewModel.onSuccess()
                }, { error ->
                    viewModel.onError(
                        when (error) {
                            is InvalidContentException -> 13
                            is InvalidTokenException, is UsedByAnotherDeviceException, is ExpiredSessionException -> 7
                            else -> 12
                        }
                    )
                })
        )
    }

    /**
     * The whole image is decoded, and the centred square whose side is the shorter edge is kept.
     * For 4000x3000 the side is 3000, the x offset is (4000-3000)/2 = 500 and the y offset is 0.
     * The square is written to file as JPEG at quality 90, and the same File is returned for
     * upload.
     */
    private fun crop(resolver: ContentResolver, source: Uri, file: File): File {
        val picture = resolver.openInputStream(source).use { BitmapFactory.decodeStream(it) }
        val side = minOf(picture.width, picture.height)
        // Integer division rounds the offset down. For 1001x1000 the x offset is 0, so the spare
        // column is dropped from the right.
        val square = Bitmap.createBitmap(picture, (picture.width - side) / 2, (picture.height - side) / 2, side, side)
        file.outputStream().use { square.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    /**
     * This only changes the upload button's clickability and focus, and it is a no-op once the
     * view is gone.
     */
    override fun setEnabled(enabled: Boolean) {
        binding?.uploadButton?.isClickable = enabled
        binding?.uploadButton?.isFocusableInTouchMode = enabled
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so the fields are set before any later
        // lifecycle step uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is assigned first because every following step reads it through binding?.
        binding = FragmentUploadAvatarBinding.inflate(inflater, container, false)
        val args = arguments
        val argsUri =
            if (args != null) args.getParcelable<Uri>("param_uri") else null
        val uri = argsUri ?: Uri.EMPTY
        val context = context
        // The view model is only built when a context exists. Each onCreateView creates a new temp
        // file named "cropped*.jpg" in the cache directory.
        if (context != null) {
            binding?.viewModel = ProfilePictureViewModel(
                accountManager,
                dashboardRepository,
                uri,
                Uri.fromFile(
                    File.createTempFile(
                        "cropped",
                        ".jpg",
                        context.cacheDir
                    )
                ),
                this,
                connectivityManager,
                permissionManager,
                expiredSessionModel
            )
        }
        // This registration is paired with removeListener in onDestroyView, so it happens once per
        // view.
        backPressedClient.addListener(this)
        return binding?.root
    }

    override fun onDestroyView() {
        // clear disposes any pending upload, so its result cannot reach a view model whose view is
        // gone. The container stays usable if the view is recreated.
        subscriptions.clear()
        backPressedClient.removeListener(this)
        super.onDestroyView()
    }

    override fun goBack() {
        FragmentNavigator2.popAll(parentFragmentManager)
    }

    /**
     * These callback methods each forward one-to-one to a helper inherited from BindingFragment.
     */
    override fun clearErrors() = clearFieldFocus()

    override fun showFieldError(fieldId: Int) = focusField(fieldId)

    override fun showDialog(positiveCallback: DialogUtils.SimpleCallback) = showErrorMessage(positiveCallback)

    override fun showRetryDialog(callbacks: DialogUtils.DualCallback) = showRequestFailed(callbacks)

    override fun showNetworkError(callbacks: DialogUtils.DualCallback) = showNoConnection(callbacks)

    override fun showDiscardDialog(callbacks: DialogUtils.DualCallback) = showDiscardChanges(callbacks)

    override fun onBackPressed(): Boolean {
        // Without a binding or view model this returns false, reporting the press as not handled.
        return binding?.viewModel?.onBackPressed() ?: false
    }

    companion object
}
