/*
 * Declares a one-argument function from T to R whose apply may throw the same exception list as
 * BiConsumer and BiFunction. A lambda implementing it can throw any listed exception without
 * wrapping it. Callers must catch or declare the checked ones, such as InterruptedException and
 * ExecutionException.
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
 * It has a single abstract method, so it can be implemented by a lambda or method reference.
 */
public interface Function<T, R> {
    /**
     * Only the argument is marked non-null; unlike BiFunction, the result carries no annotation,
     * so this interface does not state that R is non-null. Changing the throws list changes what
     * every caller and implementation must handle.
     */
    R apply(@NonNull T t) throws AlreadyExistsException, ExpiredSessionException, InvalidContentException, GetEnterpriseIdException, GetBadgesException, GetDashboardException, PostRegistrationTokenException, GetRewardsException, CreateUserException, DeleteUserException, GetUserProfileException, GetUserSettingsException, LoginUserException, SendWelcomeEmailException, UpdateUserProfileException, UpdateUserSettingsException, UploadAvatarException, CodeVerificationException, DeleteVerificationException, VerificationCodeInvalidException, VerificationCodeNotFoundException, VerificationRequestExpiredException, InterruptedException, ExecutionException;
}
