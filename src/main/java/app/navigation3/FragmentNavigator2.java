/*
 * Wraps FragmentManager back stack calls and builds replace transactions for a container. Most
 * static pop helpers accept a null manager and report whether a pop happened or was queued.
 * beginReplace returns a FragmentTransactionBuilder whose setters only record options; the manager
 * is not touched until commit() or commitAllowingStateLoss() runs.
 */
package app.navigation3;

import android.transition.Transition;

import androidx.annotation.AnimRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentNavigator2 {

    /**
     * When immediate, returns the manager's own result; otherwise returns true as soon as the pop
     * is queued, and false when the manager throws IllegalStateException, for example after its
     * state has been saved.
     */
    public static boolean popBackStackInternal(FragmentManager fm, String name, boolean immediate, int flags) {
        if (name == null) {
            // A null name combined with POP_BACK_STACK_INCLUSIVE is the FragmentManager form that
            // pops every entry, so a null name here always clears the whole back stack.
            flags |= FragmentManager.POP_BACK_STACK_INCLUSIVE;
        }

        try {
            if (immediate) {
                return fm.popBackStackImmediate(name, flags);
            }

            fm.popBackStack(name, flags);
            return true;
        } catch (IllegalStateException ignored) {
            // no-op
            return false;
        }
    }

    /**
     * @return true if back stack entry is popped
     */
    public static boolean popBackStackIfNotEmpty(@Nullable FragmentManager fm) {
        boolean popped = false;

        // True means a pop was queued; popBackStack runs later, so the entry can still be present
        // when this returns.
        if (fm != null && fm.getBackStackEntryCount() != 0) {
            fm.popBackStack();
            popped = true;
        }

        return popped;
    }

    /**
     * @return true if back stack was popped
     */
    public static boolean popToRoot(FragmentManager fm) {
        // Queues a pop of every back stack entry; true only means the pop was queued without an
        // exception.
        return popBackStackInternal(fm, null, false, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * The tag serves as the fragment tag and, when addToBackStack() is used, also as the back
     * stack entry name.
     */
    public static <T extends Fragment> FragmentTransactionBuilder<T> beginReplace(@Nullable FragmentManager fm, @NonNull T detailsFragment, String tag, final int containerId) {
        return new FragmentTransactionBuilder<T>(fm, detailsFragment, tag, containerId);
    }

    public static boolean popBackStackNow(@Nullable FragmentManager fm) {
        boolean result = false;
        if (fm != null) {
            // popBackStackImmediate runs the pop synchronously and returns false when there was
            // nothing to pop.
            result = fm.popBackStackImmediate();
        }

        return result;
    }

    public static void popAll(@Nullable FragmentManager fm) {
        if (fm == null) return;

        // Queues a pop of the top entry; a null manager is ignored.
        fm.popBackStack();
    }

    /**
     * Collects transaction options. commit() and commitAllowingStateLoss() both replace the
     * container's contents. With a null FragmentManager, both return the fragment without
     * committing.
     */
    public static final class FragmentTransactionBuilder<T extends Fragment> {

        @Nullable
        private final FragmentManager fragmentManager;
        private final int containerId;

        private final String tag;

        @NonNull
        private final T fragment;

        /**
         * All flags start false, so a plain commit() replaces without a back stack entry, without
         * reordering and asynchronously.
         */
        private boolean backStackEnabled = false;
        private boolean reorderingEnabled = false;
        private boolean immediateCommit = false;

        @AnimRes
        private final int[] animations;

        private FragmentTransactionBuilder(@Nullable FragmentManager fragmentManager,
                                           @NonNull T fragment,
                                           String tag,
                                           int containerId) {
            this.fragmentManager = fragmentManager;
            this.fragment = fragment;
            this.tag = tag;
            this.containerId = containerId;
            // Index 0 holds the enter animation and index 1 the exit; 0 means none, and animations
            // are only applied when at least one is non-zero.
            this.animations = new int[]{0, 0}; // enter, exit
        }

        public FragmentTransactionBuilder<T> setCustomAnimations(int enter, int exit) {
            animations[0] = enter;
            animations[1] = exit;
            return this;
        }

        public FragmentTransactionBuilder<T> addToBackStack() {
            backStackEnabled = true;
            return this;
        }

        /**
         * Makes the commit synchronous: commitNow when there is no back stack entry, otherwise
         * commit followed by executePendingTransactions.
         */
        public FragmentTransactionBuilder<T> commitImmediately() {
            this.immediateCommit = true;
            return this;
        }

        public FragmentTransactionBuilder<T> setExitAnimation(int animExit) {
            animations[1] = animExit;
            return this;
        }

        public FragmentTransactionBuilder<T> allowReordering() {
            reorderingEnabled = true;
            return this;
        }

        public FragmentTransactionBuilder<T> setEnterAnimation(int animEnter) {
            animations[0] = animEnter;
            return this;
        }

        private Transition enterTransition;

        @NonNull
        public T commit() {
            // commit() throws IllegalStateException if the manager's state is already saved;
            // commitAllowingStateLoss() goes through performReplace, which does not.
            performCommit(containerId,
                    fragment,
                    tag,
                    backStackEnabled,
                    reorderingEnabled,
                    animations[0],
                    animations[1]);

            return fragment;
        }

        @NonNull
        public T commitAllowingStateLoss() {
            performReplace(containerId,
                    fragment,
                    tag,
                    backStackEnabled,
                    reorderingEnabled,
                    animations[0],
                    animations[1],
                    enterTransition);

            return fragment;
        }

        private void performCommit(int containerId,
                                   Fragment fragment,
                                   String tag,
                                   boolean backStackEnabled,
                                   boolean reorderingEnabled,
                                   @AnimRes int animEnter,
                                   @AnimRes int animExit) {
            // With no manager nothing is committed, and the caller still gets the fragment back.
            if (fragmentManager == null) {
                return;
            }

            FragmentTransaction transaction = fragmentManager.beginTransaction();

            transaction.setReorderingAllowed(reorderingEnabled);

            // if custom animations are provided
            if (animEnter != 0 || animExit != 0) {
                // The same pair is reused for pop enter and pop exit, so going back plays the
                // forward animations.
                transaction.setCustomAnimations(animEnter, animExit, animEnter, animExit);
            }

            transaction.replace(containerId, fragment, tag);

            if (backStackEnabled) {
                // The entry is named by the fragment tag, which popBackStackInternal can later pop
                // to by name.
                transaction.addToBackStack(tag);
            }

            // commitNow throws IllegalStateException when combined with addToBackStack, so back
            // stack transactions take the commit-then-execute path instead.
            if (immediateCommit && !backStackEnabled) {
                transaction.commitNow();
            } else {
                transaction.commit();
                if (immediateCommit) {
                    fragmentManager.executePendingTransactions();
                }
            }
        }

        private void performReplace(int containeId,
                                    Fragment fragment,
                                    String tag,
                                    boolean backStackEnabled,
                                    boolean reorderingEnabled,
                                    @AnimRes int animEnter,
                                    @AnimRes int animExit,
                                    Transition enterTransition) {
            if (fragmentManager == null) {
                return;
            }

            FragmentTransaction transaction = fragmentManager.beginTransaction();

            transaction.setReorderingAllowed(reorderingEnabled);

            // if custom animations are provided
            if (animEnter != 0 || animExit != 0) {
                transaction.setCustomAnimations(animEnter, animExit, animEnter, animExit);
            }

            if (enterTransition != null) {
                fragment.setEnterTransition(enterTransition);
            }

            transaction.replace(containeId, fragment, tag);

            if (backStackEnabled) {
                transaction.addToBackStack(tag);
            }

            if (immediateCommit && !backStackEnabled) {
                // Same restriction as above: commitNowAllowingStateLoss cannot be used with a back stack entry.
                transaction.commitNowAllowingStateLoss();
            } else {
                // Does not throw when the activity state is already saved, but such a transaction
                // may be lost if the state is restored.
                transaction.commitAllowingStateLoss();
                if (immediateCommit) {
                    fragmentManager.executePendingTransactions();
                }
            }
        }
    }
}
