/*
 * Builds multipart form parts from lazily opened streams. Each stream is paired with the file name
 * at the same index, and every file is sent as a JPEG part under the field name files.
 */
package app.api

import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import java.io.InputStream

class FileFormPopulator(
    val streamProviders: List<() -> InputStream>,
    val fileNames: List<String?>,
) : (FormBuilder) -> Unit {
    override fun invoke(formData: FormBuilder) {
        addFiles(formData)
    }

    fun addFiles(formData: FormBuilder) {
        streamProviders.forEachIndexed {
            i: Int,
            streamProvider: () -> InputStream,
            ->
            val bytes =
                streamProvider().use {
                    it.readBytes()
                }
            // fileNames must be at least as long as streamProviders, or indexing throws; a null
            // name becomes the text null, giving filename=null.jpeg.
            val fileName = fileNames[i]?.lowercase()
            val headers =
                HeadersBuilder().run {
                    append(HttpHeaders.ContentDisposition, "filename=$fileName.jpeg")
                    append(HttpHeaders.ContentType, "image/jpeg")
                    build()
                }

            formData.append("files", bytes, headers)
        }
    }
}
