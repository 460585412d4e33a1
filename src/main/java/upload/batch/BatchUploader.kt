/*
 * Contract for sending a batch of byte-array entries with optional metadata bytes under an
 * SdkContext, returning an UploadResult.
 */
package upload.batch

import sdkcontext.SdkContext
import upload.UploadResult

interface BatchUploader {
    fun upload(
        context: SdkContext,
        batch: List<ByteArray>,
        batchMeta: ByteArray?
    ): UploadResult
}
