/*
 * Appends each supplied stream to a multipart form as a JPEG part under the "files" field, reading
 * every stream fully and closing it, and naming it from the matching entry in fileNames,
 * lowercased.
 */
package app.api

import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import java.io.InputStream

class FormFilesBuilder(
    private val fileProviders: List<() -> InputStream>,
    private val fileNames: List<String>,
) : (FormBuilder) -> Unit {
    fun appendFiles(formData: FormBuilder) {
        fileProviders.forEachIndexed { index, provider ->
            val bytes = provider().use { it.readBytes() }
            val headers = HeadersBuilder().apply {
                // The index lookup needs fileNames to be at least as long as fileProviders.
                append(HttpHeaders.ContentDisposition, "filename=${fileNames[index].lowercase()}.jpeg")
                append(HttpHeaders.ContentType, "image/jpeg")
            }
            formData.append("files", bytes, headers.build())
        }
    }

    override fun invoke(formData: FormBuilder) {
        appendFiles(formData)
    }
}
