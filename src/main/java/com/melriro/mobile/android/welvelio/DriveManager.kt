package com.melriro.mobile.android.welvelio

import android.content.Context
import androidx.annotation.VisibleForTesting
import app.clock.SystemTimeSource
import com.melriro.mobile.android.welvelio.endDetectors.TripEndDetectionManagerInterface
import com.melriro.mobile.android.welvelio.validators.TripValidationManagerInterface

/**
 * The `DriveManager` is a state machine that moves between its `State`s
 * on the `DriveManagerEvent`s reported by the detectors.
 */
class DriveManager  (

    val mContext: Context,
    val motionManager: MotionManager,

    callbacks: GTACallbacks?,
    config: Configuration,
    private val tripValidationInterface: TripValidationManagerInterface,
    private val tripEndDetectionInterface: TripEndDetectionManagerInterface
) : EventListener {

    /**
     * These are the public states a `DriveManager` can be in.
     */
    enum class State {
        /**
         * Initial state, also entered when the `DriveManager` is stopped.
         */
        inactive,
        /**
         * When the detector is ready to detect a driving.
         */
        rest,
        /**
         * When the drive has been possible triggered.
         */
        check,
        /**
         * When the trip is validated, trip detected.
         */
        drive
    }

    @JvmField
    var mInternalTripCallbacks: InternalTripLifeCycleCallbacks? = null
    /**
     * Gives information about the actual state of the `DriveManager`
     * in general
     */
    @JvmField var state: State
    /**
     * Gives information about the state of the `StateChangedRecordProvider`
     */
    protected var mStateChangedRecordProvider: StateChangedRecordProvider
    /**
     * Gives information about the state of the `TripTriggerRecordProvider`
     */
    protected var mTripTriggerRecordProvider: TripTriggerRecordProvider
    /**
     * Returns the StateChangedRecordProvider which logs changes of the state of `DriveManager`.
     *
     * @return the StateChangedRecordProvider
     */
    val stateChangedRecordProvider: Provider
        get() = mStateChangedRecordProvider

    /**
     * Returns the TripTriggerRecordProvider.
     *
     * @return the TripTriggerRecordProvider
     */
    val tripTriggerRecordProvider: Provider
        get() = mTripTriggerRecordProvider

    /**
     * Checks that the drive is started or not
     * @return true if the `DriveManager` is in the drive state
     */
    fun isTripStarted(): Boolean {
        return state == State.drive
    }

    /**
     * This method calls methods when state changes so we can do some action as
     * at defined points of a state.
     *
     * @param state
     * state that is entered
     * @param params
     * possible parameters
     */
    fun onEntry(state: State?, vararg params: Any?) {
        when (state) {
            State.inactive -> {
                log.d("Just entered the inactive state")
                // Both trip managers are stopped again here even though onExit may already have
                // stopped one of them, so entering inactive from any state leaves neither running.
                this.tripEndDetectionInterface.stop()
                this.tripValidationInterface.stop()
                // Uses System.currentTimeMillis() while the rest state uses
                // SystemTimeSource.instance.
                this.motionManager.stop(mContext, System.currentTimeMillis())
                if (mInternalTripCallbacks != null) {
                    mInternalTripCallbacks!!.tripStopped(false)
                }
            }

            State.rest -> {
                log.d("Just entered the rest state")

                if (mInternalTripCallbacks != null) {
                    mInternalTripCallbacks!!.tripStopped(false)
                }
                log.i("Going into rest, resetting MoM")
                // Every entry into rest starts the motion manager again, including the return from
                // check or drive.
                this.motionManager.start(
                    mContext,
                    SystemTimeSource.instance.currentTimeMillis()
                )
            }

            State.check -> {
                log.d("Just entered the check state")
                // Validation runs only while in check; onExit for check stops it on any way out.
                this.tripValidationInterface.start()
                if (mInternalTripCallbacks != null) {
                    mInternalTripCallbacks!!.recordingStarted()
                }
            }

            State.drive -> {
                log.d("Just entered the drive state")
                // End detection runs only while in drive; onExit for drive stops it.
                this.tripEndDetectionInterface.start()
                if (mInternalTripCallbacks != null) {
                    mInternalTripCallbacks!!.tripStarted()
                }
            }

            else -> {}
        }
    }

    /**
     * If the state is changed, system logs it
     */
    private fun logStateChanged(oldState: State?, newState: State?) {
        var log = false
        if (oldState != null && newState != null) {
            when (oldState) {
                State.rest -> if ((newState == State.check) || (newState == State.drive)) {
                    log = true
                }

                State.check -> if ((newState == State.rest) || (newState == State.drive)) {
                    log = true
                }

                State.drive -> if (newState == State.rest) {
                    log = true
                }

                State.inactive -> {}
                else -> {}
            }
        }

        if (log) {
            mStateChangedRecordProvider.onStateChanged(oldState!!, newState!!)
        }
    }

    /**
     * This method calls methods when we are out of state as at defined points
     * of a state.
     *
     * @param state
     * state that is exited
     */
    fun onExit(state: State?) {
        when (state) {
            State.inactive -> log.d("About to leave the inactive state")
            State.rest -> {
                log.d("About to leave the rest state")
            }

            State.check -> {
                log.d("About to leave the check state")
                this.tripValidationInterface.stop()
            }

            State.drive -> {
                log.d("About to leave the drive state")
                this.tripEndDetectionInterface.stop()
                if (mInternalTripCallbacks != null) {
                    mInternalTripCallbacks!!.tripStopped(true)
                }
            }

            else -> {}
        }
    }

    override fun onEventDetected(event: DriveManagerEvent, param: Int) {
        this.receivedEvent(event, param)
    }

    /**
     * Called when an event is received from some `Detector`.
     *
     * @param event
     * the received event
     * @param param
     * the event's value, for wakeUp the time to wait in the check state
     */
    @Synchronized
    fun receivedEvent(event: DriveManagerEvent?, param: Int) {
        when (event) {
            // Activation goes straight to check, not rest, so trip validation starts without a
            // wakeUp.
            DriveManagerEvent.activation -> if (state == State.inactive) {
                log.d("DRIVE MANAGER STATE TRANSITION: \"" + state.name + "\" --> \"check\" due to \"activation\" event")
                transitionTo(State.check)
            }

            // Deactivation works from every state but inactive, so repeating it does not stop the
            // managers twice.
            DriveManagerEvent.deactivation -> if (state != State.inactive) {
                log.d("DRIVE MANAGER STATE TRANSITION: \"" + state.name + "\" --> \"inactive\" due to \"deactivation\" event")
                transitionTo(State.inactive)
            }

            // driving is accepted only from check, so a trip cannot start straight from rest or
            // inactive.
            DriveManagerEvent.driving -> if (state == State.check) {
                log.d("DRIVE MANAGER STATE TRANSITION: \"" + state.name + "\" --> \"drive\" due to \"driving\" event")
                transitionTo(State.drive)
            }

            // notDriving leads to rest from both check and drive; from rest or inactive it is
            // ignored.
            DriveManagerEvent.notDriving -> if (state == State.check) {
                log.d("DRIVE MANAGER STATE TRANSITION: \"" + state.name + "\" --> \"rest\" due to \"notDriving\" event")
                transitionTo(State.rest)
            } else if (state == State.drive) {
                log.d("DRIVE MANAGER STATE TRANSITION: \"" + state.name + "\" --> \"rest\" due to \"notDriving\" event")
                transitionTo(State.rest)
            }

            // wakeUp is honoured only in rest; in any other state it is dropped with no
            // transition.
            DriveManagerEvent.wakeUp -> if (state == State.rest) {
                if (param != 0) {
                    log.i("WakeUp event with time to wait in check state; $param")
                }
                log.d("DRIVE MANAGER STATE TRANSITION: " + state.name + " --> \"check\" due to \"wakeUp\" event")
                // param is passed through to onEntry as the time to wait in check; onEntry for
                // check does not read it.
                transitionTo(State.check, param)
            }

            else -> {}
        }
    }

    /**
     * Triggers a transition to the given state.
     *
     * @param newState
     * the state to transition to
     * @param params
     * optional parameters for the event scheme
     */
    @Synchronized
    fun transitionTo(newState: State, vararg params: Any?) {
        val oldState = state
        // Runs before state changes so it still sees the old state; only rest to check or drive,
        // check to rest or drive, and drive to rest are recorded, and moves to or from inactive
        // never are.
        this.logStateChanged(oldState, newState)
        // Exit actions of the old state run before entry actions of the new one, so leaving drive
        // calls tripStopped(true) before entering rest calls tripStopped(false).
        this.onExit(oldState)
        this.state = newState
        // Entry actions run only after state is assigned, so callbacks fired from onEntry see the
        // new state through isTripStarted().
        this.onEntry(newState, *params)
    }

    override fun onEventDetected(event: DriveManagerEvent) {
        // Events without a value are handled as param 0, which the wakeUp branch treats as no wait
        // time to log.
        this.receivedEvent(event, 0)
    }

    /**
     * Detector updates carry no event for the state machine, so they are ignored here.
     */
    override fun onDetectorUpdated() {}

    /**
     * Sets internal callbacks to be called by driver manager
     *
     * @param callbacks callbacks during trip
     */
    fun setInternalTripLifeCycleCallbacks(callbacks: InternalTripLifeCycleCallbacks?) {
        mInternalTripCallbacks = callbacks
    }

    /**
     * Sets given StateChangedRecordProvider, used for tests
     *
     * @param provider the provider to use
     */
    @VisibleForTesting
    fun setStateChangedRecordProvider(provider: StateChangedRecordProvider) {
        mStateChangedRecordProvider = provider
    }

    /**
     * Call it once to start driver manager
     *
     */
    fun start() {
        // Goes through transitionTo, so when called from inactive the inactive onExit runs first.
        transitionTo(State.rest)
    }

    /**
     * Call it once to stop driver manager
     */
    fun stop() {
        transitionTo(State.inactive)
    }

    /**
     * Creates a new `DriveManager`.
     *
     * @param mContext
     * the `Context` to be used
     * @param motionManager
     * the motion manager that reports events to this `DriveManager`
     * @param callbacks
     * the GTACallbacks
     * @param config
     * the Configuration
     * @param tripValidationInterface
     * started in the check state
     * @param tripEndDetectionInterface
     * started in the drive state
     */
    init {
        // The machine begins in inactive; start() must be called to reach rest and begin motion
        // detection.
        this.state = State.inactive
        this.mStateChangedRecordProvider = StateChangedRecordProvider()
        this.mTripTriggerRecordProvider = TripTriggerRecordProvider()
        // Registers this manager as the motion manager's listener, so detector events reach
        // receivedEvent.
        motionManager.setEventDetector(this)
    }
}
