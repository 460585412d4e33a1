/*
 * Declares a two-argument function that returns a value and whose apply may throw the same app
 * exceptions as BiConsumer, plus InterruptedException and ExecutionException. Implementations can
 * throw any of them directly, and callers of apply must catch or declare the checked ones. Other
 * checked exceptions have to be handled inside the implementation.
 */
package io.reactivex.functions;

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

import java.util.concurrent.ExecutionException;

/**
 * T1 and T2 are the argument types and R is the result type; with a single abstract method, it can
 * be written as a lambda.
 */
public interface BiFunction<T1, T2, R> {
    /**
     * The annotations mark both arguments and the result as non-null. Nothing in this interface
     * checks them at runtime, so keeping null out is left to callers and implementations.
     */
    @NonNull
    R apply(@NonNull T1 t1, @NonNull T2 t2) throws AlreadyExistsException, ExpiredSessionException, InvalidContentException, GetEnterpriseIdException, GetBadgesException, GetDashboardException, PostRegistrationTokenException, GetRewardsException, CreateUserException, DeleteUserException, GetUserProfileException, GetUserSettingsException, LoginUserException, SendWelcomeEmailException, UpdateUserProfileException, UpdateUserSettingsException, UploadAvatarException, CodeVerificationException, DeleteVerificationException, VerificationCodeInvalidException, VerificationCodeNotFoundException, VerificationRequestExpiredException, InterruptedException, ExecutionException;
}
