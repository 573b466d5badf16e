/*
 * Contract for starting a download of a URL, with an optional notification title.
 */
package ru.torvinor.repository.download

interface DownloadRepository {

    suspend fun download(url: String, title: String?)
}
