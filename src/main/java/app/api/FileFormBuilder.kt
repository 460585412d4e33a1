/*
 * Fills a multipart form with one JPEG part per file provider, all under the field name "files".
 */
package app.api

import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import java.io.Closeable
import java.io.InputStream

class FileFormBuilder(
    private val fileProviders: List<() -> Closeable>,
    private val names: List<String>
    ) : (FormBuilder) -> Unit {

    override fun invoke(formData: FormBuilder) {
        // names is read at the same index, so it needs at least as many entries as fileProviders
        // or the lookup throws.
        fileProviders.forEachIndexed { index, provider ->
            val file = provider.invoke().use {
                (it as InputStream).readBytes()
            }

            val headers = Headers.build {
                append(
                    HttpHeaders.ContentDisposition,
                    "filename=${names[index].lowercase()}.jpeg"
                )
                append(HttpHeaders.ContentType, "image/jpeg")
            }

            formData.append("files", file, headers)
        }
    }
}
