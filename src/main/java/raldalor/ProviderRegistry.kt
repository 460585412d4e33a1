/*
 * Holds the current provider for each sensor kind and the frequency passed to it, plus a list of
 * registered providers kept unique by getProviderId. Each setter replaces the provider, stores the
 * frequency and then registers the instance through addProvider. initialize gates on
 * SensorFlows.isAvailable and installs fresh default sources. Providers read the frequency fields
 * when their record flows start collecting.
 */
package raldalor

import android.content.Context
import app.logging2.Logs
import sensor.AccelerometerSource
import sensor.GravitySource
import sensor.GyroscopeSource
import sensor.LinearAccelerationSource
import sensor.MagneticFieldSource
import sensor.SensorFlows

object ProviderRegistry {

    private val tag: String = ProviderRegistry::class.java.simpleName
    /**
     * Nothing shown removes entries, and the default instances created below are not in the list
     * until a setter registers them.
     */
    private val providers = ArrayList<RecordProvider>()

    var accelerometerProvider: AccelerometerProvider = AccelerometerSource()
        private set
    /**
     * The setter is public, so this can change without a setter call. toRecord writes this value
     * as the first payload field of every record, whatever its sensor type.
     */
    var accelerometerFrequency = 1

    var gyroscopeProvider: GyroscopeProvider = GyroscopeSource()
        private set
    var gyroscopeFrequency = 1

    var gravityProvider: GravityProvider = GravitySource()
        private set
    var gravityFrequency = 1

    var linearAccelerationProvider: LinearAccelerationProvider = LinearAccelerationSource()
        private set
    var linearAccelerationFrequency = 1

    var magneticFieldProvider: MagneticFieldProvider = MagneticFieldSource()
        private set
    var magneticFieldFrequency = 1

    fun setAccelerometerProvider(accelerometerProvider: AccelerometerProvider, frequency: Int = 1) {
        // The property is assigned before addProvider runs, so it changes even when the list
        // already holds a provider with the same id and the add is refused.
        this.accelerometerProvider = accelerometerProvider
        accelerometerFrequency = frequency
        addProvider(accelerometerProvider)
    }

    fun setGravityProvider(gravityProvider: GravityProvider, frequency: Int = 1) {
        this.gravityProvider = gravityProvider
        gravityFrequency = frequency
        addProvider(gravityProvider)
    }
    fun setGyroscopeProvider(gyroscopeProvider: GyroscopeProvider, frequency: Int = 1) {
        this.gyroscopeProvider = gyroscopeProvider
        gyroscopeFrequency = frequency
        addProvider(gyroscopeProvider)
    }

    fun setLinearAccelerationProvider(linearAccelerationProvider: LinearAccelerationProvider, frequency: Int = 1) {
        this.linearAccelerationProvider = linearAccelerationProvider
        linearAccelerationFrequency = frequency
        addProvider(linearAccelerationProvider)
    }

    fun setMagneticFieldProvider(magneticFieldProvider: MagneticFieldProvider, frequency: Int = 1) {
        this.magneticFieldProvider = magneticFieldProvider
        magneticFieldFrequency = frequency
        addProvider(magneticFieldProvider)
    }

    /**
     * Returns true only when no listed provider has an equal id; a duplicate id logs an error and
     * leaves the list unchanged, so of two instances both with id "x" only the first is kept.
     */
    fun addProvider(provider: RecordProvider) : Boolean {
        var result = false

        providers?.let {
            /** check if the provider is already in the list **/
            it.filter { it1 -> it1.getProviderId().equals(provider?.getProviderId()) }

            /** if it is not in the list, add it **/
            if (it.filter { it2 -> it2.getProviderId().equals(provider?.getProviderId()) }.isNullOrEmpty() == true) {
                it.add(provider).let {  result = true }
            } else {
                Logs.error(tag, "Provider already exists")
            }
        }

        /** return true if the provider was added **/
        return result
    }

    /**
     * Returns false and changes nothing when SensorFlows.isAvailable fails; otherwise every setter
     * runs with frequency 1, which resets any frequency set earlier.
     */
    fun initialize(context: Context): Boolean {
        /** ensure we have been granted following permissions **/

        val requiredPermissions = SensorFlows.isAvailable(context)
        if (!requiredPermissions) return requiredPermissions

        setAccelerometerProvider(AccelerometerSource())
        setGyroscopeProvider(GyroscopeSource())
        setGravityProvider(GravitySource())
        setLinearAccelerationProvider(LinearAccelerationSource())
        setMagneticFieldProvider(MagneticFieldSource())


        return requiredPermissions
    }

}
