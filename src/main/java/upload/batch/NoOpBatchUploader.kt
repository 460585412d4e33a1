/*
 * Uploader that sends nothing and answers every batch with UploadResult.Dropped, whatever the
 * context or metadata.
 */
package upload.batch

import sdkcontext.SdkContext
import upload.UploadResult

class NoOpBatchUploader : BatchUploader {
    override fun upload(
        context: SdkContext,
        batch: List<ByteArray>,
        batchMeta: ByteArray?
    ): UploadResult {
        return UploadResult.Dropped
    }
}
