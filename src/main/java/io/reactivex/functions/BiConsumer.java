/*
 * Declares a two-argument callback whose accept returns nothing but may throw a fixed set of app
 * exceptions plus InterruptedException and ExecutionException. Because accept declares them, a
 * lambda implementing it can throw any of these without wrapping them. Any other checked exception
 * must be caught inside the lambda. Code that calls accept has to catch or declare the checked
 * ones among them.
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

import java.util.concurrent.ExecutionException;

/**
 * It has exactly one abstract method, so a lambda or method reference can implement it.
 */
public interface BiConsumer<T1, T2> {
    /**
     * The throws list is part of the contract. Adding a checked exception forces every caller of
     * accept to handle it, and removing one stops implementations that throw it from compiling.
     * BiFunction and Function carry the same list.
     */
    void accept(T1 t1, T2 t2) throws AlreadyExistsException, ExpiredSessionException, InvalidContentException, GetEnterpriseIdException, GetBadgesException, GetDashboardException, PostRegistrationTokenException, GetRewardsException, CreateUserException, DeleteUserException, GetUserProfileException, GetUserSettingsException, LoginUserException, SendWelcomeEmailException, UpdateUserProfileException, UpdateUserSettingsException, UploadAvatarException, CodeVerificationException, DeleteVerificationException, VerificationCodeInvalidException, VerificationCodeNotFoundException, VerificationRequestExpiredException, InterruptedException, ExecutionException;
}
