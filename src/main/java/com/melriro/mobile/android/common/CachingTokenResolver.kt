/*
 * Returns the stored token for an identity while its dates pass validation. Otherwise it generates
 * an unsigned token, has it signed, checks the signed value against the unsigned one and stores
 * it. The returned Request is always an EmptyRequest, whichever path is taken.
 */
package com.melriro.mobile.android.common

class CachingTokenResolver(
    private val tokenSigner: TokenSigner,
    private val tokenStore: TokenStore,
    private val tokenGenerator: TokenGenerator
): TokenResolver {
    override fun resolve(identity: Identity, offset: Long?, callback: ResultCallback<String>): Request {
        val token = tokenStore.get(identity)
        if (token == null || !tokenGenerator.validateDates(token, offset)) {
            tokenGenerator.generateUnsignedToken(identity.externalReferenceID, identity.apiKey, offset)
                .let { unsignedToken ->
                    tokenSigner.sign(unsignedToken) { signedTokenResult ->
                        signedTokenResult.value?.takeIf { tokenGenerator.validate(it, unsignedToken, offset) }?.apply {
                            tokenStore.set(identity, this)
                            callback.execute(Result.Success(this))
                        } ?: callback.execute(Result.Failure(NetworkException.INVALID_TOKEN))
                    }
                }

        } else {
            callback.execute(Result.Success(token))
        }
        return EmptyRequest()
    }
}
