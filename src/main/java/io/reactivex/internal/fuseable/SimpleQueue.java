/*
 * Queue contract placed in RxJava's internal fuseable package. Its poll method is widened to
 * declare many application exceptions, from user, verification, badge, dashboard, reward and
 * notification packages, plus InterruptedException and ExecutionException. Implementations may
 * throw any of them. Callers of poll must handle InterruptedException and ExecutionException,
 * which are checked, along with whichever listed application exceptions are checked. offer,
 * isEmpty and clear keep the plain queue roles.
 */
package io.reactivex.internal.fuseable;

import com.cyrano.core.data.model.exception.AlreadyExistsException;
import com.cyrano.core.data.model.exception.ExpiredSessionException;
import com.cyrano.core.data.model.exception.InvalidContentException;
import com.cyrano.sense.data.model.network.exceptions.GetEnterpriseIdException;
import com.cyrano.sense.data.model.network.exceptions.badges.GetBadgesException;
import com.cyrano.sense.data.model.network.exceptions.dashboard.GetDashboardException;
import com.cyrano.sense.data.model.network.exceptions.notification.PostRegistrationTokenException;
import com.cyrano.sense.data.model.network.exceptions.rewards.GetRewardsException;
import com.cyrano.sense.data.model.network.exceptions.user.CreateUserException;
import com.cyrano.sense.data.model.network.exceptions.user.DeleteUserException;
import com.cyrano.sense.data.model.network.exceptions.user.GetUserProfileException;
import com.cyrano.sense.data.model.network.exceptions.user.GetUserSettingsException;
import com.cyrano.sense.data.model.network.exceptions.user.LoginUserException;
import com.cyrano.sense.data.model.network.exceptions.user.SendWelcomeEmailException;
import com.cyrano.sense.data.model.network.exceptions.user.UpdateUserProfileException;
import com.cyrano.sense.data.model.network.exceptions.user.UpdateUserSettingsException;
import com.cyrano.sense.data.model.network.exceptions.user.UploadAvatarException;
import com.cyrano.sense.data.model.network.exceptions.verification.CodeVerificationException;
import com.cyrano.sense.data.model.network.exceptions.verification.DeleteVerificationException;
import com.cyrano.sense.data.model.network.exceptions.verification.VerificationCodeInvalidException;
import com.cyrano.sense.data.model.network.exceptions.verification.VerificationCodeNotFoundException;
import com.cyrano.sense.data.model.network.exceptions.verification.VerificationRequestExpiredException;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.concurrent.ExecutionException;

public interface SimpleQueue<T> {
    /**
     * poll may return null; in RxJava's queue contract, a null result means no item is currently
     * available.
     */
    @Nullable

    T poll() throws AlreadyExistsException, ExpiredSessionException, InvalidContentException, GetEnterpriseIdException, GetBadgesException, GetDashboardException, PostRegistrationTokenException, GetRewardsException, CreateUserException, DeleteUserException, GetUserProfileException, GetUserSettingsException, LoginUserException, SendWelcomeEmailException, UpdateUserProfileException, UpdateUserSettingsException, UploadAvatarException, CodeVerificationException, DeleteVerificationException, VerificationCodeInvalidException, VerificationCodeNotFoundException, VerificationRequestExpiredException, InterruptedException, ExecutionException;

    boolean isEmpty();

    void clear();

    /**
     * Items offered must not be null, since a null from poll is reserved for the empty case.
     */
    boolean offer(@NonNull T t);

    /**
     * Two-item form of offer; both arguments must be non-null.
     */
    boolean offer(@NonNull T t, @NonNull T t2);
}
