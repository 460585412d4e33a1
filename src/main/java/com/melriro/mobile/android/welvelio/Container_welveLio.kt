package com.melriro.mobile.android.welvelio

import com.melriro.mobile.android.common.Container
import com.melriro.mobile.android.common.common

/**
 * Built once at file load on top of the common container; every welveLio lookup returns this
 * same instance and its bindings.
 */
private val _welveLio: Container = Container(Container.common)
    .also { c ->
        c.register<AsymmetricEncrypter> { _, _ ->
            RSAEncrypter(
                "B1894B9C2F5BA114837C6E26F36F4DFBDDF0C05E026017045A42752359C4A23C50565C42B40049A82E8999956D23198D6C9F565E49C903BD127A9A36ECFD80EC19D112741632D21B3918D278EA14E1EE44C9C61988661728DDF2C318F81EE67211B0CD036384CE913617564FA0220B0836C80C4F9E5DDEE33B87AAAE5353DECBD6393322D30EA9076DF5C9F7B1C20B92F442ECAD5B0316938D36AD256CFA170027F14A2B169056B88E6AE31848DA8756BD1306AA60FF55FD6FCE2C8CA4A7159E3ED60DA142E2D9A06F927CB4A2CE0A486451C766F4F74F5DBE018579213E71830E0D24BA38018882E427E65389B4435FAAF5CB2B16BB2436F444171013F92DE3",
                "65537"
            )
        }
        c.register<SymmetricBlockEncrypter> { _, _ -> AESEncrypter() }
        // Message encryption resolves the symmetric and asymmetric bindings above, so those must
        // stay registered before anything resolves MessageEncrypter.
        c.register<MessageEncrypter> { c, _ -> CryptripEncrypter(c.inject(), c.inject()) }
        c.register<TripEncrypter> { c, _ -> ThreadedTripEncrypter(c.inject()) }
    }

/**
 * Extension on the companion so callers write Container.welveLio.
 */
public val Container.Companion.welveLio: Container
    get() = _welveLio
