/*
 * Holds fixed limits for grouping items into batches (largest item, items per batch, largest
 * batch, age threshold for old batches) plus an optional upload frequency and batch size. All
 * values are set once at construction and read back through getters. Equality and hashing cover
 * all six fields.
 */
package batching

import configuration.BatchSize
import configuration.UploadFrequency

class BatchConfig(
    private val maxItemSize: Long,
    private val maxItemsPerBatch: Int,
    private val maxBatchSize: Long,
    private val oldBatchThreshold: Long,
    private val uploadFrequency: UploadFrequency?,
    private val batchSize: BatchSize?
) {
    fun getBatchSize(): BatchSize? {
        return batchSize
    }

    fun getMaxBatchSize(): Long {
        return maxBatchSize
    }

    fun getMaxItemSize(): Long {
        return maxItemSize
    }

    fun getMaxItemsPerBatch(): Int {
        return maxItemsPerBatch
    }

    fun getOldBatchThreshold(): Long {
        return oldBatchThreshold
    }

    fun getUploadFrequency(): UploadFrequency? {
        return uploadFrequency
    }

    override fun toString(): String {
        return "FeatureStorageConfiguration(maxItemSize=" + maxItemSize +
                ", maxItemsPerBatch=" + maxItemsPerBatch + ", maxBatchSize=" + maxBatchSize +
                ", oldBatchThreshold=" + oldBatchThreshold + ", uploadFrequency=" +
                uploadFrequency + ", batchSize=" + batchSize + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BatchConfig) return false
        val that: BatchConfig = other
        if (maxItemSize != that.maxItemSize) return false
        if (maxItemsPerBatch != that.maxItemsPerBatch) return false
        if (maxBatchSize != that.maxBatchSize) return false
        if (oldBatchThreshold != that.oldBatchThreshold) return false
        // uploadFrequency and batchSize are compared by identity (===), not equals(), so only the
        // same instance or two nulls match.
        if (uploadFrequency !== that.uploadFrequency) return false
        return batchSize === that.batchSize
    }

    override fun hashCode(): Int {
        // Folds each field in with the usual 31 multiplier, with null optional fields counting as
        // 0, so configs that compare equal also hash equal.
        var result = maxItemSize.hashCode()
        result = result * 31 + maxItemsPerBatch.hashCode()
        result = result * 31 + maxBatchSize.hashCode()
        result = result * 31 + oldBatchThreshold.hashCode()
        result = result * 31 + (uploadFrequency?.hashCode() ?: 0)
        result = result * 31 + (batchSize?.hashCode() ?: 0)
        return result
    }

    companion object {
        /**
         * Evaluates to an item size of 524288 (512 × 1024), 500 items per batch, a batch size of
         * 4194304 (4 × 1024 × 1024) and a threshold of 64800000 (18 × 60 × 60 × 1000, which is 18
         * hours if read as milliseconds), with both optional settings left null.
         */
        val DEFAULT = BatchConfig(
            512L * 1024L,
            500,
            4 * 1024L * 1024L,
            18L * 60L * 60L * 1000L,
            null,
            null
        )
    }
}
